/*
 * Holds the review rows of a RecyclerView and binds each one into a MoreReviewItems holder
 * inflated from item_more_review. Rows enter through addAll and leave through removeItem or
 * resetAdapter, while setItem and updateCantEdit change one matching row in place and redraw it.
 * The click listeners set during binding flip per-review flags (translated, full text, rating
 * arrow) in the shared list and then ask RecyclerView to rebind, so the holder redraws from those
 * flags. Each created holder gets the tooltip and share views, and each bind passes in the
 * product.
 */
package com.belvarel.soco.barcode.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.model.NewNewsFeedLikePojo
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.navdrawer.NewUserLikePojo
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.utils.TranslateAPI
import com.belvarel.soco.view.MoreReviewItems
import com.belvarel.soco.view.tooltip.ToolTipLayout

class MoreReviewAdapter(val tooltipContainerEx: ToolTipLayout, val shareLayout: LinearLayout?,
val product: Product?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for all rows; every mutating method here changes it first and then notifies
     * RecyclerView of the affected range.
     */
    private val userPojoList = arrayListOf<ReviewModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(mUserPojoList: ArrayList<ReviewModel>) {
        // The size before appending is the index of the first new row: with 5 rows and 3 added,
        // rows 5 to 7 are announced as inserted, while an empty list gets a full refresh instead.
        val newSize = this.userPojoList.size
        val newAddSize = mUserPojoList.size
        this.userPojoList.addAll(mUserPojoList)
        if (newSize != 0) {
            notifyItemRangeInserted(newSize, newAddSize)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return userPojoList.size
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This position is used while binding. Each click listener below reads the holder's
        // current position when tapped, so it acts on the row as it is now.
        val pos = holder.bindingAdapterPosition
        // onCreateViewHolder only ever builds MoreReviewItems, so this cast holds for every
        // holder.
        val resultHolder = holder as MoreReviewItems
        if (userPojoList.isEmpty()) {
            return
        }
        resultHolder.setProductFromPDP(product)
        val model = userPojoList[pos]
        // Read more redraws the row at its current position, and a holder that is no longer
        // attached (NO_POSITION) is ignored.
        resultHolder.setDataReviewScan(model, onReadMoreClick = {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) notifyItemChanged(pos)
        })
        resultHolder.txtTranslate.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Tapping translate on a row that is already translated shows the stored original text
            // again and clears the flag.
            if (userPojoList[pos].isTranslated) {
                resultHolder.review.text = userPojoList[pos].details
                userPojoList[pos].isTranslated = false
                notifyItemChanged(pos)
            } else {
                if (!userPojoList[pos].details.isNullOrEmpty()) {
                    // Requests a translation into "vi" with the source language detected; on
                    // success the result is stored in transalted so See more can show it later,
                    // and the row at the position captured at tap time is rebound.
                    TranslateAPI("auto", "vi",
                            userPojoList[pos].details)
                            .setTranslateListener(object : TranslateAPI.TranslateListener {
                                override fun onSuccess(translatedText: String) {
                                    resultHolder.review.setText(translatedText)
                                    userPojoList[pos].transalted = translatedText
                                    userPojoList[pos].isTranslated = true
                                    notifyItemChanged(pos)
                                }

                                override fun onFailure(ErrorText: String) {}
                            })
                }
            }
        }
        // The See more listener is only attached when the text at bind time is non-empty, and the
        // tap checks the text again before acting.
        if (!userPojoList[pos].details.isNullOrEmpty()) {
            resultHolder.linearSeeMore.setOnClickListener {
                val pos = holder.bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener

                if (!userPojoList[pos].details.isNullOrEmpty()) {
                    // Switches between full and short text, then shows the translated text if the
                    // row is currently translated and the original otherwise.
                    userPojoList[pos].isFullText = !userPojoList[pos].isFullText
                    if (userPojoList[pos].isTranslated) {
                        resultHolder.review.text = userPojoList[pos].transalted
                    } else {
                        resultHolder.review.text = userPojoList[pos].details
                    }
                    notifyDataSetChanged()
                }

            }
        }


        // Flips the rating arrow flag of the tapped review and rebinds every row.
        resultHolder.imgArrow.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            userPojoList[pos].isArrowRating = !userPojoList[pos].isArrowRating
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_more_review,
                parent,
                false)
        return MoreReviewItems(v, tooltipContainerEx, shareLayout)
    }

    /**
     * Removes the first row equal to item under ReviewModel equality; an item not in the list
     * changes nothing.
     */
    fun removeItem(item: ReviewModel) {
        val position = userPojoList.indexOf(item)
        if (position != -1) {
            userPojoList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetAdapter() {
        userPojoList.clear()
        notifyDataSetChanged()
    }

    /**
     * Toggles the like state of the review that matches the feed item's newsfeed_id, updating its
     * count and its likes list, then redraws that one row.
     */
    fun setItem(newsFeedLikePojo: NewNewsFeedLikePojo) {
        if (!userPojoList.isNullOrEmpty()) {
            // A bare ReviewModel that carries only newsfeed_id serves as the search key, so the
            // lookup finds a row only if ReviewModel equality matches on that field.
            val reviewFakeModel = ReviewModel()
            reviewFakeModel.newsfeed_id = newsFeedLikePojo.newsfeed_id

            // getting position
            val feedPosition = userPojoList.indexOf(reviewFakeModel)
            if (feedPosition == -1) return
            val get = userPojoList[feedPosition]
            get.newsfeed_id = newsFeedLikePojo.newsfeed_id
            val user = newsFeedLikePojo.user
            val likeUser = NewUserLikePojo("", "")
            likeUser.image = user?.image
            likeUser.userName = user?.usernameNew
            // The liking user is given a NewUserLikePojo with their image and username before
            // being removed from or added to likes.
            newsFeedLikePojo.user?.newUserLikePojo = likeUser
            // Unliking lowers the count but never below zero (3 becomes 2, 0 stays 0) and removes
            // the user from likes.
            if (get.has_liked == true) { // unliked
                if ((get.total_likes ?: 0) > 0) {
                    get.total_likes = get.total_likes!! - 1
                }

                get.has_liked = false
                get.likes.remove(newsFeedLikePojo.user)
            } else { // liked
                get.has_liked = true
                // Liking with a null count starts it at 1, otherwise it rises by one, and a
                // non-null user is inserted at the front of likes.
                if (get.total_likes != null) {
                    get.total_likes = get.total_likes!! + 1
                } else {
                    var count = 0
                    count++
                    get.total_likes = (count)
                }
                if (newsFeedLikePojo.user != null) {
                    get.likes.add(0, newsFeedLikePojo.user!!)
                }

            }
            if (itemCount > feedPosition) {
                this.notifyItemChanged(feedPosition)
            }
        }

    }

    /**
     * Marks the first review whose _id equals reviewID as not editable and redraws it; a null id
     * or no match does nothing.
     */
    fun updateCantEdit(reviewID: String?) {
        reviewID?.let { id ->
            val reviewModel = userPojoList.firstOrNull { it._id?.equals(id) ?: false }
            reviewModel?.let {
                it.is_editable = false
                notifyItemChanged(userPojoList.indexOf(it))
            }
        }
    }
}
