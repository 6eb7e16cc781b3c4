package com.belvarel.soco.moengage

import logcat.LogPriority
import logcat.logcat
import yb.b_2
import zb.c_2

class ClickActionCallback : b_2{
    override fun onClick(clickData: c_2): Boolean {
        logcat(LogPriority.DEBUG) { " onClick() $clickData" }

        // Always returns false after logging the click data.
        return false
    }
}
