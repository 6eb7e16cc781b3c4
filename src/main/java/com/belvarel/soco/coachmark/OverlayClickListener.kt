package com.belvarel.soco.coachmark

/**
 * Clicks on the "next" and "later" views of a [CoachMarkOverlay].
 */
interface OverlayClickListener {
    fun onClickNext()
    fun onClickLater()
}
