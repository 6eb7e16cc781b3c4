/*
 * Feeds products into a LoadMoreAdapter list, with each row built and filled by
 * ProductDropDownContent.
 */
package com.belvarel.soco.soco.writereview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.view.ProductDropDownContent
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import java.util.ArrayList

class WriteReviewSearchAdapter(
    recyclerView: RecyclerView,
    dataSet: ArrayList<Product?>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?
) : LoadMoreAdapter<Product>(recyclerView, dataSet, listener) {
    /**
     * One shared wrapper, replaced on each row creation. Binding reassigns its viewHolder to the
     * row being bound, then sets that row's product.
     */
    private lateinit var content: ProductDropDownContent

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // An empty list or a null entry leaves the row unbound.
        if (dataSet?.isNotEmpty() == true && dataSet?.get(position) != null) {
            content.viewHolder = holder as ProductDropDownContent.ViewHolder
            content.setData(dataSet?.get(position) as Product)
        }
    }

    override fun onCreateViewHolderCustom(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        content = ProductDropDownContent(parent.context)
        return content.viewHolder
    }
}
