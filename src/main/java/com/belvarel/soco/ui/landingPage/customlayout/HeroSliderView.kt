/*
 * Shows a banner carousel in a ViewPager2 that advances by itself. setData copies the given
 * banners into the list the HeroSliderAdapter was built around, refreshes the adapter, and, when
 * there is more than one banner, links the indicator and starts a repeating timer. A page-change
 * callback keeps currentPage in step with manual swipes, so the next automatic step continues from
 * the page the user left. Each setData call cancels the previous timer before a new one is
 * scheduled.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.ui.landingPage.adapter.HeroSliderAdapter
import me.relex.circleindicator.CircleIndicator3
import java.util.Timer
import java.util.TimerTask

class HeroSliderView(view: View) : RecyclerView.ViewHolder(view)  {

    /**
     * Index of the page on screen; written by the page callback and advanced by the auto-slide
     * runnable.
     */
    private var currentPage = 0
    private var swipeTimer:Timer? = null
    private var sectionTitle: String? = null
    private var category: String? = null
    private var toolbarTitle: String? = null

    private var bannerViewPager: ViewPager2 = view.findViewById(R.id.banner_viewpager)
    private var verticalRecycler: RecyclerView = view.findViewById(R.id.vertical_recycler)
    private var indicator: CircleIndicator3 = view.findViewById(R.id.indicator)
    /**
     * The same list instance is handed to the adapter in init, so setData refills it in place
     * instead of replacing it, and the adapter sees the new contents after notifyDataSetChanged.
     */
    private val homeBanner: ArrayList<Banner> = arrayListOf()
    private var adapter : HeroSliderAdapter? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPage = position
        }
    }

    init {
        adapter = HeroSliderAdapter(view.context, homeBanner, false)
        bannerViewPager.adapter = adapter
    }


    // Stops the running auto-slide timer, if one was started
    private fun checkSwipeTimerInitialized() {
        swipeTimer?.cancel()
    }

    private fun proceed(size: Int) {
        // Unregistering first means repeated setData calls never leave the callback attached more
        // than once.
        bannerViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        bannerViewPager.registerOnPageChangeCallback(pageChangeCallback)
        setAutoSlideInViewPager(size)
    }

    private fun setAutoSlideInViewPager(size: Int) {
        // java.util.Timer runs its tasks on its own thread, so each step is posted to the main
        // looper, where the pager must be changed.
        val handler = Handler(Looper.getMainLooper())
        val runnable =
            Runnable {
                currentPage++
                if (currentPage == size) {
                    currentPage = 0
                }
                bannerViewPager.setCurrentItem(currentPage, true)
            }

        // The first step comes 2500 ms after scheduling, then one every 2500 ms.
        swipeTimer =  Timer()
        swipeTimer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post(runnable)
            }
        }, 2500, 2500)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(mHomeBanner: ArrayList<Banner>, isSlider: Boolean? = true) {
        verticalRecycler.visibility = View.GONE
        bannerViewPager.visibility = View.VISIBLE
        indicator.visibility = View.VISIBLE

        // Cancelling before reloading keeps at most one timer driving the pager.
        checkSwipeTimerInitialized()
        homeBanner.clear()
        homeBanner.addAll(mHomeBanner)
        // Pushes the last stored tab values to the adapter again, so they survive a data reload.
        updateTabValues(category,sectionTitle,toolbarTitle)

        adapter?.notifyDataSetChanged()

        if (mHomeBanner.size > 1) {
            // Setting the limit to the banner count keeps every page created while the carousel
            // cycles.
            bannerViewPager.offscreenPageLimit = homeBanner.size
            indicator.visibility = View.VISIBLE
            indicator.setViewPager(bannerViewPager)
            proceed(homeBanner.size)
        } else {
            indicator.visibility = View.GONE
        }
    }

    /**
     * Stores the values so setData can reapply them, and forwards them to the adapter at once.
     */
    fun updateTabValues(category: String?, sectionTitle: String?, toolbarTitle: String?) {
        this.sectionTitle = sectionTitle
        this.category = category
        this.toolbarTitle = toolbarTitle
        adapter?.updateTabValues(category,sectionTitle,toolbarTitle)
    }

}
