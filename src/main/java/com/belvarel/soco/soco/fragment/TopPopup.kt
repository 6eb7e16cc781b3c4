/*
 * Suspends for five seconds, then hides the given view; if the calling coroutine is cancelled
 * first, the view stays visible.
 */
package com.belvarel.soco.soco.fragment

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

suspend fun CoroutineScope.hidePopupAfterDelay(view: View) {
    delay(5.toDuration(DurationUnit.SECONDS))
    view.visibility = View.GONE
}
