package com.belvarel.soco.moengage

import logcat.LogPriority
import logcat.logcat
import yb.a_2
import zb.e

/**
 * Both callbacks only log the in-app data at debug level.
 */
class InAppLifecycleCallbacks : a_2 {

    override fun onDismiss(inAppData: e) {
        logcat(LogPriority.DEBUG) { " onDismiss() Data: $inAppData" }
    }

    override fun onShown(inAppData: e) {
        logcat(LogPriority.DEBUG) { " onShown() Data: $inAppData" }
    }

}
