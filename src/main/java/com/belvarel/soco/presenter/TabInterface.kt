/*
 * Both methods have default bodies that return null, so an implementer may override just the tab
 * callback it needs and leave the other as a no-op.
 */
package com.belvarel.soco.presenter

interface TabInterface {
    fun dataClicked(position: Int): Unit? = null
    fun onCampaignTabClicked(tabCode: String?): Unit? = null
}
