/*
 * Relays received broadcasts to EventBus subscribers as LocationSettingsChanged events.
 */
package com.belvarel.soco.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belvarel.soco.model.eventbus.LocationSettingsChanged

import org.greenrobot.eventbus.EventBus

class GpsLocationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Context and intent are unused, so every delivered broadcast, whatever its action, posts
        // a new event.
        EventBus.getDefault().post(LocationSettingsChanged())
    }
}
