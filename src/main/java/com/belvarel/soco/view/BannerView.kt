/*
 * Shows a paged banner carousel with a dot indicator that auto-advances every 2.5 seconds.
 * Construction inflates the layout and attaches a SocoHomeBannerAdapter, which gets a placement id
 * from XML attributes when attrs are given. setData cancels any running timer, loads the list into
 * the adapter and calls proceed, which re-registers the page listener, binds the indicator and
 * starts a new timer. The timer thread only posts to the main looper, and currentPage is shared
 * between that runnable and the page listener, so a manual swipe changes where auto-advance
 * continues. Detaching from the window cancels the timer.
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
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.soco.adapter.SocoHomeBannerAdapter
import java.util.Timer
import java.util.TimerTask
import me.relex.circleindicator.CircleIndicator

class BannerView : FrameLayout {

    private var swipeTimer: Timer? = null
    private lateinit var adapter: SocoHomeBannerAdapter
    /**
     * Index of the next page to auto-show. The listener sets it to one past the selected page, and
     * it wraps to 0 once it equals the banner count.
     */
    private var currentPage = 0
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Cancels the current timer if there is one. A cancelled Timer cannot be rescheduled, so
     * proceed always creates a new one.
     */
    private fun checkSwipeTimerInitialized() {
        swipeTimer?.cancel()
    }

    private fun init(ctx: Context) {
        inflate(ctx, R.layout.banner_view_layout, this)
        adapter = SocoHomeBannerAdapter(ctx)
        findViewById<ViewPager?>(R.id.bannerViewPager)?.setAdapter(adapter)
    }

    private fun proceed(size: Int) {
        val handler = Handler(Looper.getMainLooper())

        val update = Runnable {
            // Wrap example: with 3 banners, currentPage is 3 after page 2 is shown, so the next
            // tick goes back to page 0.
            if (currentPage == size) {
                currentPage = 0
            }
            findViewById<ViewPager>(R.id.bannerViewPager)!!.setCurrentItem(currentPage++, true)
        }

        // Drops the listener from an earlier setData so that listeners don't pile up over repeated
        // calls.
        pageChangeListener?.let { findViewById<ViewPager>(R.id.bannerViewPager).removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    currentPage = position + 1
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        findViewById<ViewPager>(R.id.bannerViewPager).addOnPageChangeListener(pageChangeListener!!)
        findViewById<CircleIndicator>(R.id.indicator)!!.setViewPager(findViewById<ViewPager>(R.id.bannerViewPager))

        // Auto-advance the banner every 2.5 seconds on the main thread
        swipeTimer = Timer()
        swipeTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs on a background thread, so posting here keeps ViewPager
                // access on the main thread.
                handler.post(update)
            }
        }, 2500, 2500)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        checkSwipeTimerInitialized()
    }

    fun setBannerRadius(radius: Float) {
        adapter.setBannerRadius(radius)
    }

    fun setData(homeBannerSocos: ArrayList<ExclusiveDailyPojo>) {
        checkSwipeTimerInitialized()

        // An empty list leaves the adapter untouched. Because the timer was already cancelled
        // above, no auto-advance starts either.
        if (homeBannerSocos.size > 0) {
            adapter.addData(homeBannerSocos)
            proceed(homeBannerSocos.size)
        }

        // The dots are shown only when there are two or more banners.
        findViewById<CircleIndicator>(R.id.indicator).visibility =
            if (homeBannerSocos.size > 1) View.VISIBLE else View.GONE
    }

    private fun init(ctx: Context, attrs: AttributeSet?) {
        inflate(ctx, R.layout.banner_view_layout, this)
        val typedArray = ctx.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BannerView,
            0, 0
        )
        // Reads index 1 of the BannerView styleable as the placement id. A missing attribute gives
        // an empty id instead of null.
        val placementId = typedArray.getString(1) ?: ""
        typedArray.recycle()
        adapter = SocoHomeBannerAdapter(ctx, placementId)
        findViewById<ViewPager?>(R.id.bannerViewPager)?.setAdapter(adapter)
    }
}
