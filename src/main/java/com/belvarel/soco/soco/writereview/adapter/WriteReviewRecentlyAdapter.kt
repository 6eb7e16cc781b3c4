/*
 * Feeds products into a LoadMoreAdapter list, building each row with WriteReviewProductView. All
 * rows share one AddToBagUtil, created lazily from the RecyclerView's context when the first row
 * is made.
 */
package com.belvarel.soco.soco.writereview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.WriteReviewProductView
import java.util.ArrayList

class WriteReviewRecentlyAdapter(
    recyclerView: RecyclerView,
    dataSet: ArrayList<Product?>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?
) : LoadMoreAdapter<Product>(recyclerView, dataSet, listener) {

    private val addToBagUtil: AddToBagUtil by lazy { AddToBagUtil(recyclerView.context) }

    /**
     * Holds the wrapper from the latest row creation. Binding points it at the holder being bound
     * before setting data, so creation must run before any bind.
     */
    private lateinit var content: WriteReviewProductView

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // Skips binding when the list is empty or the entry at this position is null.
        if (dataSet?.isNotEmpty() == true && dataSet?.get(position) != null) {
            content.viewHolder = holder as WriteReviewProductView.ViewHolder
            content.setData(dataSet?.get(position) as Product)
        }
    }

    override fun onCreateViewHolderCustom(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        content = WriteReviewProductView(parent.context, addToBagUtil)
        return content.viewHolder
    }
}
