/*
 * Listens for logout completion from the MoEngage SDK and only writes the received LogoutData to
 * the debug log.
 */
package com.belvarel.soco.moengage

import logcat.LogPriority
import logcat.logcat
import com.moengage.core.listeners.OnLogoutCompleteListener
import com.moengage.core.model.LogoutData

class LogoutCompleteListener : OnLogoutCompleteListener {
    override fun logoutComplete(data: LogoutData) {
        logcat(LogPriority.DEBUG) { "logoutComplete() $data" }
    }
}
