/*
 * Suspends for five seconds and then hides the view with GONE, which also frees its layout space.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

private suspend fun CoroutineScope.hidePopUpAfterDelay(view: View ) {
    // If the scope is cancelled during this delay, the view stays visible.
    delay(5.toDuration(DurationUnit.SECONDS))
    view.visibility = View.GONE
}
