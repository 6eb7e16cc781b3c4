/*
 * A FrameLayout that shows banners in a swipeable pager with a dot indicator and advances the
 * pages on its own. Construction inflates the layout and attaches an adapter. setData then fills
 * that adapter and starts a Timer that posts a page advance to the main thread every 2500ms.
 * Detaching from the window cancels the timer. currentPage is shared by the page-change listener
 * and the timer's Runnable, so auto-scrolling continues from whatever page the user last swiped
 * to.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.model.landingpage.MainBanner2
import com.belvarel.soco.ui.landingPage.adapter.BannerLandingAdapter
import me.relex.circleindicator.CircleIndicator
import java.util.Timer
import java.util.TimerTask

class BannerViewLandingPage : FrameLayout {
    private lateinit var adapter: BannerLandingAdapter
    private var swipeTimer: Timer? = null
    private var currentPage = 0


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

    private fun init(context: Context) {
        inflate(context, R.layout.banner_view_layout, this)
        adapter = BannerLandingAdapter(context)
        findViewById<ViewPager>(R.id.bannerViewPager).adapter = adapter

    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.banner_view_layout, this)
        // Attributes are read by index: index 0 is the navigation value, which defaults to -1, and
        // index 1 is a string that must be set in XML, because otherwise the !! throws a
        // NullPointerException.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.BannerView, 0, 0)
        val navigation = array.getInt(0, -1)
        val utmCode = array.getString(1)!!

        adapter = BannerLandingAdapter(context, navigation, utmCode)
        findViewById<ViewPager>(R.id.bannerViewPager).adapter = adapter
    }

    private fun proceed(size: Int) {
        // Each call adds one more listener, and the listener keeps currentPage in step with manual
        // swipes.
        findViewById<ViewPager>(R.id.bannerViewPager).addOnPageChangeListener(object:  androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        findViewById<CircleIndicator>(R.id.indicator).setViewPager(findViewById<ViewPager>(R.id.bannerViewPager))
        // set new timer to scroll viewpager after certain period of time
        val handler = Handler(Looper.getMainLooper())
        // The Runnable wraps the index at size. For 3 banners, it moves through pages 1, 2, 0, 1,
        // and so on.
        val Update = Runnable {
            currentPage++
            if (currentPage == size) {
                currentPage = 0
            }
            findViewById<ViewPager>(R.id.bannerViewPager).setCurrentItem(currentPage, true)
        }

        // TimerTask runs on the Timer's own thread, so the page change is posted through a
        // main-looper Handler, since views may only be changed on the UI thread.
        swipeTimer = Timer() // This will create a new Thread
        swipeTimer?.schedule(object : TimerTask() { // task to be scheduled
            override fun run() {
                handler.post(Update)
            }
        }, 2500, 2500) // 2500ms delay before the timer executes the task first time and the 2500ms sleep between two executions
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        swipeTimer?.cancel()
    }

    internal fun setData(main_banner_2: MainBanner2) {
        // The running timer is cancelled first, so a second setData does not leave two timers
        // advancing the pager. The !! throws if data is null.
        swipeTimer?.cancel()
        val banner = main_banner_2.data!!
        val size = banner.size
        // With 0 banners, no data is added, no timer starts and the indicator is hidden. With 1
        // banner, the timer runs but keeps returning to page 0.
        if (size > 0) {
            adapter.addData(main_banner_2.data)
            proceed(size)
        }
        if (size > 1) {
            findViewById<CircleIndicator>(R.id.indicator).visibility = View.VISIBLE
        } else {
            findViewById<CircleIndicator>(R.id.indicator).visibility = View.GONE
        }

    }


    internal fun setViewPagerHeight(height: Int) {
        // Only the existing layout params object is changed, so the new height takes effect on the
        // pager's next layout pass.
        val layoutParams = findViewById<ViewPager>(R.id.bannerViewPager).layoutParams
        layoutParams.height = height
    }
}
