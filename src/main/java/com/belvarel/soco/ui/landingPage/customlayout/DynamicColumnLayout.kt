/*
 * A view holder that lays out a section's banners either as a vertical grid or as a single list.
 * setDataDynamicColumn records the best-seller flag, passes the popup and best-seller flags to the
 * adapter, and calls setRecycler with the section's column.mobile, which defaults to 1.
 * setRecycler refills the bannerMini list that the adapter created in init holds. It then picks
 * the column count, replaces the decorations and, if needed, the layout manager, and finally
 * notifies the adapter.
 */
package com.belvarel.soco.ui.landingPage.customlayout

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
import com.belvarel.soco.ui.landingPage.adapter.DynamicBannerAdapter
import java.util.ArrayList

class DynamicColumnLayout(private val view: View) :
    RecyclerView.ViewHolder(view) {
    private var miniRecyclerView: RecyclerView = view.findViewById(R.id.minirecylerview)
    private var miniAdapter: DynamicBannerAdapter? = null
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * reassigned.
     */
    private val bannerMini = ArrayList<Banner>()

    init {
        init()
    }

    private fun init() {
        miniAdapter = DynamicBannerAdapter(
            view.context,
            bannerMini
        )
        miniRecyclerView.adapter = miniAdapter

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setRecycler(dataPojo: Section, itemCountForCampaign: Int) {
        val banner = dataPojo.banner
        // A null or empty banner list clears the previous items and leaves the layout untouched.
        if (banner.isNullOrEmpty()) {
            bannerMini.clear()
            miniAdapter?.notifyDataSetChanged()
            return
        }
        bannerMini.clear()
        bannerMini.addAll(banner)
        val more_info = bannerMini[0].more_info
        // The first banner's more_info.count_dynamic_column.mobile overrides the section column
        // count. For example, if the section says 2 and the first banner says 3, the grid has 3
        // columns; if more_info is null, it has 2.
        val itemCount = more_info?.count_dynamic_column?.mobile ?: itemCountForCampaign
        // All decorations are removed here, so the count is 0 afterwards, and each branch below
        // adds exactly one decoration.
        while (miniRecyclerView.itemDecorationCount > 0) {
            miniRecyclerView.removeItemDecorationAt(0)
        }
        if (itemCount > 1) {
            // The layout manager is replaced only when its span count or orientation differs
            // from what this section needs.
            if ((miniRecyclerView.layoutManager as? GridLayoutManager)?.spanCount != itemCount) {
                // The grid scrolls vertically, with itemCount items in each row.
                miniRecyclerView.layoutManager =
                    GridLayoutManager(
                        view.context,
                        itemCount,
                        GridLayoutManager.VERTICAL,
                        false
                    )
            }
            // Spacing is cleared on each bind so it does not stack; best-seller sections get
            // 12dp gaps, others 8dp.
            if (miniRecyclerView.itemDecorationCount == 0) {
                if (isBestSeller) {
                    miniRecyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            itemCount,
                            view.context.resources.getDimensionPixelSize(R.dimen.size_12dp), true
                        )
                    )
                } else {
                    miniRecyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            itemCount,
                            view.context.resources.getDimensionPixelSize(R.dimen.size_8dp), true
                        )
                    )
                }
            }
        } else {
            // This branch handles itemCount of 1 or less, including 0 or negative values from the
            // data. A horizontal row is used only for article_layout "horizontal" on sections that
            // are not best sellers.
            var orientation = RecyclerView.VERTICAL
            if (dataPojo.article_layout == "horizontal" && !isBestSeller) {
                orientation = RecyclerView.HORIZONTAL
                miniAdapter?.setHorizontalPadding()
            }
            // GridLayoutManager is a subclass of LinearLayoutManager, so a grid left from an
            // earlier bind must be excluded explicitly. Otherwise a one-column section would keep
            // the old multi-column grid.
            if (miniRecyclerView.layoutManager.let { it !is LinearLayoutManager || it is GridLayoutManager || it.orientation != orientation }) {
                miniRecyclerView.layoutManager =
                    LinearLayoutManager(
                        view.context,
                        orientation,
                        false
                    )
            }

            if (miniRecyclerView.itemDecorationCount == 0) {
                if (isBestSeller) {
                    miniRecyclerView.addItemDecoration(
                        RecyclerViewMargin(
                            view.context.resources.getDimensionPixelSize(R.dimen.size_12dp),
                            orientation
                        )
                    )
                } else {
                    miniRecyclerView.addItemDecoration(
                        RecyclerViewMargin(
                            view.context.resources.getDimensionPixelSize(R.dimen.size_8dp),
                            orientation
                        )
                    )
                }
            }
        }
        // The notify comes after the layout manager and decorations are set, so the new items are
        // laid out with the current configuration.
        miniAdapter?.notifyDataSetChanged()
    }

    /**
     * This is written before setRecycler runs, because setRecycler reads it to choose the 12dp or
     * 8dp spacing and to rule out horizontal layout.
     */
    private var isBestSeller = false
    fun setDataDynamicColumn(dataPojo: Section, isBestSeller: Boolean = false) {
        this.isBestSeller = isBestSeller
        // The adapter flags are set before the reload, so the notifyDataSetChanged at the end of
        // setRecycler binds items with them.
        miniAdapter?.isPopupExist = dataPojo.isPopupType
        miniAdapter?.isBestSeller = isBestSeller
        val column = dataPojo.column
        val itemCount = column?.mobile ?: 1
        setRecycler(dataPojo, itemCount)

    }
}
