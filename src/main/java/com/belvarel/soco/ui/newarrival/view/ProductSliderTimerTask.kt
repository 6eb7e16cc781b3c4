/*
 * Each timer tick posts the given Runnable through the Handler, so it runs on that Handler's
 * thread.
 */
package com.belvarel.soco.ui.newarrival.view

import android.os.Handler
import java.util.TimerTask

class ProductSliderTimerTask(
    private val handler: Handler,
    private val update: Runnable
) : TimerTask() {
    override fun run() {
        handler.post(update)
    }
}
