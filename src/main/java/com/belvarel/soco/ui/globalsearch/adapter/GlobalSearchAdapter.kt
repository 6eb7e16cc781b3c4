/*
 * Renders one kind of global-search list per adapter instance, chosen by the constructor's type,
 * which is reported as the view type of every row. onCreateViewHolder builds a view helper for
 * that type and keeps it in a field. onBindViewHolder hands the row's holder to that helper and
 * casts the row's item to the model the type expects before passing it on. addAll replaces the
 * rows, while setProductEmpty, setSelectedTabName and setPageSource hold extra state read at bind
 * by POPULAR_PRODUCTS_NEW and, for the search text, SEARCH_BY_SKIN_CONCERN. Each helper field is
 * overwritten by the newest helper, so binding goes through the last one created.
 */
package com.belvarel.soco.ui.globalsearch.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.globalsearch.viewholders.SearchProductViewNew
import com.belvarel.soco.model.SearchHistory.SearchKeyword
import com.belvarel.soco.model.SkinConcernTagPojo
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.utils.AddToBagUtil
import com.belvarel.soco.view.BrandView
import com.belvarel.soco.view.PromoSearchView
import com.belvarel.soco.view.SearchProductView
import com.belvarel.soco.view.SkinCareConcernTagView
import com.belvarel.soco.view.TextItemWithCross
import com.belvarel.soco.view.WriteReviewPopulerProduct
import com.belvarel.soco.view.WriteReviewProductView

/**
 * The type stays fixed for the adapter's lifetime. comingFrom is passed at bind to the
 * popular-brand, best-seller, popular-product and review-popular helpers.
 */
class GlobalSearchAdapter(val ctx: Context, val type: Int, val comingFrom: String = "") :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each value selects both the helper built in onCreateViewHolder and the model class each item
     * is cast to at bind; for example, PROMO_SEARCH expects ShopPromotion items.
     */
    companion object {
        const val RECENTLY_SEARCHED_KEYWORDS = 1
        const val RECENTLY_VIEWED_PRODUCTS = 2
        const val POPULAR_BRANDS = 3
        const val BEST_SELLER = 4
        const val POPULAR_PRODUCTS = 5
        const val RECENTLY_BOUGHT = 6
        const val REVIEW_POPULAR_PRODUCTS = 7
        const val PROMO_SEARCH = 8
        const val SEARCH_BY_SKIN_CONCERN = 9
        const val SEARCH_BY_SKIN_CONCERN_INTRO = 10
        const val POPULAR_PRODUCTS_NEW = 15
    }

    /**
     * Untyped so one adapter can hold any model list. An element of the wrong class for the
     * adapter's type fails with a ClassCastException at bind.
     */
    private var data: List<*> = ArrayList<Any>()
    /**
     * These are lateinit because they are set in onCreateViewHolder, which RecyclerView calls
     * before binding a holder of that type. Each newly created holder replaces the previous helper
     * here.
     */
    private lateinit var textTagsView: TextItemWithCross
    private lateinit var brandView: BrandView
    private lateinit var productContent: SearchProductView
    private lateinit var reviewContent: WriteReviewProductView
    private lateinit var writeContent: WriteReviewPopulerProduct
    private lateinit var promoSearchView: PromoSearchView
    private lateinit var skinConcernTagView: SkinCareConcernTagView
    private lateinit var skinConcernTagViewIntro: SkinCareConcernTagView
    private var productClickListener :OnProductClickListener?=null
    private lateinit var productContentNew : SearchProductViewNew
    /**
     * Lazy, so the add-to-bag helper is only built once a RECENTLY_BOUGHT holder is created.
     */
    private val addToBagUtil by lazy { AddToBagUtil(ctx) }
    /**
     * Empty-result text, pushed to the new product helper both when it is created and on every
     * bind.
     */
    private var productEmpty: String = ""

    /**
     * Keeps the given list as it is and redraws every row, with no diffing.
     */
    internal fun addAll(data: List<*>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Every position reports the same view type, so onCreateViewHolder only ever receives the
     * constructor's type.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    private var searchText:String=""
    private var selectedTabName:String=""
    /**
     * The holder is assigned to the helper before setData because the helper field may still
     * reference the holder from its own creation or from an earlier bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            RECENTLY_SEARCHED_KEYWORDS -> {
                textTagsView.viewHolder = holder as TextItemWithCross.ViewHolder
                textTagsView.setData(data[position] as SearchKeyword)
            }
            RECENTLY_VIEWED_PRODUCTS -> {
                brandView.viewHolder = holder as BrandView.ViewHolder
                brandView.setData(data[position] as Product)
            }
            POPULAR_BRANDS -> {
                brandView.viewHolder = holder as BrandView.ViewHolder
                brandView.setData(comingFrom, data[position] as Brands)

            }
            BEST_SELLER -> {
                productContent.viewHolder = holder as SearchProductView.ViewHolder
                productContent.setData(comingFrom, data[position] as Product)
            }
            // Handled the same way as BEST_SELLER.
            POPULAR_PRODUCTS -> {
                productContent.viewHolder = holder as SearchProductView.ViewHolder
                productContent.setData(comingFrom, data[position] as Product)
            }
            // Passes the empty-result text, selected tab and search text, so rebound rows reflect
            // the latest setProductEmpty and setSelectedTabName calls. It also passes pageSource,
            // whose setter triggers no refresh of its own.
            POPULAR_PRODUCTS_NEW -> {
                productContentNew.viewHolder = holder as SearchProductViewNew.ViewHolder
                productContentNew.setData(data[position] as Product, productEmpty, selectedTabName, searchText)
                productContentNew.setProductNotFound(productEmpty)
                productContentNew.setPageSource(pageSource)
            }
            RECENTLY_BOUGHT -> {
                reviewContent.viewHolder = holder as WriteReviewProductView.ViewHolder
                reviewContent.setData(data[position] as Product)
            }
            REVIEW_POPULAR_PRODUCTS -> {
                writeContent.viewHolder = holder as WriteReviewPopulerProduct.ViewHolder
                writeContent.setData(comingFrom, data[position] as Product)
            }
            PROMO_SEARCH -> {
                promoSearchView.viewHolder = holder as PromoSearchView.ViewHolder
                promoSearchView.setData(data[position] as ShopPromotion, position)
            }
            SEARCH_BY_SKIN_CONCERN -> {
                skinConcernTagView.viewHolder = holder as SkinCareConcernTagView.ViewHolder
                // searchText comes from the last setProductEmpty call.
                skinConcernTagView.setData(data[position] as SkinConcernTagPojo,searchText)
            }
            SEARCH_BY_SKIN_CONCERN_INTRO -> {
                skinConcernTagViewIntro.viewHolder = holder as SkinCareConcernTagView.ViewHolder
                // Intro rows use setDataIntro and receive no search text.
                skinConcernTagViewIntro.setDataIntro(data[position] as SkinConcernTagPojo)
            }
        }
    }

    /**
     * Set by setPageSource and read only when POPULAR_PRODUCTS_NEW rows are bound.
     */
    private var pageSource:String=""
    /**
     * Each call builds a fresh helper, stores it in the type's field and returns the holder that
     * helper exposes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RECENTLY_SEARCHED_KEYWORDS -> {
                textTagsView = TextItemWithCross(ctx)
                textTagsView.viewHolder
            }
            RECENTLY_VIEWED_PRODUCTS -> {
                brandView = BrandView(ctx)
                // The two sizes differ per type: 40dp and 40dp here, 74dp and 40dp for
                // POPULAR_BRANDS, and 80dp and 40dp for any other type.
                brandView.setDimensions(
                    ctx.resources.getDimensionPixelSize(R.dimen.size_40dp),
                    ctx.resources.getDimensionPixelSize(R.dimen.size_40dp)
                )
                brandView.viewHolder
            }
            POPULAR_BRANDS -> {
                brandView = BrandView(ctx)
                brandView.setDimensions(
                    ctx.resources.getDimensionPixelSize(R.dimen.size_74dp),
                    ctx.resources.getDimensionPixelSize(R.dimen.size_40dp)
                )
                brandView.viewHolder
            }
            BEST_SELLER -> {
                productContent = SearchProductView(ctx)
                productContent.viewHolder
            }
            POPULAR_PRODUCTS -> {
                productContent = SearchProductView(ctx)
                productContent.viewHolder
            }
            POPULAR_PRODUCTS_NEW -> {
                productContentNew = SearchProductViewNew(ctx)
                // The listener field is read at click time, so a listener set after creation still
                // gets clicks, and while it is null clicks are dropped. The product is forced
                // non-null, so a null from the helper throws.
                productContentNew.setProductClickListener { prd->
                    productClickListener?.onProductClicked(prd!!)
                }
                productContentNew.setProductNotFound(productEmpty)
                productContentNew.viewHolder
            }
            RECENTLY_BOUGHT -> {
                reviewContent = WriteReviewProductView(ctx, addToBagUtil)
                reviewContent.viewHolder
            }
            REVIEW_POPULAR_PRODUCTS -> {
                writeContent = WriteReviewPopulerProduct(ctx)
                writeContent.viewHolder
            }
            PROMO_SEARCH -> {
                promoSearchView = PromoSearchView(ctx)
                promoSearchView.viewHolder
            }
            SEARCH_BY_SKIN_CONCERN -> {
                skinConcernTagView = SkinCareConcernTagView(ctx)
                skinConcernTagView.viewHolder
            }
            SEARCH_BY_SKIN_CONCERN_INTRO -> {
                skinConcernTagViewIntro = SkinCareConcernTagView(ctx)
                skinConcernTagViewIntro.viewHolder
            }
            else -> {
                brandView = BrandView(ctx)
                brandView.setDimensions(
                    ctx.resources.getDimensionPixelSize(R.dimen.size_80dp),
                    ctx.resources.getDimensionPixelSize(R.dimen.size_40dp)
                )
                brandView.viewHolder
            }
        }
    }

    fun setOnClickListener(listener: OnProductClickListener){
        this.productClickListener =listener
    }
    interface OnProductClickListener{
        fun onProductClicked(product: Product)
    }
    /**
     * No refresh here, so the page source reaches rows only when they are next bound.
     */
    fun setPageSource(screenName:String){
        this.pageSource=screenName
    }
    /**
     * Calling with one argument resets the search text to empty. Both values reach bound rows
     * through the full refresh.
     */
    fun setProductEmpty(data:String,searchKeyword:String="") {
        this.productEmpty = data
        this.searchText=searchKeyword
        notifyDataSetChanged()
    }

    fun setSelectedTabName(name:String) {
        this.selectedTabName = name
        notifyDataSetChanged()
    }
}
