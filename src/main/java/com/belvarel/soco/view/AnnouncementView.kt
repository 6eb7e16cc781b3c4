/*
 * A FrameLayout that shows announcements in a pager that turns its own pages, with a dot indicator
 * under it. The constructors inflate the layout and attach the adapter. setData hands the list to
 * the adapter, replaces the page listener and starts a Timer that posts a page change to the main
 * thread every 2.5 seconds. The listener and the posted runnable share currentPage, so a manual
 * swipe changes which page comes next. The timer is cancelled on each setData call and when the
 * view is detached.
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
import com.belvarel.soco.adapter.SocoHomeAnnouncementAdapter
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.model.announcement.AnnouncementPojo
import java.util.Timer
import java.util.TimerTask
import me.relex.circleindicator.CircleIndicator

class AnnouncementView : FrameLayout {

    private lateinit var adapter: SocoHomeAnnouncementAdapter
    /**
     * Index of the next page to show, not of the page currently shown.
     */
    private var currentPage: Int = 0

    private var swipeTimer: Timer? = null
    private var pageListener: ViewPager.OnPageChangeListener? = null

    /**
     * Stops the running timer but leaves the cancelled instance in the field; proceed replaces it
     * with a fresh Timer.
     */
    private fun checkSwipeTimerInitialized() {
        if (swipeTimer != null) {
            swipeTimer!!.cancel()
        }
    }

    private fun init(context: Context) {
        inflate(context, R.layout.announcement_view_layout, this)
        adapter = SocoHomeAnnouncementAdapter(context)
        findViewById<HeightWrappingViewPager>(R.id.announcementViewPager)?.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(
        context: Context,
        attrs: AttributeSet?
    ) {
        inflate(context, R.layout.announcement_view_layout, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.AnnouncementView, 0, 0
        )
        // Reads the first attribute of the AnnouncementView styleable, falling back to -1 when it
        // is unset, and hands it to the adapter.
        val layoutId = typedArray
            .getInt(
                0,
                -1
            )
        typedArray.recycle()
        adapter = SocoHomeAnnouncementAdapter(
            context,
            layoutId
        )
        findViewById<HeightWrappingViewPager>(R.id.announcementViewPager)?.adapter = adapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun proceed(size: Int) {
        val viewPager =
            findViewById<HeightWrappingViewPager>(R.id.announcementViewPager)
        // Removes the previous listener so repeated setData calls don't pile up listeners that all
        // write currentPage.
        pageListener?.let { viewPager.removeOnPageChangeListener(it) }
        pageListener =
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // Selecting page 1 stores 2, so the next tick continues from wherever a swipe
                    // left the pager.
                    currentPage = position + 1
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            }
        viewPager.addOnPageChangeListener(pageListener!!)

        findViewById<CircleIndicator>(R.id.indicatorAnnounce)
            ?.setViewPager(findViewById<HeightWrappingViewPager>(R.id.announcementViewPager))
        val handler = Handler(Looper.getMainLooper())
        // Advances the pager one page, wrapping back to the first page after the last one.
        val update = Runnable {
            // With size 3 the ticks show pages 0, 1 and 2, then currentPage reaches 3, is reset
            // here, and page 0 comes next.
            if (currentPage == size) {
                currentPage = 0
            }
            findViewById<HeightWrappingViewPager>(R.id.announcementViewPager)
                ?.setCurrentItem(currentPage++, true)
        }
        swipeTimer = Timer()
        // TimerTask runs on a background thread, so it only posts to the main-looper handler; the
        // first tick comes after 2.5 s.
        swipeTimer?.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, 2500, 2500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the page changes once the view leaves the window.
        checkSwipeTimerInitialized()
    }

    fun setData(homeBannerAnnounce: ArrayList<AnnouncementPojo>) {
        // Cancels before any new timer is started, so an old and a new timer never run side by
        // side.
        checkSwipeTimerInitialized()
        // An empty list starts no timer and leaves the adapter untouched.
        if (homeBannerAnnounce.size > 0) {
            adapter.addData(homeBannerAnnounce)
            findViewById<HeightWrappingViewPager>(R.id.announcementViewPager)?.adapter =
                adapter
            proceed(homeBannerAnnounce.size)
        }
        if (homeBannerAnnounce.size > 1) {
            findViewById<CircleIndicator>(R.id.indicatorAnnounce)
                .visibility = View.VISIBLE
        } else {
            findViewById<CircleIndicator>(R.id.indicatorAnnounce)
                .visibility = View.GONE
        }
    }

}
