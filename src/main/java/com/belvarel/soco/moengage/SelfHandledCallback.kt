/*
 * Receives MoEngage self-handled in-app campaign callbacks and only writes each campaign's data,
 * possibly null, to the debug log through logcat.
 */
package com.belvarel.soco.moengage

import logcat.LogPriority
import logcat.logcat

import com.moengage.inapp.listeners.SelfHandledAvailableListener

import com.moengage.inapp.model.SelfHandledCampaignData

class SelfHandledCallback : SelfHandledAvailableListener {
    override fun onSelfHandledAvailable(data: SelfHandledCampaignData?) {
        logcat(LogPriority.DEBUG) { " onSelfHandledAvailable() $data" }
    }
}
