/*
 * Receives in-app message click actions from MoEngage, logs the click data, and returns false for
 * every click.
 */
package com.belvarel.soco.moengage

import logcat.LogPriority
import logcat.logcat
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData

class ClickActionCallback : OnClickActionListener{
    override fun onClick(clickData: ClickData): Boolean {
        logcat(LogPriority.DEBUG) { " onClick() $clickData" }

        return false
    }
}
