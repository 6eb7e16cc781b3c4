/*
 * Displays featured experts as swipeable pages in a height-wrapping pager with a circle indicator.
 * Each constructor inflates the layout and attaches one adapter, passing it the banner type read
 * from attributes when they are supplied. setData hands page groups to the adapter, then proceed
 * registers a page listener once and binds the indicator to the pager; the indicator's visibility
 * follows the group count. The swipe timer is cancelled on each setData call and on detach, but
 * only if it has been assigned.
 */
package com.belvarel.soco.ui.meetOurExpert.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.belvarel.soco.R
import com.belvarel.soco.common.HeightWrappingViewPager
import com.belvarel.soco.model.UserPojoNew
import com.belvarel.soco.ui.meetOurExpert.adapter.ExpertFeaturedViewPagerAdapter
import java.util.Timer
import me.relex.circleindicator.CircleIndicator

class ExpertFeaturedUserView : FrameLayout {

    private lateinit var swipeTimer: Timer
    /**
     * Set by the page listener added in proceed to the index of the selected page.
     */
    private var currentPage = 0
    /**
     * Keeps proceed from stacking another page listener on every setData call.
     */
    private var pageListenerAdded = false
    private lateinit var adapter: ExpertFeaturedViewPagerAdapter

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }


    /**
     * Reading an unassigned lateinit throws, so the isInitialized check lets this run before any
     * timer exists.
     */
    private fun checkSwipeTimerInitialized() {
        if (::swipeTimer.isInitialized) {
            swipeTimer.cancel()
        }
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.expert_featured_view, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BannerView,
            0, 0
        )
        // Reads the string at index 1 of the BannerView styleable; a missing value becomes an
        // empty banner type.
        val TYPE = typedArray.getString(1)?.let { it } ?: ""
        typedArray.recycle()
        adapter = ExpertFeaturedViewPagerAdapter(context = context, bannerType = TYPE)
        findViewById<HeightWrappingViewPager>(R.id.expertUserViewPager)?.adapter = adapter
        findViewById<HeightWrappingViewPager>(R.id.expertUserViewPager).measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun init(context: Context) {
        inflate(context, R.layout.expert_featured_view, this)
        adapter = ExpertFeaturedViewPagerAdapter(context = context)
        findViewById<HeightWrappingViewPager>(R.id.expertUserViewPager)?.adapter = adapter
        findViewById<HeightWrappingViewPager>(R.id.expertUserViewPager).measure(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun proceed() {
        //viewPager event persisting
        if (!pageListenerAdded) findViewById<HeightWrappingViewPager>(R.id.expertUserViewPager).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    currentPage = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        pageListenerAdded = true

        // Rebinding on every call lets the indicator pick up the adapter's new page count; the !!
        // throws if the layout has no indicator.
        findViewById<CircleIndicator>(R.id.indicator_expertuser)!!.setViewPager(
            findViewById<HeightWrappingViewPager>(
                R.id.expertUserViewPager
            )
        )

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        checkSwipeTimerInitialized()
    }

    /**
     * For example, three groups show the indicator and one group hides it, while an empty list
     * never reaches the adapter and also hides the indicator.
     */
    fun setData(data: ArrayList<ArrayList<UserPojoNew>>) {
        checkSwipeTimerInitialized()
        if (data.isNotEmpty()) {

            adapter.addData(data)

            proceed()
            //indicator count check
            if (data.isNotEmpty() && data.size > 1) {
                findViewById<CircleIndicator>(R.id.indicator_expertuser).visibility = View.VISIBLE

            } else {
                findViewById<CircleIndicator>(R.id.indicator_expertuser).visibility = View.GONE

            }

        } else {

            findViewById<CircleIndicator>(R.id.indicator_expertuser).visibility = View.GONE

        }

    }


}
