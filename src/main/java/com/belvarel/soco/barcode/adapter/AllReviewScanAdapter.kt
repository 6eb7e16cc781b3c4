/*
 * Shows a list of ReviewModel rows in RecentReviewItems holders and lets each row be translated,
 * expanded, have its rating view toggled and be liked or unliked. The list passed in is stored as
 * is, and every change writes to it in place. Clicks flip flags on the model and then notify, so
 * the holder redraws the row from those flags. When the last row binds, a lazy-load listener, if
 * one is set, is asked for more items.
 */
package com.belvarel.soco.barcode.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.adapter.LazyLoaderRecycleAdapterListener
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.UserPojo
import com.belvarel.soco.model.navdrawer.NewUserLikePojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.TranslateAPI
import com.belvarel.soco.view.RecentReviewItems
import com.belvarel.soco.view.tooltip.ToolTipLayout

class AllReviewScanAdapter(
    var userPojoList: ArrayList<ReviewModel>,
    private val fromClassValue: String = "",
    val tooltipContainerEx: ToolTipLayout,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set through setLazyLoaderAdapterListener; while it is null, binding never asks for more
     * items.
     */
    private var lazyLoaderRecycleAdapterListener: LazyLoaderRecycleAdapterListener? = null
    /**
     * Set only by the secondary constructor and otherwise null; it is handed to every holder made
     * in onCreateViewHolder.
     */
    private var shareLayout: LinearLayout? = null
    /**
     * Passed to each holder on bind; it stays null unless the secondary constructor supplied it.
     */
    private var product :Product?= null

    constructor(userPojoList: ArrayList<ReviewModel>,
                fromClassValue: String = "",
                tooltipContainerEx: ToolTipLayout, inflatedLL: LinearLayout, product: Product?) : this(userPojoList, fromClassValue, tooltipContainerEx) {
        this.shareLayout = inflatedLL
        this.product = product
    }
    override fun getItemCount(): Int {
        return userPojoList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Listeners below read the holder's position again when they fire, so they act on the
        // row it shows at that moment.
        val position = holder.bindingAdapterPosition
        // With 10 rows, binding position 9 fires load-more. It fires again every time the last row
        // is rebound, for example after notifyItemChanged.
        if (lazyLoaderRecycleAdapterListener != null && position + 1 == itemCount) {
            lazyLoaderRecycleAdapterListener!!.onRecycleAdapterLoadMore(position, null, null)
        }
        // The cast holds because onCreateViewHolder only ever creates RecentReviewItems.
        val holderRecentReviewItems = holder as RecentReviewItems

        if (!userPojoList.isEmpty()) {
            // The holder's callback looks up the row's current position and redraws only that row,
            // skipping holders that are no longer bound.
            holderRecentReviewItems.setDataReviewScan(userPojoList[position]){
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) notifyItemChanged(position)
            }




                holderRecentReviewItems.setProductFromPDP(product)
                holderRecentReviewItems.txtTranslate.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The translate button toggles: a translated row goes back to its original
                    // details and clears the flag.
                    val isTranslated = userPojoList[position].isTranslated
                    if (isTranslated){
                        holderRecentReviewItems.review.text = userPojoList[position].details
                        userPojoList[position].isTranslated = false
                        notifyItemChanged(position)
                    }else{
                        if (userPojoList[position].details.isNullOrEmpty())return@setOnClickListener
                        // Translates details from an auto-detected language into "vi". The
                        // position is captured at click time and reused when the result arrives.
                        TranslateAPI("auto", "vi", userPojoList[position].details).setTranslateListener(object : TranslateAPI.TranslateListener{
                            override fun onSuccess(translatedText: String) {
                                holderRecentReviewItems.review.text = translatedText
                                // The list may shrink before the async result comes back, so the
                                // index is checked before the translation is stored on the model.
                                if (userPojoList.size > position){
                                    userPojoList[position].transalted = translatedText
                                    userPojoList[position].isTranslated = true
                                    notifyItemChanged(position)
                                }
                            }

                            // On failure the text and flags are left unchanged.
                            override fun onFailure(ErrorText: String) {

                            }
                        })
                    }

                }
            // The see-more listener is attached only to rows that have details to expand.
            if (userPojoList[position].details.isNullOrEmpty().not()){
                holderRecentReviewItems.linearSeeMore.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    if(userPojoList[position].details.isNullOrEmpty())return@setOnClickListener
                    // Flips isFullText and then rebinds every row, so the holder applies the new
                    // length together with the translated or original text.
                    userPojoList[position].isFullText = userPojoList[position].isFullText.not()
                    if (userPojoList[position].isTranslated){
                        holderRecentReviewItems.review.text  = userPojoList[position].transalted
                    }else{
                        holderRecentReviewItems.review.text  = userPojoList[position].details
                    }
                    notifyDataSetChanged()
                }
            }
            holderRecentReviewItems.ratingsViewLL.setOnClickListener {
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Toggles the rating arrow state and rebinds every row so the holder can show it.
                userPojoList[position].isArrowRating = !userPojoList[position].isArrowRating
                notifyDataSetChanged()
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.recent_review_items, parent, false)
        return RecentReviewItems(view,fromClassValue,tooltipContainerEx,shareLayout)
    }

    /**
     * Finds the row with ReviewModel's equals; an item not in the list is ignored.
     */
    fun removeItem(item: ReviewModel) {
        val index = userPojoList.indexOf(item)
        if (index == -1) return
        userPojoList.removeAt(index)
        notifyItemRemoved(index)
    }

    fun setItem(newsFeedLikePojo: NewNewsFeedLikePojo){

            if (userPojoList.isNotEmpty()){
                // Builds a probe ReviewModel that holds only newsfeed_id and relies on
                // ReviewModel's equals to find the matching row. A result of -1 leaves everything
                // unchanged.
                val item = userPojoList.indexOf(ReviewModel().apply { newsfeed_id = newsFeedLikePojo.newsfeed_id })
                if (item == -1) return
                userPojoList[item].newsfeed_id = newsFeedLikePojo.newsfeed_id
                // Attaches a NewUserLikePojo, made from the user's image and username, to the
                // liking user before that user is added to likes.
                val newUserArrayListPojo = NewUserLikePojo("","")
                newUserArrayListPojo.image = newsFeedLikePojo.user?.image
                newUserArrayListPojo.userName = newsFeedLikePojo.user?.usernameNew
                newsFeedLikePojo.user?.newUserLikePojo = newUserArrayListPojo

                // A null has_liked counts as not liked. Liking turns a null total_likes into 1 and
                // 4 into 5.
                if (userPojoList[item].has_liked == null || userPojoList[item].has_liked == false){
                    userPojoList[item].has_liked = true

                    if (userPojoList[item].total_likes == null){
                        userPojoList[item].total_likes = (userPojoList[item].total_likes?:0) + 1
                    }else{
                        userPojoList[item].total_likes = userPojoList[item].total_likes!! + 1
                    }
                    if (newsFeedLikePojo.user != null){
                        // The new liker is placed first in the likes list.
                        userPojoList[item].likes.add(0,newsFeedLikePojo.user!!)
                    }
                }else{
                    // Unliking never drops the count below zero: 3 becomes 2, and 0 stays 0.
                    if ((userPojoList[item].total_likes?:0) > 0){
                        userPojoList[item].total_likes = userPojoList[item].total_likes!! - 1

                    }
                    userPojoList[item].has_liked = false
                    // Removal depends on the equals of the user object, so only an equal user is
                    // taken out of likes.
                    userPojoList[item].likes.remove(newsFeedLikePojo.user)
                }

                // Only a row index inside the current count is notified.
                if (itemCount > item){
                    notifyItemChanged(item)
                }

            }

    }

    fun setLazyLoaderAdapterListener(lazyLoaderRecycleAdapterListener: LazyLoaderRecycleAdapterListener?) {
        this.lazyLoaderRecycleAdapterListener = lazyLoaderRecycleAdapterListener
    }

    fun updateCantEdit(reviewId: String?) {
        if(reviewId == null) return;
        // Only the first row with a matching _id is marked not editable and redrawn; a null id
        // returns before any lookup.
        userPojoList.find { it._id == reviewId }?.apply {
            this.is_editable = false
            notifyItemChanged(userPojoList.indexOf(this))
        }
    }

}
