/*
 * Interface called when a level dialog is cancelled, with that reward's id.
 */
package com.belvarel.soco.ui.benefit.listeners

interface OnLevelDialogCancelListener {
    fun onLevelCancel(rewardId: String)
}
