/*
 * Receives MoEngage in-app message lifecycle events, writing the in-app data to the debug log when
 * a message is shown and when it is dismissed.
 */
package com.belvarel.soco.moengage

import logcat.LogPriority
import logcat.logcat
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.model.InAppData

class InAppLifecycleCallbacks : InAppLifeCycleListener {

    override fun onDismiss(inAppData: InAppData) {
        logcat(LogPriority.DEBUG) { " onDismiss() Data: $inAppData" }
    }

    override fun onShown(inAppData: InAppData) {
        logcat(LogPriority.DEBUG) { " onShown() Data: $inAppData" }
    }

}
