/*
 * Feeds a RecyclerView whose first row is a sorting header and whose other rows are flash-sale
 * product cards. getItemCount reserves position 0 for the header, and getItemViewTypeCustom marks
 * that position with SORTING_VIEW. onCreateViewHolderCustom builds either a
 * RootTitleForRecyclerView or a FlashSaleContentLayout and keeps it in a field, which
 * onBindViewHolderCustom then fills. Product rows read the data set shifted back by one. Tapping a
 * sort pill forwards its SortEvent to the hosting TacticalPromoActivity.
 */
package com.belvarel.soco.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.helper.RecyclerViewMargin
import com.belvarel.soco.model.eventbus.SortEvent
import com.belvarel.soco.model.flashsale.FlashSaleProduct
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.FlashSaleContentLayout
import com.belvarel.soco.view.RootTitleForRecyclerView

class TacticalPromoAdapter : LoadMoreAdapter<FlashSaleProduct> {
    constructor(recyclerView: RecyclerView, dataSet: ArrayList<FlashSaleProduct>?, listener: LoadMoreAdapter.LoadMoreAdapterListener) : super(recyclerView, dataSet, listener)

    private lateinit var flashSaleContent: FlashSaleContentLayout
    private lateinit var rootTitleForRecyclerView: RootTitleForRecyclerView
    /**
     * Built on the first header bind and reused afterwards, so the pill list, its layout manager
     * and its listener are set up only once per adapter.
     */
    private var sortingAdapter: SortingTextPillAdapter? = null
    companion object {
        /**
         * Returned for position 0 and checked in onCreateViewHolderCustom to decide that the
         * header layout is built.
         */
        public const val SORTING_VIEW = 8989
    }

    override fun getItemCount(): Int {
        // A null or empty data set gives 1, meaning the header row alone; otherwise the count is
        // size plus one, so 3 products give 4 rows.
        var extra = if (getDataSet() == null || getDataSet()!!.isEmpty()) 1 else 0
        return (if (extra == 0) getDataSet()!!.size else 0) + 1
    }

    override fun getItemViewTypeCustom(position: Int): Int {
        return if (position == 0) SORTING_VIEW else super.getItemViewTypeCustom(position)
    }

    fun getRootTitle(): RootTitleForRecyclerView? {
        // Null until the header row has been created, because the lateinit field is assigned only
        // in onCreateViewHolderCustom.
        return if (::rootTitleForRecyclerView.isInitialized) rootTitleForRecyclerView else null
    }

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FlashSaleContentLayout.ViewHolder) {
            flashSaleContent.viewHolder = holder
            // Position 0 is the header, so row 2 shows product index 1; each bound product gets
            // viewType 107 before setData and setProductShade read it.
            getDataSet()!![position - 1]?.viewType = 107
            flashSaleContent.setData(getDataSet()!![position - 1])
            flashSaleContent.setProductShade(getDataSet()!![position - 1])
        } else if (holder is RootTitleForRecyclerView.ViewHolder) {
            rootTitleForRecyclerView.viewHolder = holder

            if (sortingAdapter == null) {
                val sortEventListener = object : SortingTextPillAdapter.SortEventListener {
                    override fun onSortClicked(event: SortEvent) {
                        // Requires the header view's context to be a TacticalPromoActivity; the
                        // cast throws for any other host.
                        val temp = rootTitleForRecyclerView.context as TacticalPromoActivity
                        temp.handleSorting(event)
                    }

                }


                val heading = (rootTitleForRecyclerView.context).resources.getStringArray(R.array.filter_tactical)

                val adapter = SortingTextPillAdapter(heading, sortEventListener, null)
                adapter.setEssentials(-1, R.drawable.background_round_filter_lightpink, -1, -1)
                sortingAdapter = adapter
                rootTitleForRecyclerView.getRecyclerView().layoutManager = LinearLayoutManager(rootTitleForRecyclerView.context, RecyclerView.HORIZONTAL, false)
                rootTitleForRecyclerView.getRecyclerView().adapter = adapter
                // This check keeps a rebind from stacking a second 8dp margin decoration on the
                // pill list.
                if (rootTitleForRecyclerView.getRecyclerView().itemDecorationCount == 0) {
                    rootTitleForRecyclerView.getRecyclerView().addItemDecoration(RecyclerViewMargin(rootTitleForRecyclerView.context.resources.getDimensionPixelSize(R.dimen.size_8dp), 0))
                }
            }
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == SORTING_VIEW) {
            rootTitleForRecyclerView = RootTitleForRecyclerView(parent.context)
            rootTitleForRecyclerView.setHeadingPaddingTop(parent.context.resources.getDimensionPixelSize(R.dimen.size_16dp))
            rootTitleForRecyclerView.setListPaddingStart(parent.context.resources.getDimensionPixelSize(R.dimen.size_4dp))
            rootTitleForRecyclerView.setHeaderFontUtils(R.font.lato_bold_xml)

            return rootTitleForRecyclerView.viewHolder
        } else {
            // The field holds only the most recently created layout; onBindViewHolderCustom
            // attaches the holder being bound to it before setting data.
            flashSaleContent = FlashSaleContentLayout(parent.context)
            flashSaleContent.setViewForGridView()
            flashSaleContent.showProductActionButton()
            return flashSaleContent.viewHolder
        }
    }
}
