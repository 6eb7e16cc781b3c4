/*
 * Lists brand collection banners in a RecyclerView, with one ShopByCollectionHolder per entry and
 * a single view type.
 */
package com.belvarel.soco.ui.shop_brand_profile.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.model.banner.BrandBanner
import com.belvarel.soco.ui.shop_brand_profile.viewholder.ShopByCollectionHolder

class ShopByCollectionAdapter(private val list: List<BrandBanner>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var recyclerViewAttached: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewAttached = recyclerView
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same layout, so onCreateViewHolder ignores viewType.
        return 0
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns a ShopByCollectionHolder, so each row is bound with
        // the banner at its position.
        when (viewHolder) {
            is ShopByCollectionHolder -> {
                viewHolder.bind(list[position])
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ShopByCollectionHolder {
        val context = viewGroup.context
        return ShopByCollectionHolder.inflate(context, viewGroup, false)
    }
}
