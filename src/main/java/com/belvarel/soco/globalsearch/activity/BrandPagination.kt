/*
 * Drives horizontal paging for the brand list by reading and setting the loading and last-page
 * flags held on the search result activity. loadMoreItems either starts another brand fetch with
 * the brand progress bar shown, or marks the list finished and pads the brand RecyclerView.
 */
package com.belvarel.soco.globalsearch.activity

import android.util.Log
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.utils.HorizontalPagination
import com.belvarel.soco.view.WrapContentLinearLayoutManager

class BrandPagination(manager: WrapContentLinearLayoutManager, private val activity: ShopGlobalSearchResultActivity) : HorizontalPagination(manager) {
    override fun isLoading(): Boolean =
        activity.isBrandFoundLoading

    override fun isLastPage(): Boolean =
        activity.isBrandFoundLast

    override fun loadMoreItems() {

        // More brands are fetched only when the collected list holds at least ten items; a shorter
        // list, for example 7 brands, is treated as the last page.
        if (!activity.dataListBrandsTotal.isEmpty() && activity.dataListBrandsTotal.size > 9) {
            activity.isBrandFoundLoading = true
            activity.findViewById<ProgressBar>(R.id.progress_bar_brand).visibility = View.VISIBLE
            Log.e("Android:", "size of list.." + activity.dataListBrandsTotal.size)
            activity.fetchDataForBrandsSuggestion(true)
        } else {
            activity.isBrandFoundLast = true
            activity.findViewById<RecyclerView>(R.id.brand_recycleView).setPadding(
                    activity.resources.getDimensionPixelSize(R.dimen.size_8dp),
                    0,
                    activity.resources.getDimensionPixelSize(R.dimen.size_8dp),
                    0
            )
        }
    }
}
