/*
 * Watches a lifecycle owner and acts only when it starts. It logs that the app is coming to the
 * foreground and initialises Mi push with a fixed key, id and the global region. Every other
 * lifecycle event only calls through to the default implementation.
 */
package com.belvarel.soco.moengage

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.moengage.mi.MiPushHelper
import com.xiaomi.channel.commonutils.android.Region
import logcat.LogPriority
import logcat.logcat

class ApplicationLifecycleObserver(private val context: Context): DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        logcat(LogPriority.DEBUG) {  "application coming to foreground."}
        // This sits in onStart rather than onCreate, so the initialisation repeats every time the
        // owner starts again.
        MiPushHelper.initialiseMiPush(context, "YOUR_MI_APP_KEY", "YOUR_MI_APP_ID", Region.Global)

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

    }

}
