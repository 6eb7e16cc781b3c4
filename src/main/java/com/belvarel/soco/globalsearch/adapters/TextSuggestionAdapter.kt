/*
 * Shows a mixed list of global-search suggestions, where the runtime class of each element decides
 * the row layout. getItemViewType maps an item to a view-type id, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder binds the item with the shared searchedText and
 * productEmpty strings. Callers replace the rows with addAll or clear. They should set the keyword
 * and empty-product text before that, because those setters do not redraw anything.
 */
package com.belvarel.soco.globalsearch.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.globalsearch.viewholders.CategorySearchedViewHolder
import com.belvarel.soco.globalsearch.viewholders.ConcernSearchedViewHolder
import com.belvarel.soco.globalsearch.viewholders.PromosSearchedViewHolder
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.SkinConcernTagPojo
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.shop_global_search.BannerItem
import com.belvarel.soco.model.shop_global_search.CategoryItem
import com.belvarel.soco.model.shop_global_search.TagItem
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.ui.get_member.view_holders.EmptyViewHolder

class TextSuggestionAdapter(val onClickListener: AdapterOnClickListener? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var recyclerViewAttached: RecyclerView? = null
    /**
     * View-type ids returned by getItemViewType and read back in onCreateViewHolder; any id other
     * than 1 to 4 produces an EmptyViewHolder.
     */
    private val VIEW_TYPE_PROMO = 1
    private val VIEW_TYPE_BRAND = 2
    private val VIEW_TYPE_CATEOGRY = 3
    private val VIEW_TYPE_CONCERNS = 4
    private val VIEW_TYPE_UNKNOWN = 5
    /**
     * Rows in display order; elements of any class are accepted, and ones not matched in
     * getItemViewType render as an empty row.
     */
    private val list = ArrayList<Any>()

    private var promos: List<ShopPromotion> = arrayListOf()
    private var brands: List<Brands> = arrayListOf()
    private var categories: List<SearchKeyword> = arrayListOf()
    private var concerns: List<SkinConcernTagPojo> = arrayListOf()
    private var searchedText: String = ""
    private var productEmpty: String = ""

    private fun refresh() {
        list.clear()
        list.addAll(promos)
        list.addAll(brands)
        list.addAll(categories)
        list.addAll(concerns)
        notifyDataSetChanged()
    }

    /**
     * Replaces every row with data, keeping its order, and redraws the whole list; an empty data
     * list leaves the adapter with no rows.
     */
    fun addAll(data: List<Any>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        list.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // Promotions labelled as campaigns use the brand layout
        return when(val item = list[position]) {
            is BannerItem -> {
                // A null more_info or a null label is not equal to "campaign", so such banners
                // fall back to the promo layout.
                val promo = item.more_info?.search_label
                if (promo == "campaign") VIEW_TYPE_BRAND else VIEW_TYPE_PROMO
            }
            is ShopPromotion -> {
                val promo = item.more_info?.search_label
                if (promo == "campaign") VIEW_TYPE_BRAND else VIEW_TYPE_PROMO
            }
            is Brands -> {
                VIEW_TYPE_BRAND
            }
            is CategoryItem -> {
                VIEW_TYPE_CATEOGRY
            }
            is TagItem -> {
                VIEW_TYPE_CONCERNS
            }
            else -> VIEW_TYPE_UNKNOWN
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerViewAttached = recyclerView
    }


    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The holder class follows from the view type chosen for this position, so the item is
        // matched only against the classes that type allows; a banner also receives productEmpty,
        // while a shop promotion gets only the keyword.
        if (viewHolder is PromosSearchedViewHolder) {
            when(val item = list[position]) {
                is BannerItem -> {
                    viewHolder.bind(item, productEmpty, searchedText)
                }
                is ShopPromotion -> {
                    viewHolder.bind(item, searchedText)
                }
            }
        }
        else if (viewHolder is CategorySearchedViewHolder) {
            // The cast holds because this holder is only created for VIEW_TYPE_CATEOGRY, which
            // only a CategoryItem yields; the click listener and the position are passed along
            // with the item.
            viewHolder.bind(list[position] as CategoryItem, onClickListener, position, searchedText)
        }
        else if (viewHolder is ConcernSearchedViewHolder) {
            viewHolder.bind(list[position] as TagItem, searchedText)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Brand and campaign rows reuse PromosSearchedViewHolder through its brand inflater, which
        // is why onBindViewHolder checks that single holder class for both layouts.
        return when {
            viewType == VIEW_TYPE_PROMO -> PromosSearchedViewHolder.inflate(viewGroup.context, viewGroup, false)
            viewType == VIEW_TYPE_BRAND -> PromosSearchedViewHolder.inflateBrand(viewGroup.context, viewGroup, false)
            viewType == VIEW_TYPE_CATEOGRY -> CategorySearchedViewHolder.inflate(viewGroup.context, viewGroup, false)
            viewType == VIEW_TYPE_CONCERNS -> ConcernSearchedViewHolder.inflate(viewGroup.context, viewGroup, false)
            else -> EmptyViewHolder.inflate(viewGroup.context, viewGroup, false)
        }
    }

    /**
     * Only stored; rows already on screen keep the old text until they are rebound.
     */
    fun setProductEmpty(data: String) {
        this.productEmpty = data
    }

    /**
     * Like productEmpty, the new keyword reaches only rows bound after this call.
     */
    fun setSearchedKeyword(text: String) {
        this.searchedText = text
    }
}
