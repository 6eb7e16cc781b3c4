/*
 * Binds products into rows of a load-more list, each row drawn by a SearchSelectCollectionView
 * that is also handed the list of selected products. The adapter keeps one content view object.
 * Creating a holder replaces that object, and binding points it at the holder being bound before
 * filling it. The caller supplies the selection list through selectedList and refreshes single
 * rows through notifyItem.
 */
package com.belvarel.soco.ui.collections.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.collections.SearchSelectCollectionView
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter

class CollectionsProductAdapter(
    recyclerView: RecyclerView,
    dataSet: ArrayList<Product>?,
    listener: LoadMoreAdapter.LoadMoreAdapterListener?,
) : LoadMoreAdapter<Product>(recyclerView, dataSet, listener) {
    /**
     * Only the most recently created view is held here, which is why every bind reassigns its
     * viewHolder first.
     */
    private lateinit var content: SearchSelectCollectionView
    private var selectedList: ArrayList<Product> = java.util.ArrayList()

    /**
     * Looks the product up with indexOf, which compares with equals. If the product is absent, or
     * dataSet is null, the index is -1 and no row is refreshed.
     */
    fun notifyItem(product: Product) {
        val item_position: Int = dataSet?.indexOf(product) ?: -1
        if (item_position != -1 && dataSet?.get(item_position) !== null) {
            notifyItemChanged(item_position)
        }
    }

    override fun onBindViewHolderCustom(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (dataSet !== null && dataSet!!.isNotEmpty() && dataSet!!.get(position) !== null) {
            content.viewHolder = holder as SearchSelectCollectionView.ViewHolder
            content.setData(dataSet!!.get(position)!!, selectedList)
        }
    }

    override fun onCreateViewHolderCustom(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        content = SearchSelectCollectionView(parent.context)
        return content.viewHolder
    }

    fun selectedList(dataSet: ArrayList<Product>) {
        // The caller's list object itself is stored, not a copy, so later changes the caller makes
        // are seen at the next bind.
        selectedList = dataSet
    }
}
