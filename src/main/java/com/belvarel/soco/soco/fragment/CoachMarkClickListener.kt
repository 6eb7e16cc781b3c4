/*
 * Handles taps on a coach-mark overlay shown over SocoUserTimelineFragment. Both the skip and next
 * paths first run their optional callback, then hide every non-null tooltip view, then detach the
 * overlay from the activity's decor view. Only the next path then stores the detached overlay back
 * on the fragment.
 */
package com.belvarel.soco.soco.fragment

import android.view.View
import android.view.ViewGroup
import com.belvarel.soco.coachmark.CoachMarkOverlay

class CoachMarkClickListener(
    val doAfterNext: (() -> Unit)?,
    private val tooltip: List<View?>?,
    private val fragment: SocoUserTimelineFragment,
    private val doAfterSkip: (() -> Unit)?
) : CoachMarkOverlay.OverlayClickListener {

    override fun onOverlayClick(overlay: CoachMarkOverlay) {
        doAfterSkip?.invoke()
        tooltip?.forEach { view ->
            if (view != null) {
                view.visibility = View.GONE
            }
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the overlay is tapped.
        val viewGroup = fragment.requireActivity().window.decorView as ViewGroup
        viewGroup.removeView(overlay)
    }

    override fun onOverlayNextClick(isAllowAccess: Boolean, overlay: CoachMarkOverlay) {
        doAfterNext?.invoke()
        tooltip?.forEach { view ->
            if (view != null) {
                view.visibility = View.GONE
            }
        }
        val viewGroup = fragment.requireActivity().window.decorView as ViewGroup
        viewGroup.removeView(overlay)
        fragment.ovrlayCoach = overlay

    }
}
