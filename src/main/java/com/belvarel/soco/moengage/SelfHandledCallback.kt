package com.belvarel.soco.moengage

import logcat.LogPriority
import logcat.logcat

import yb.c_2

import zb.g_2

class SelfHandledCallback : c_2 {
    /**
     * Only logs the data at debug level; a null value prints as "null".
     */
    override fun onSelfHandledAvailable(data: g_2?) {
        logcat(LogPriority.DEBUG) { " onSelfHandledAvailable() $data" }
    }
}
