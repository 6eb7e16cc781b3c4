/*
 * Shows a ViewPager of banners that advances itself every 2.5 seconds and reports banner taps to
 * the server. Each constructor inflates banner_view_layout and attaches a SocoBannerAdapter, which
 * receives this view as its click callback. setData copies the list, cancels any running timer and
 * passes the copy to the adapter. When the list is not empty, proceed wires a page listener, the
 * CircleIndicator and a new Timer. The timer thread only posts to a main-thread Handler, and the
 * Runnable and the listener share currentPage, so manual swipes and auto-advance go on from the
 * same position. Detaching from the window cancels the timer.
 */
package com.belvarel.soco.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import com.belvarel.soco.R
import com.belvarel.soco.model.BannerDetailPojo
import com.belvarel.soco.model.banner.BannerActionRequest
import com.belvarel.soco.soco.adapter.SocoBannerAdapter
import com.belvarel.soco.ui.home.apirepository.SocoHomeApiRepository

import java.util.Timer
import java.util.TimerTask

import me.relex.circleindicator.CircleIndicator

class BannerHomeView : FrameLayout, SocoBannerAdapter.ClickInterface {
    private lateinit var adapter: SocoBannerAdapter
    /**
     * Null until the first non-empty setData. Each proceed replaces it, so the old timer has to be
     * cancelled first or it would keep posting.
     */
    private var swipeTimer: Timer? = null
    private val repository = SocoHomeApiRepository.getInstanceSocoHomeApiRepository()
    /**
     * Written by onPageSelected and by the auto-advance Runnable, both on the main thread.
     */
    private var currentPage = 0
    private var pageListener: ViewPager.OnPageChangeListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Used by the one-argument constructor; this adapter gets no type or gravity, unlike the
     * styled-attribute path further down.
     */
    private fun init(context: Context) {
        inflate(context, R.layout.banner_view_layout, this)
        adapter = SocoBannerAdapter(context, this)
        findViewById<ViewPager>(R.id.bannerViewPager)?.let {
            it.adapter = adapter
        }
    }

    /**
     * Each call replaces the page listener and starts a new timer. Callers cancel any running
     * timer first.
     */
    private fun proceed(size: Int) {
        // Drops the listener added by an earlier proceed so that repeated setData calls don't
        // stack listeners.
        pageListener?.let { findViewById<ViewPager>(R.id.bannerViewPager).removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }

        }
        pageListener = listener
        findViewById<ViewPager>(R.id.bannerViewPager).addOnPageChangeListener(listener)

        // Binds the indicator to the ViewPager after the adapter has received the new data.
        findViewById<CircleIndicator>(R.id.indicator)?.let {
            val viewpagerBanner = findViewById<ViewPager>(R.id.bannerViewPager)
            it.setViewPager(viewpagerBanner)
        }
        val handler = Handler(Looper.getMainLooper())
        // Wraps to 0 when the next index equals size, e.g. with size 3 the pages go 0, 1, 2, 0.
        val Update = Runnable {
            currentPage++
            if (currentPage == size) {
                currentPage = 0
            }
            findViewById<ViewPager>(R.id.bannerViewPager)?.let {
                it.setCurrentItem(currentPage, true)
            }
        }
        swipeTimer = Timer()
        // java.util.Timer runs on its own background thread, so the page change is posted to the
        // main looper. The first tick comes after 2500 ms, then one every 2500 ms.
        swipeTimer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post(Update)
            }
        }, 2500, 2500)
    }

    /**
     * Cancels the current timer if there is one. A cancelled java.util.Timer cannot schedule
     * again, which is why proceed always creates a new one.
     */
    private fun swipeTimerIsInitialized() {
        swipeTimer?.cancel()
    }

    /**
     * Called by the adapter; sends a "tap" action with the banner id, which may be null.
     */
    override fun onBannerClicked(bannerId: String?) {
        repository.updateBannerCount(BannerActionRequest(TAP, bannerId))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        swipeTimerIsInitialized()
    }

    /**
     * The copy keeps the caller's list apart from what this call hands the adapter. An empty list
     * cancels the timer and hides the indicator but leaves the adapter untouched. The indicator
     * shows only for two or more banners.
     */
    fun setData(bannerList: ArrayList<BannerDetailPojo>) {
        val data = ArrayList<BannerDetailPojo>()
        data.addAll(bannerList)
        swipeTimerIsInitialized()
        if (data.size > 0) {
            adapter.addData(data)
            proceed(data.size)
        }

        findViewById<CircleIndicator>(R.id.indicator).visibility = if (data.size > 1) View.VISIBLE else View.GONE
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.banner_view_layout, this)
        // Type falls back to -1 when the attribute is unset, and a missing gravity reaches the
        // adapter as an empty string.
        val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BannerView,
                0, 0)
        // attribute indices within the BannerView styleable
        val intType = a.getInt(0, -1)
        val gravity = a.getString(1)
        // The TypedArray must be recycled once read; both values are already copied into locals.
        a.recycle()
        adapter = SocoBannerAdapter(context, intType, gravity
                ?: "", this)
        findViewById<ViewPager>(R.id.bannerViewPager)?.let {
            it.adapter = adapter
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    /**
     * Uses the same value for the indicator's height and its bottom margin; the cast requires the
     * indicator's parent to be a FrameLayout.
     */
    internal fun setIndicatorBottomMargin(bottomMargin: Int) {
        val params = findViewById<CircleIndicator>(R.id.indicator).layoutParams as FrameLayout.LayoutParams
        params.height = bottomMargin
        params.setMargins(0, 0, 0, bottomMargin)
        findViewById<CircleIndicator>(R.id.indicator).layoutParams = params
    }

    internal fun setViewPagerHeight(height: Int) {
        // Changes the existing params object in place rather than assigning a new one.
        findViewById<ViewPager>(R.id.bannerViewPager).layoutParams.height = height
    }

    companion object{
        private const val TAP = "tap"
    }
}
