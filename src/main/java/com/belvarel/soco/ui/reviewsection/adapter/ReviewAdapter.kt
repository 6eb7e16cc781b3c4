/*
 * Feeds a RecyclerView in the review section, showing one kind of row per adapter instance. The
 * constructor's type is returned as the view type for every position, so onCreateViewHolder and
 * onBindViewHolder switch on the same constant. Each creation branch builds a view helper, keeps
 * it in a field and returns that helper's holder. Binding points the helper at the given holder
 * and casts the item at that position to the matching model. addAll, addData and clear change the
 * list and redraw every row, while notifyItem redraws one product after a wishlist change.
 */
package com.belvarel.soco.ui.reviewsection.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.CategorySocoBrand
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.reviewsection.fragment.ReviewHomeFragment
import com.belvarel.soco.view.BrandView
import com.belvarel.soco.view.ProductGridView
import com.belvarel.soco.view.ProductReviewItem
import com.belvarel.soco.view.TextTagsView

/**
 * ctx is used only to build BrandView and look up its sizes, while the other views take the
 * parent's context. A type outside the companion constants still gets a product grid holder, but
 * the empty else branch in binding leaves it unfilled.
 */
class ReviewAdapter(private val ctx: Context, private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds mixed models, so each element must match the adapter's type: binding casts without
     * checking, for example to Brands for POPULAR_BRANDS.
     */
    private val data = mutableListOf<Any>()
    private var productGridView: ProductGridView? = null
    private lateinit var brandView: BrandView
    private lateinit var productReviewItem: ProductReviewItem
    private lateinit var textTagsView: TextTagsView
    /**
     * Starts empty and is forwarded only to POPULAR_PRODUCTS rows when they are bound.
     */
    private var pageSource = ""

    companion object {
        const val POPULAR_PRODUCTS = 1
        const val HAVE_YOU_TRIED_PRODUCTS = 2
        const val BE_THE_FIRST = 3
        const val POPULAR_BRANDS = 4
        const val POPULAR_CATEGORIES = 5
        const val RECENTLY_REVIEWED = 6
    }

    /**
     * Appends to the current list, so 10 rows plus a page of 5 gives 15.
     */
    fun addAll(dataPojo: List<Any>) {
        this.data.addAll(dataPojo)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list instead of appending to it.
     */
    fun addData(dataPojo: List<Any>) {
        this.data.clear()
        this.data.addAll(dataPojo)
        notifyDataSetChanged()
    }

    fun clear() {
        this.data.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }

    /**
     * Finds the row by building a Product from the event's id and using the list's equality
     * lookup. A result of -1 means the product is absent, and nothing changes.
     */
    fun notifyItem(event: WishListEvent) {
        val p = Product(event.productId)
        val position = this.data.indexOf(p)
        if (position != -1) {
            val product = this.data[position] as Product
            // Updates only when the event's combination is the product's default one, and requires
            // default_combination to be non-null.
            if (event.combinationId == product.default_combination!!._id) {
                product.default_combination!!.is_wishlist = event.isWishList
                notifyItemChanged(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            POPULAR_PRODUCTS -> {
                this.productGridView!!.viewHolder = holder as ProductGridView.ViewHolder
                (this.data.get(position) as Product).viewType = 123
                this.productGridView!!.setData(this.data.get(position) as Product)
                this.productGridView?.setPageSourceScreen(pageSource)
            }
            HAVE_YOU_TRIED_PRODUCTS -> {
                this.productGridView!!.viewHolder = holder as ProductGridView.ViewHolder
                (this.data.get(position) as Product).viewType = 120
                this.productGridView!!.setData(this.data.get(position) as Product)
            }
                BE_THE_FIRST -> {
                this.productGridView!!.viewHolder = holder as ProductGridView.ViewHolder
                (this.data.get(position) as Product).viewType = 119
                this.productGridView!!.setData(this.data.get(position) as Product)
            }
            POPULAR_BRANDS -> {
                brandView.viewHolder = holder as BrandView.ViewHolder
                brandView.setTag(ReviewHomeFragment.REVIEW_TAG)
                brandView.setData("", (this.data.get(position) as Brands))
            }
            POPULAR_CATEGORIES -> {
                textTagsView.viewHolder = holder as TextTagsView.ViewHolder
                // Passes a 1-based rank, so the item at position 0 is shown as 1.
                textTagsView.setViewForPopularCategory((this.data.get(position) as CategorySocoBrand),position+1)
            }
            RECENTLY_REVIEWED -> {
                productReviewItem.viewHolder = holder as ProductReviewItem.ViewHolder
                productReviewItem.setData((this.data.get(position) as NewsFeedPojo))

            }
            else -> {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            POPULAR_PRODUCTS -> {
                productGridView = ProductGridView(parent.context)

                productGridView!!.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                return productGridView!!.viewHolder
            }
            HAVE_YOU_TRIED_PRODUCTS -> {
                productGridView = ProductGridView(parent.context)

                productGridView!!.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                return productGridView!!.viewHolder
            }
             BE_THE_FIRST -> {
                productGridView = ProductGridView(parent.context)

                productGridView!!.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                return productGridView!!.viewHolder
            }
            POPULAR_BRANDS -> {
                brandView = BrandView(ctx)
                // Sizes the brand tile from two dimension resources before its holder is handed to
                // the RecyclerView.
                brandView.setDimensions(ctx.resources.getDimensionPixelSize(R.dimen.size_146dp), ctx.resources.getDimensionPixelSize(R.dimen.size_109dp))
                return brandView.viewHolder
            }
            POPULAR_CATEGORIES -> {
                textTagsView = TextTagsView(parent.context)
                return textTagsView.viewHolder
            }
            RECENTLY_REVIEWED -> {
                productReviewItem=ProductReviewItem(parent.context)
                return productReviewItem.viewHolder
            }
            else -> {
                productGridView = ProductGridView(parent.context)

                productGridView!!.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                return productGridView!!.viewHolder
            }
        }
    }

    /**
     * Only rows bound after this call receive the new page name, because binding reads pageSource
     * at that time.
     */
    fun setPageSourceMethod(pageName:String){
        this.pageSource=pageName
    }
}
