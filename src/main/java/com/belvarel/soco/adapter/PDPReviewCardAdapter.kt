/*
 * Shows product reviews as cards on the product detail page, backed by a nullable list that the
 * mutators create, clear or fill before a full refresh. Binding casts each holder to
 * PDPReviewCardView and each element to ReviewModel, then gives the card the stored product and
 * the shared inflatedLL layout. Each card's translate button switches between the review's
 * original and translated text, keeping that state on the review itself. setItem flips a review's
 * like state when a like event arrives for the same newsfeed_id. Call setProductFromPDPAndReview
 * before binding, or the cards get no product.
 */
package com.belvarel.soco.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.navdrawer.NewUserLikePojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.TranslateAPI
import com.belvarel.soco.view.PDPReviewCardView

/**
 * Adapter showing review cards on the product detail page.
 *
 * [PDPReviewCardView]
 */
class PDPReviewCardAdapter<T>(
    var dataList: ArrayList<T>?,
    var inflatedLL: LinearLayout,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only through setProductFromPDPAndReview; while it is null, onBindViewHolder skips
     * handing a product to the card.
     */
    private var product: Product? = null

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(data: List<T>) {
        // Creating the list here lets a null dataList from the constructor still receive data.
        if (dataList == null) dataList = arrayListOf()
        dataList?.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {

        // With a null list nothing is cleared and no refresh is sent.
        dataList?.apply {
            clear()
            notifyDataSetChanged()
        }
    }

    // Clear existing dataList and then add all data
    @SuppressLint("NotifyDataSetChanged")
    fun clearAddAll(data: List<T>) {

        // The existing list object is cleared and refilled rather than replaced, so any other
        // holder of the same ArrayList sees the new contents.
        if (dataList != null) {
            dataList?.clear()
        } else {
            dataList = arrayListOf()
        }
        dataList?.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * A null list counts as zero items, in line with isEmpty reporting true for null.
     */
    override fun getItemCount() = this.dataList?.size ?: 0

    fun isEmpty() = this.dataList?.isEmpty() ?: true

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // The bind and the click listener both index dataList with this position, captured at bind
        // time rather than taken from pos.
        val p = holder.bindingAdapterPosition

        val pdpReviewCardView = holder as PDPReviewCardView
        product?.let { pdpReviewCardView.setProductFromPDPAndReview(it) }
        // Every element must be a ReviewModel even though the adapter is generic; any other
        // element throws ClassCastException here.
        pdpReviewCardView.setReviewForProductDetailPageData(this.dataList?.get(p) as ReviewModel)
        pdpReviewCardView.shareLayoutId(inflatedLL)

        // Each bind sets a new listener that replaces the previous one. Storing the flag on the
        // review lets later binds see which text is showing.
        pdpReviewCardView.txtTranslate.setOnClickListener {
            val review = dataList?.get(p) as? ReviewModel
            if (review?.isTranslated == true) {
                // Reset back to original
                pdpReviewCardView.reviewDescriptionTv.text = review.details
                review.isTranslated = false
                // Rebinding the row after clearing the flag makes the card render the original
                // details again.
                notifyItemChanged(p)
            } else {
                // With null or empty details no translation is requested and the click does
                // nothing.
                if (!review?.details.isNullOrEmpty()) {
                    // The review text is passed with the fixed arguments "auto" and "vi".
                    val translator = TranslateAPI("auto", "vi", review?.details)
                    translator.setTranslateListener(object : TranslateAPI.TranslateListener {
                        override fun onSuccess(translatedText: String) {
                            pdpReviewCardView.reviewDescriptionTv.text = translatedText
                            // The result is kept in the review's transalted field, and
                            // isTranslated becomes true, so the next click restores the original.
                            review?.transalted = translatedText
                            review?.isTranslated = true
                            notifyItemChanged(p)
                        }

                        // On failure the text and the flag stay as they were.
                        override fun onFailure(ErrorText: String) {
                        }
                    })
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val viewHolder = LayoutInflater.from(parent.context).inflate(
            R.layout.pdp_review_card_view, parent, false
        )
        return PDPReviewCardView(viewHolder)
    }

    fun setItem(newsFeedLikePojo: NewNewsFeedLikePojo) {
        this.dataList?.let {
            if (it.isNotEmpty()) {
                // This probe review carries only the incoming newsfeed_id and is used only for the
                // indexOf lookup.
                val p = ReviewModel()

                p.newsfeed_id = newsFeedLikePojo.newsfeed_id
                // The probe carries only newsfeed_id, so the match depends on ReviewModel
                // equality; a review not in the list is ignored.
                val indexOf: Int = (it as ArrayList<*>).indexOf(p)
                if (indexOf == -1) return
                val updateItem: ReviewModel =
                    (it as ArrayList<*>)[indexOf] as ReviewModel

                updateItem.newsfeed_id = newsFeedLikePojo.newsfeed_id

                // The like event's user gets a NewUserLikePojo built from its image and
                // usernameNew. This lets the unlike branch match entries by
                // newUserLikePojo.userName.
                val newUserLikePojo = NewUserLikePojo("", "")

                newUserLikePojo.image = newsFeedLikePojo?.user?.image
                newUserLikePojo.userName = newsFeedLikePojo?.user?.usernameNew

                newsFeedLikePojo.user?.newUserLikePojo = newUserLikePojo
                // A review already liked is unliked. Every like whose userName equals the stored
                // username is removed.
                if (updateItem.has_liked == true) {
                    updateItem.has_liked = false
                    updateItem.likes.forEachIndexed { index, likedUser ->
                        if (likedUser.newUserLikePojo?.userName == BaseApplication.prefHelper.username) {
                            // The removal is posted to the main looper, so it runs after
                            // forEachIndexed finishes, using the index seen during iteration. For
                            // example, likes [A, me, B] post a removal at index 1.
                            Handler(Looper.getMainLooper()).post { updateItem.likes.removeAt(index) }

                        }
                    }

                } else {
                    // Otherwise the review is marked liked and the user is put first in likes. A
                    // null user leaves likes unchanged.
                    updateItem.has_liked = true
                    if (newsFeedLikePojo.user != null) {
                        updateItem.likes.add(0, newsFeedLikePojo.user!!)
                    }
                }

                // The row is refreshed only when indexOf is still inside the current item count.
                if (itemCount > indexOf) {
                    notifyItemChanged(indexOf)
                }
            }
        }


    }

    fun setProductFromPDPAndReview(product: Product?) {
        this.product = product
    }
}
