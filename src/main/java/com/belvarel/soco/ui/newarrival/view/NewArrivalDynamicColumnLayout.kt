/*
 * Shows a section's banners in a nested RecyclerView, as a grid or as a one-direction list
 * depending on the section's data. The holder builds one adapter when it is created.
 * setDataDynamicColumn picks a fallback column count and passes it to setRecycler. setRecycler
 * refills the banner list, resets the layout manager and the spacing decorations, and then tells
 * the adapter to redraw.
 */
package com.belvarel.soco.ui.newarrival.view

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.GridSpacingItemDecoration
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.model.landingpage.Section
import com.belvarel.soco.ui.newarrival.adapter.NewArrivalDynamicBannerAdapter

class NewArrivalDynamicColumnLayout(private val view: View):RecyclerView.ViewHolder(view) {
    private var miniRecyclerView: RecyclerView = view.findViewById(R.id.minirecylerview)
    private var miniAdapter: NewArrivalDynamicBannerAdapter?=null
    /**
     * The same list object is given to the adapter in init, and setRecycler clears and refills it
     * rather than replacing it.
     */
    private val bannerMini = ArrayList<Banner>()
    init {
        init()
    }
    private fun init() {
        val adapter = NewArrivalDynamicBannerAdapter(view.context, bannerMini)
        miniRecyclerView!!.adapter = adapter
        miniAdapter = adapter
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setRecycler(dataPojo: Section, itemCountForCampaign:Int) {
        // If the section's banner list is null or empty, the previous banners, layout manager and
        // decorations stay as they were.
        if (dataPojo.banner != null && dataPojo.banner!!.isNotEmpty()) {
            bannerMini.clear()
            bannerMini.addAll(dataPojo.banner!!)
            var horizontal = 0
            // Column count from the first banner, falling back to the section's column count
            var itemCount = bannerMini[0].more_info?.count_dynamic_column?.mobile
            // Example: a first-banner mobile value of 3 gives a three-column grid, whatever the
            // section says. If that value is null and the section's column.mobile is also null,
            // the count is 1 and a linear list is used.
            if(itemCount == null){
                itemCount = itemCountForCampaign
            }
            // All decorations are removed first so that spacing does not build up each time the
            // holder is rebound.
            while (miniRecyclerView.itemDecorationCount > 0) {
                miniRecyclerView.removeItemDecorationAt(0)
            }
            // Any count of 1 or less, including 0 or a negative value, takes the linear branch.
            if (itemCount > 1) {
                miniRecyclerView.layoutManager = GridLayoutManager(view.context, itemCount, RecyclerView.VERTICAL, false)
                miniRecyclerView!!.addItemDecoration(GridSpacingItemDecoration(itemCount, view.context.resources.getDimensionPixelSize(R.dimen.size_16dp), true))
            } else {
                if (dataPojo.article_layout == "horizontal") {
                    horizontal = RecyclerView.HORIZONTAL
                    miniAdapter?.setHorizontalPadding()
                } else {
                    horizontal = RecyclerView.VERTICAL
                }
                miniRecyclerView.layoutManager = LinearLayoutManager(view.context, horizontal, false)
                miniRecyclerView!!.addItemDecoration(RecyclerViewMargin(view.context.resources.getDimensionPixelSize(R.dimen.size_16dp), horizontal))
            }

            miniAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataDynamicColumn(dataPojo: Section){
        val itemCount = dataPojo.column?.mobile?:1
        setRecycler(dataPojo,itemCount)
    }
}
