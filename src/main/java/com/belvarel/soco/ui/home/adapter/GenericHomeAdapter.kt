/*
 * Shows one kind of home-screen list in a RecyclerView, chosen once by the constructor's type
 * code, which decides both the row layout and how the untyped data list is read. For each row type
 * except user follow, onCreateViewHolder builds a helper view object, keeps it in a field and
 * returns its holder. onBindViewHolder then points that stored helper at whichever holder is being
 * bound and passes it the row's element, so creation must come before binding. addAll swaps in the
 * data, and notifyItem changes wishlist state in place for product lists.
 */
package com.belvarel.soco.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.eventbus.WishListEvent
import com.belvarel.soco.model.glossary.Glossary
import com.belvarel.soco.model.pojo.BeautyJournelPojo
import com.belvarel.soco.model.pojo.NewsFeedPojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.soco.view.UserFollowContent
import com.belvarel.soco.view.BeautyGridItemView
import com.belvarel.soco.view.GlossaryItemView
import com.belvarel.soco.view.GridItemView
import com.belvarel.soco.view.ProductGridView
import com.belvarel.soco.view.ProductReviewItem
import com.belvarel.soco.view.TextTagsView
import com.belvarel.soco.view.VideoThumbnailView
import com.belvarel.soco.view.VideoThumbnailViewRevamp

/**
 * The type is fixed for the adapter's life, so every row in one adapter goes through the same
 * create and bind branch.
 */
class GenericHomeAdapter(private val type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each field holds the helper from the most recent onCreateViewHolder call for its type, and
     * it stays null until then. Binds use safe calls, so a bind before any creation does nothing.
     */
    private var gridItemView: GridItemView? = null
    private var videoThumbnailView: VideoThumbnailView? = null
    private var beautyGridItemView: BeautyGridItemView? = null
    private var videoThumbnailViewRevamp: VideoThumbnailViewRevamp? = null
    private var textPillPink: TextTagsView? = null
    private var productYouLoveView: ProductGridView? = null
    private var productReviewItem: ProductReviewItem? = null
    private var glossaryItemView: GlossaryItemView? = null
    /**
     * Element types must match the adapter type, such as UserPojo for USER_FOLLOW or String for
     * SKIN_TYPE, because onBindViewHolder casts without checking and a mismatch fails at runtime.
     */
    private var data: List<*> = mutableListOf<Any>()

    /**
     * The value 9 is not defined here, so it falls to the glossary branch in onCreateViewHolder.
     */
    companion object {
        const val SKIN_TYPE = 1
        const val PRODUCT_YOU_LOVE = 2
        const val RECOMMENDED_VIDEOS = 3
        const val RECOMMENDED_ARTICLES = 4
        const val TRENDING = 5
        const val TRENDING_ARTICLES = 6
        const val USER_FOLLOW = 7
        const val MOST_REVIEWED_PRODUCTS = 8
        const val RECENTLY_REVIEWED = 10
        const val GLOSSARY = 11
        const val EDITORIAL_VIDEOS = 12
        const val ITEM_VIEW_BEAUTY_JOURNAL = 13
    }



    // Setter to update data
    fun addAll(data: List<*>) {
        // The caller's list is stored by reference, and a full refresh is requested rather than
        // per-item changes.
        this.data = data
        notifyDataSetChanged()
    }

    // Return the size of your data set (invoked by the layout manager)
    override fun getItemCount(): Int = data.size

    /**
     * Returning the constructor type makes RecyclerView pass it straight to onCreateViewHolder as
     * viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    fun notifyItem(event: WishListEvent) {
        val pojo: Product
        val product = Product(event.productId)
        // The lookup finds an element equal to a probe Product built from the event's id, using
        // Product's own equality, and -1 means no match.
        val index = data.indexOf(product)
        if (index != -1 && data[index] != null) {
            pojo = data[index] as Product
            // State is changed and the row redrawn only when the event's combination is the
            // product's default combination, so events for other combinations of the same product
            // are ignored.
            if (event.combinationId == pojo.default_combination?._id) {
                pojo.default_combination?.is_wishlist = event.isWishList
                notifyItemChanged(index)
            }
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The helper's viewHolder is reassigned on every bind, because one helper instance serves
        // all recycled holders of its type.
        if (type == USER_FOLLOW) {
            // Get element from your data source
            // Replace the contents of the view with that element
            val userFollowContent: UserFollowContent = holder as UserFollowContent
            userFollowContent.setData((data as List<UserPojo>)[position])
        } else if ( type == PRODUCT_YOU_LOVE ) {
            // Before binding, the product is marked with a fixed view type, and the most-reviewed
            // branch marks it with MOST_REVIEWED_PRODUCTS instead.
            productYouLoveView?.viewHolder = holder as ProductGridView.ViewHolder
            (data as List<Product>)[position].viewType = 110
            productYouLoveView?.setData((data as List<Product>)[position])
        } else if ( type == SKIN_TYPE ) {
            textPillPink?.viewHolder = holder as TextTagsView.ViewHolder
            var str = (data as List<String>)[position]
            // The separator goes after every tag but the last, so with three tags positions 0 and
            // 1 end in " · " and position 2 does not.
            if (data.size != position + 1)
                str += " · "
            textPillPink?.setText(str)
        } else if ( type == RECOMMENDED_VIDEOS || type == TRENDING ) {
            videoThumbnailView?.viewHolder = holder as VideoThumbnailView.ViewHolder
            videoThumbnailView?.setData((data as List<NewsFeedPojo>)[position])
            videoThumbnailView?.setViewForRecyclerContent()
        } else if ( type == RECOMMENDED_ARTICLES || type == TRENDING_ARTICLES ) {
            gridItemView?.viewHolder = holder as GridItemView.ViewHolder
            gridItemView?.setData((data as List<NewsFeedPojo>)[position])
        } else if(type == ITEM_VIEW_BEAUTY_JOURNAL){
            beautyGridItemView?.viewHolder = holder as BeautyGridItemView.ViewHolder
            beautyGridItemView?.setData((data as List<BeautyJournelPojo>)[position])
        }
        else if ( type == MOST_REVIEWED_PRODUCTS ) {
            productYouLoveView?.viewHolder = holder as ProductGridView.ViewHolder
            (data as List<Product>)[position].viewType = MOST_REVIEWED_PRODUCTS
            productYouLoveView?.setData((data as List<Product>)[position])
        } else if ( type == RECENTLY_REVIEWED ) {
            productReviewItem?.viewHolder = holder as ProductReviewItem.ViewHolder
            productReviewItem?.setData((data as List<NewsFeedPojo>)[position])
        }
         else if ( type == GLOSSARY ) {
             glossaryItemView?.viewHolder = holder as GlossaryItemView.ViewHolder
             glossaryItemView?.setData((data as List<Glossary>)[position])
         }
        else if ( type == EDITORIAL_VIDEOS ) {
            videoThumbnailViewRevamp?.viewHolder = holder as VideoThumbnailViewRevamp.ViewHolder
            videoThumbnailViewRevamp?.setData((data as List<NewsFeedPojo>)[position])
            videoThumbnailViewRevamp?.setViewForRecyclerContent()
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch except USER_FOLLOW replaces the stored helper, so the field always refers
        // to the helper created last.
        return when (viewType) {
            USER_FOLLOW -> {
                // create a new view
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.user_follow_content, parent, false)
                UserFollowContent(itemView)
            }
            SKIN_TYPE -> {
                textPillPink = TextTagsView(parent.context)
                // The holder returned is the one owned by the new TextTagsView, so later binds
                // reach this view through textPillPink.
                textPillPink!!.viewHolder
            }
            PRODUCT_YOU_LOVE -> {
                productYouLoveView = ProductGridView(parent.context)
                productYouLoveView!!.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                // Only PRODUCT_YOU_LOVE sets a page source, while MOST_REVIEWED_PRODUCTS uses the
                // same review behaviour without one.
                productYouLoveView!!.setPageSourceScreen("Complete Beauty Profile")
                productYouLoveView!!.viewHolder
            }
            RECOMMENDED_VIDEOS, TRENDING -> {
                videoThumbnailView = VideoThumbnailView(parent.context)
                videoThumbnailView!!.viewHolder
            }

            RECOMMENDED_ARTICLES, TRENDING_ARTICLES -> {
                gridItemView = GridItemView(parent.context)
                gridItemView!!.viewHolder
            }
            ITEM_VIEW_BEAUTY_JOURNAL -> {
                beautyGridItemView = BeautyGridItemView(parent.context)
                beautyGridItemView!!.viewHolder
            }
            MOST_REVIEWED_PRODUCTS -> {
                productYouLoveView = ProductGridView(parent.context)
                productYouLoveView!!.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                productYouLoveView!!.viewHolder
            }
            RECENTLY_REVIEWED -> {
                productReviewItem = ProductReviewItem(parent.context)
                productReviewItem!!.viewHolder
            }
            EDITORIAL_VIDEOS -> {
                videoThumbnailViewRevamp = VideoThumbnailViewRevamp(parent.context)
                videoThumbnailViewRevamp!!.viewHolder
            }
            else -> {
                glossaryItemView = GlossaryItemView(parent.context)
                glossaryItemView!!.viewHolder
            }
        }
    }
}
