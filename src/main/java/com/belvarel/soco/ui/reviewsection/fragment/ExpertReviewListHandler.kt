/*
 * Updates ReviewHomeFragment's expert review section from a list of reviews. It replaces the
 * fragment's expertList, tells the pager adapter to refresh, and shows or hides the section and
 * its dot indicator. Every view lookup goes through requireView, so the handler must only run
 * while the fragment's view exists.
 */
package com.belvarel.soco.ui.reviewsection.fragment

import android.view.View
import android.widget.LinearLayout
import com.belvarel.soco.R
import com.belvarel.soco.common.WrapContentHeightViewPager
import com.belvarel.soco.model.pojo.NewsFeedPojo
import me.relex.circleindicator.CircleIndicator

internal class ExpertReviewListHandler(private val fragment: ReviewHomeFragment) : (List<NewsFeedPojo>?) -> Unit {



    override fun invoke(reviewList: List<NewsFeedPojo>?) {

        // Clearing first means null or empty input leaves the pager with no items.
        fragment.expertList.clear()
        if (reviewList != null && reviewList.isNotEmpty()) {
            fragment.requireView().findViewById<LinearLayout>(R.id.expertReviewSection).visibility = View.VISIBLE


            //fill your new data
            fragment.expertList.clear()
            fragment.expertList.addAll(reviewList as ArrayList<NewsFeedPojo>)
            fragment.expertReviewPagerAdapter.notifyDataSetChanged()

            // Dots only make sense with two or more pages: with one review, the indicator is
            // hidden.
            if (reviewList.size > 1) {
                fragment.requireView().findViewById<CircleIndicator>(R.id.viewpagerIndicatorExpertReview)
                    .setViewPager(fragment.requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager_expert_reviews))

                // Setting the limit to the list size keeps every page created. With 3 reviews, all
                // 3 pages stay alive.
                fragment.requireView().findViewById<WrapContentHeightViewPager>(R.id.view_pager_expert_reviews)
                    .offscreenPageLimit =fragment.expertList.size
                fragment.requireView().findViewById<CircleIndicator>(R.id.viewpagerIndicatorExpertReview)
                    .visibility = View.VISIBLE
            } else {
                fragment.requireView().findViewById<CircleIndicator>(R.id.viewpagerIndicatorExpertReview)
                    .visibility = View.GONE
            }

        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.expertReviewSection).visibility = View.GONE
        }
    }
}
