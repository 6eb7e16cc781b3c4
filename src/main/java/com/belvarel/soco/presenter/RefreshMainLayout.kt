/*
 * Single no-argument callback that asks the implementer to refresh its main layout.
 */
package com.belvarel.soco.presenter

interface RefreshMainLayout {
    fun refreshMainLayout()
}
