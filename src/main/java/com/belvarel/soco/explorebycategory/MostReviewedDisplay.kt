/*
 * Fills the most-reviewed section of ExploreByCategoryDetailScreen from a loaded Resource, showing
 * the section and handing the review list to the pager adapter; resource.data must be non-null.
 */
package com.belvarel.soco.explorebycategory

import android.view.View
import com.belvarel.soco.databinding.ExploreByCategoryDetailScreenBinding
import com.belvarel.soco.explorebycategory.adapter.MostPopularReviewPagerAdapter
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.utils.Resource

fun ExploreByCategoryDetailScreen.showMostReviewed(resource: Resource<List<ReviewModel>>){
    setTitleOfMostReviewProduct();
    binding.mostReviewedLayout.visibility = View.VISIBLE
    mostPopularReviewPagerAdapter?.addData(resource.data as ArrayList<ReviewModel>)
    // With more than one review, for example three, the indicator is attached and the offscreen
    // limit becomes 3, keeping every page; with one, the indicator is hidden.
    if (resource.data!!.size > 1) {
        binding.mostReviewViewpagerIndicator.setViewPager(binding.mostReviewedViewPager);
        binding.mostReviewedViewPager.setOffscreenPageLimit(resource.data!!.size);
        binding.mostReviewViewpagerIndicator.visibility = View.VISIBLE
    } else {
        binding.mostReviewViewpagerIndicator.visibility = View.GONE
    }
}
