/*
 * Binds a list row that holds a height-wrapping banner pager and a circle indicator. proceed
 * tracks the selected page, attaches the indicator and starts a Timer. The Timer posts to the main
 * looper every 2.5 seconds to advance the pager, wrapping back to the first page. currentPage is
 * shared by the page listener and the auto-advance runnable.
 */
package com.belvarel.soco.ui.newarrival.view

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.ui.landingPage.customlayout.HeightWrappingViewPager
import me.relex.circleindicator.CircleIndicator
import java.util.Timer

class ProductSliderView constructor(private val view: View) : RecyclerView.ViewHolder(view) {
    private val bannerViewPager : HeightWrappingViewPager = view.findViewById(R.id.bannerViewPager)
    private val indicator : CircleIndicator = view.findViewById(R.id.indicator)
    /**
     * Updated by both manual swipes and auto-advance, so auto-advance continues from whichever
     * page the user last selected.
     */
    private var currentPage = 0
    private var swipeTimer: Timer? = null
    companion object {
        private const val DELAY: Long = 2500 //in milliseconds
        private const val PERIOD: Long = 2500 //in milliseconds
    }

    /**
     * Cancels any running timer and does nothing when none exists.
     */
    private fun checkSwipeTimerInitialized(){
        swipeTimer?.cancel()
    }

    private fun proceed(size : Int){

        bannerViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        indicator.setViewPager(bannerViewPager)
        val handler = Handler(Looper.getMainLooper())
        val update = Runnable {
            // With size 3, pages go 0, 1, 2, then the step to 3 resets to 0.
            currentPage++
            if (currentPage == size) {
                currentPage = 0
            }
            bannerViewPager.setCurrentItem(currentPage, true)
        }
        swipeTimer = Timer()
        // The first advance comes after 2500 ms and then repeats every 2500 ms; the Handler moves
        // each step off the Timer thread onto the main thread, where the pager can be changed.
        swipeTimer?.schedule(ProductSliderTimerTask(handler, update), DELAY, PERIOD)
    }
}
