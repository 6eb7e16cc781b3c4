package com.belvarel.soco.ui.shop.fragment

import android.os.CountDownTimer

// Ticks once per second
internal class CountDownTicker(millisInFuture: Long, private var fragment: SocoShopFragment, private val hasStarted: Boolean) :
    CountDownTimer(millisInFuture, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        // If the fragment is detached, activity is null and the tick is skipped; a tick that
        // arrives after the fragment's view is gone is skipped too.
        fragment.activity?.runOnUiThread {
            if (fragment.view != null) fragment.setTimerText(millisUntilFinished, hasStarted)
        }
    }

    /**
     * At zero the timer shows 0, then value-pack paging restarts from page 0 with an empty list
     * before the whole screen refreshes.
     */
    override fun onFinish() {
        fragment.activity?.runOnUiThread {
            fragment.setTimerText(0, hasStarted)
            fragment.valuePackPage = 0
            fragment.isValuePackLast = false
            fragment.valuePackedAdapter?.clear()
            fragment.onRefresh()
        }
    }
}
