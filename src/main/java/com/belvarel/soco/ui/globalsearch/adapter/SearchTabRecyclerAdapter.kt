/*
 * Feeds one kind of global-search row into a LoadMoreAdapter list: brand or product suggestions,
 * product result cards, or sort pills, with the kind fixed by type. onCreateViewHolderCustom
 * builds a view object for the type, keeps it in a field and returns its holder.
 * onBindViewHolderCustom later attaches the given holder to that same object and fills it from
 * dataSet. So a create for the current type must come before any bind, and type must not change
 * while holders of another type remain, since bind casts the holder to the class for the current
 * type.
 */
package com.belvarel.soco.ui.globalsearch.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.globalsearch.viewholders.SearchProductViewNew
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.eventbus.SortEvent
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.myjournal.adapter.LoadMoreAdapter
import com.belvarel.soco.view.BrandView
import com.belvarel.soco.view.ProductGridView
import com.belvarel.soco.view.TextPill
import org.greenrobot.eventbus.EventBus

class SearchTabRecyclerAdapter<T>(
    var type: Int, var query: String, var coming_from: String,
    recyclerView: RecyclerView, dataSet: ArrayList<T>?, listener: LoadMoreAdapter.LoadMoreAdapterListener?,
    val onClickListener: ((T) -> Unit)? = null
) : LoadMoreAdapter<T>(recyclerView, dataSet, listener) {

    /**
     * Empties the list and redraws, before a new search or reload fills it again.
     */
    fun clearRecyclerView() {
        dataSet?.clear()
        notifyDataSetChanged()
    }
    /**
     * Each field holds only the view object last created for its type, and binding re-points that
     * single object at whichever holder is being bound.
     */
    private lateinit var brandView:BrandView
    private lateinit var productContent: ProductGridView
    private lateinit var reviewProductDetailView:SearchProductViewNew
    private lateinit var textPill:com.belvarel.soco.view.TextPill

    override fun onBindViewHolderCustom(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter-wide type, not the viewType argument, picks the branch, so every row in one
        // instance is the same kind; type values outside 1 to 4 bind nothing.
        when (type) {
            SUGGESTION_BRANDS -> {
                // Brands is the only branch that checks for a null or empty dataSet; the others
                // use !! and throw a NullPointerException when dataSet is null.
                if (dataSet != null && dataSet.isNotEmpty() && dataSet[position] != null) {
                    brandView.viewHolder = (holder as BrandView.ViewHolder)
                    // The match ignores case, so "shop" or "SHOP" also takes the setDataBrand
                    // path, pairing with the Shop sizes chosen in onCreateViewHolderCustom.
                    if (coming_from.equals("Shop", ignoreCase = true))
                        brandView.setDataBrand(coming_from, dataSet[position] as Brands)
                    else
                        brandView.setData(coming_from, dataSet[position] as Brands)
                    // A clicked brand is cast to T and handed to onClickListener; with no listener
                    // the click goes nowhere.
                    brandView.setClickBrandCallback {
                        onClickListener?.invoke(it as T)
                    }
                    if (query.isNotEmpty()) {
                        brandView.setQuery(query)
                    }
                }
            }

            SUGGESTION_PRODUCTS -> {
                reviewProductDetailView.viewHolder = (holder as SearchProductViewNew.ViewHolder)
                if (dataSet!![position] != null) {
                    reviewProductDetailView.setData(dataSet[position] as Product)
                    reviewProductDetailView.pageSource = "Search Page"

                    if (query.isNotEmpty()) {
                    }
                }
            }
            RESULT_PRODUCTS -> {
                productContent.viewHolder = (holder as ProductGridView.ViewHolder)
                if (dataSet!![position] != null) {
                    productContent.setData(dataSet[position] as Product)
                    // Same forwarding as brands: the clicked product reaches onClickListener cast
                    // to T.
                    productContent.setClickProductCallback {
                        onClickListener?.invoke(it as T)
                    }
                }
            }
            RESULT_SORT -> {
                textPill.viewHolder = (holder as TextPill.ViewHolder)
                if (dataSet!![position] != null) {
                    // The pill does not reorder this list; its SortEvent is posted to the default
                    // EventBus, and whatever subscribes there must act on it.
                    textPill.setSortButton(object : TextPill.PillClickedListener {
                        override fun onPillClicked(event: SortEvent) {
                            EventBus.getDefault().post(event)
                        }
                    }, dataSet[position] as SortEvent)
                }
            }
        }
    }

    override fun onCreateViewHolderCustom(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        // Any type other than 1, 2 or 3 falls to a TextPill, though only RESULT_SORT binds one.
        when(type) {
            SUGGESTION_BRANDS -> {
                brandView = BrandView(context)
                if (coming_from.equals("Shop", ignoreCase = true))
                    // Shop gets the size_87dp by size_48dp dimension pair, every other source
                    // size_80dp by size_40dp.
                    brandView.setDimensions(parent.context.resources.getDimensionPixelSize(R.dimen.size_87dp),parent.context.resources.getDimensionPixelSize(R.dimen.size_48dp))
                else
                    brandView.setDimensions(parent.context.resources.getDimensionPixelSize(R.dimen.size_80dp),parent.context.resources.getDimensionPixelSize(R.dimen.size_40dp))
                return brandView.viewHolder
            }
            SUGGESTION_PRODUCTS ->{
                reviewProductDetailView = SearchProductViewNew(context)
                return reviewProductDetailView.viewHolder
            }
            RESULT_PRODUCTS -> {
                productContent = ProductGridView(context)
                productContent.setBehaviour(ProductGridView.TAG_SOCO_BEHAVIOR)
                productContent.setViewForGridView()
                productContent.setPageSourceScreen("Search Result Page")
                return productContent.viewHolder
            }
            else -> {
                textPill = com.belvarel.soco.view.TextPill(context)
                return textPill.viewHolder
            }
        }
    }
    /**
     * Values for type, chosen per adapter instance.
     */
    companion object {
        const val SUGGESTION_BRANDS = 1
        const val SUGGESTION_PRODUCTS = 2
        const val RESULT_PRODUCTS = 3
        const val RESULT_SORT = 4
    }
}
