package com.belvarel.soco.base

import android.app.Application
import android.util.Log

/**
 * Logs an uncaught exception, then hands it to the handler that was installed before, so the
 * platform's crash behaviour still applies.
 */
class AppExceptionHandler(
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler,
    private val currentExceptionHandler: Thread.UncaughtExceptionHandler,
    private val application: Application
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("AppExceptionHandler", "Uncaught exception in ${thread.name} of ${application.packageName}", throwable)
        val handler = if (currentExceptionHandler !== this) currentExceptionHandler else defaultExceptionHandler
        handler.uncaughtException(thread, throwable)
    }
}
