/*
 * Lists the user's collections with a single-selection mode and a featured-toggle mode, drawing
 * each row through one shared AddProductCollectionView. Row clicks select or deselect one
 * collection, tracked by savedPos and selectedCollection. While isSetFeaturedEnabled is true, the
 * featured and set-featured labels change isFeatured instead. Every change updates the affected
 * rows and posts a COLECTION_CHOOSE MessageEvent on the default EventBus.
 */
package com.belvarel.soco.ui.collections.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.collections.models.DetailCollectionData
import com.belvarel.soco.ui.collections.view.AddProductCollectionView
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import org.greenrobot.eventbus.EventBus

class YourCollectionAdapter(
    recyclerView: RecyclerView,
    dataSet: ArrayList<DetailCollectionData>,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?,
) : LoadMoreAdapter<DetailCollectionData>(recyclerView, dataSet, listener) {
    private lateinit var content: AddProductCollectionView
    /**
     * Holds the index of the selected row, or -1 when nothing is selected.
     */
    private var savedPos = -1
    /**
     * Set by the caller; while true, row clicks are ignored.
     */
    var isSetFeaturedEnabled = false
    /**
     * While true, pressing set featured does nothing; it is also passed to setData.
     */
    var isMaxCollection = false
    /**
     * Mirrors the item at savedPos, or null when nothing is selected.
     */
    var selectedCollection: DetailCollectionData? = null

    override fun onBindViewHolderCustom(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (dataSet !== null && dataSet!!.isNotEmpty() && dataSet!!.get(position) !== null) {
            // The shared view object is pointed at this holder before its labels are wired,
            // because only the last created view is kept.
            content.viewHolder = holder as AddProductCollectionView.ViewHolder
            content.setData(dataSet!!.get(position)!!, isSetFeaturedEnabled, isMaxCollection)


            content.viewHolder.textSetFeatured.setOnClickListener {
                if (isMaxCollection) {

                } else {

                    dataSet!!.get(position)?.isFeatured = true
                    notifyItemChanged(position)
                    // This event carries the changed collection, unlike the row-click event, which
                    // carries none.
                    EventBus.getDefault().post(dataSet!!.get(position)?.let { MessageEvent(MessageEvent.COLECTION_CHOOSE, it) })

                }

            }
            content.viewHolder.textFeatured.setOnClickListener {
                dataSet!!.get(position)?.isFeatured = false
                notifyItemChanged(position)
                EventBus.getDefault().post(dataSet!!.get(position)?.let { MessageEvent(MessageEvent.COLECTION_CHOOSE, it) })

            }
            content.viewHolder.itemView.setOnClickListener { v: View? ->
                if (isSetFeaturedEnabled) {
                    return@setOnClickListener
                }
                // Clears the earlier selection only if it lies inside the list and is a different
                // row. For example, with row 2 selected, clicking row 5 clears row 2, selects row
                // 5 and sets savedPos to 5.
                if (savedPos != -1 && savedPos < dataSet!!.size && savedPos != position) {
                    dataSet!![savedPos]?.isSelected = false
                    notifyItemChanged(savedPos)
                }
                if (dataSet!![position] != null && dataSet!![position]?.isSelected == false) {
                    dataSet!![position]?.isSelected = true
                    savedPos = position
                    selectedCollection = dataSet!![position]
                } else {
                    dataSet!![position]?.isSelected = false
                    savedPos = -1
                    selectedCollection = null
                }
                notifyItemChanged(position)
                // No collection is attached to this event; the current choice stays available
                // through selectedCollection.
                EventBus.getDefault().post(MessageEvent(MessageEvent.COLECTION_CHOOSE))
            }

        }

    }

    override fun onCreateViewHolderCustom(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        content = AddProductCollectionView(parent.context)
        return content.viewHolder
    }


}
