package com.belvarel.soco.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dinuscxj.ellipsize.EllipsizeTextView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.KeyValue
import com.belvarel.soco.model.ReviewModel
import com.belvarel.soco.model.pojo.NewsFeedPojo

/**
 * Row holder for a recent review. Every lateinit field, including ctx and ratingList, must be
 * assigned before any bind or click method runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class RecentReviewItems(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var ctx: Context
    private lateinit var view: View
    lateinit var review: EllipsizeTextView
    private lateinit var three_dots_img: AppCompatImageView
    private lateinit var textViewSeeMore: TextView
    private lateinit var imgLike: AppCompatImageView
    private lateinit var txtHelpful: TextView
    lateinit var helpfulLayout: LinearLayout
    private lateinit var edit_delete_info_scan_ll: LinearLayout
    private lateinit var img_information_scan: AppCompatImageView
    private lateinit var editDate: TextView
    private lateinit var ratingList: ArrayList<KeyValue>
    private lateinit var shareLayout: LinearLayout

    @SuppressLint("SetTextI18n")
    fun openEditDialog(newsFeedPojo: NewsFeedPojo, onAppBuyClick: () -> Unit?, onSmartBuyClick: () -> Unit?) {
        ctx.customDialog(
            owner = null,
            isForEdit = true,
            newsFeedPojo,
            ctx as Activity,
            true,
            onAppBuyClick,
            onSmartBuyClick
        ) { isFromEdit, pojo, isSaved ->
            if (isFromEdit && pojo != null) {
                ctx.clearAllHashMap()
                // The card's fields are copied from the edited product only after this status call
                // reports success. On failure the row keeps its old text. A null id is sent as an
                // empty string.
                ctx.openReviewStatusMobile(newsFeedPojo.id ?: "") { isSuccess ->
                    if (isSuccess) {
                        EventsManager.setGenericEvent("BTN_REVIEWED_EDITED")
                        newsFeedPojo.review = pojo.review
                        newsFeedPojo.productDesc = pojo.name
                        newsFeedPojo.products = pojo.products
                        newsFeedPojo.product = pojo
                        // Only this row is rebound, and its position is read when the callback
                        // fires rather than when the dialog opened.
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }
            }

        }
    }

    interface HelpfulClickListener {
        /**
         * isFromPager defaults to false, so callers outside a pager may omit it.
         */
        fun helpfulCLick(position: Int, id: String, isFromPager: Boolean = false)
    }

    interface BookmarkClickListener {
        fun bookmarkCLick(position: Int, id: String)
    }

    private fun setShareLayoutClickAction(reviewModelPojo: ReviewModel) {
        shareLayout.setOnClickListener {
            ctx.shareFile(false, shareText = reviewModelPojo.product?.getShareUrl())
        }
    }

    /**
     * A null or negative total_likes is shown as 0, and a null has_liked is drawn as not liked.
     */
    private fun setHelpFullListener(reviewModelPojo: ReviewModel) {
        var totalLiked = reviewModelPojo.total_likes
        if (totalLiked == null || totalLiked <= 0)
            totalLiked = 0
        txtHelpful.text = ctx.getString(R.string.helpful_count, totalLiked.toString())
        if (reviewModelPojo.has_liked != null && reviewModelPojo.has_liked!!) {
            imgLike.setImageResource(R.drawable.ic_thumb_fill_review)
            txtHelpful.setTextColor(ContextCompat.getColor(this.ctx, R.color.colorRosePink))
        } else {
            imgLike.setImageResource(R.drawable.ic_thumb_up_review)
            txtHelpful.setTextColor(ContextCompat.getColor(this.ctx, R.color.colorWarmGray))

        }
        // Every tap goes through checkLoginOrIntent. callBack takes the liked row back to unliked
        // (outline thumb, has_liked false, delete request). cancelBack marks it liked (filled
        // thumb, has_liked true, create request).
        helpfulLayout.setOnClickListener {
            ctx.checkLoginOrIntent(reviewModelPojo, PluralsConstant.BTN_HELPFUL_NEWS,
                callBack = {
                    txtHelpful.setTextColor(ContextCompat.getColor(this.ctx, R.color.colorWarmGray))
                    imgLike.animate().scaleX(0.01f).start()
                    imgLike.animate().scaleY(0.01f).withEndAction {
                        imgLike.animate().scaleX(1f).start()
                        imgLike.animate().scaleY(1f).start()
                        if (txtHelpful.text.toString().contains("Helpful"))
                            txtHelpful.text = ctx.getString(R.string.helpful)
                        imgLike.setImageResource(R.drawable.ic_thumb_up_review)
                        reviewModelPojo.has_liked = false
                        reviewModelPojo.total_likes =
                            (if (!txtHelpful.text.toString().contains("Helpful")) {
                                reviewModelPojo.total_likes!!.minus(1)
                            } else {
                                1
                            })
                        ctx.clearAllHashMap()
                        reviewModelPojo.owner_username?.let {
                            ctx.userDistinctId(
                                it, false,
                                Utils.encodeId(reviewModelPojo.id ?: "")
                            )
                        }

                        // The write-back into listItem is guarded so a position past the list's
                        // end never indexes it.
                        if (bindingAdapterPosition < reviewModelPojo.listItem?.size!!) {
                            reviewModelPojo.listItem!![bindingAdapterPosition] =
                                reviewModelPojo
                        }
                        notifyItemChanged(bindingAdapterPosition)
                        // The delete request is sent only after the shrink animation ends.
                        Utils.hitDeleteAPICall(
                            Utils.encodeId(reviewModelPojo.id ?: ""),
                            reviewModelPojo.api_type!!
                        )
                    }?.start()
                },
                cancelBack = {
                    txtHelpful.setTextColor(
                        ContextCompat.getColor(
                            this.ctx,
                            R.color.colorRosePink
                        )
                    )
                    imgLike.animate().scaleX(0.01f).start()
                    imgLike.animate().scaleY(0.01f).start()
                    imgLike.animate().scaleY(1f).withEndAction {
                        imgLike.animate().scaleX(1f).start()
                        imgLike.setImageResource(R.drawable.ic_thumb_fill_review)
                        reviewModelPojo.has_liked = true
                        reviewModelPojo.total_likes = (if (!txtHelpful.text.toString()
                                .contains("Helpful")
                        ) {
                            reviewModelPojo.total_likes!!.plus(1)
                        } else {
                            1
                        })
                        ctx.clearAllHashMap()
                        ctx.userDistinctId(
                            reviewModelPojo.owner_username!!, true,
                            Utils.encodeId(reviewModelPojo.id ?: "")
                        )
                        if (bindingAdapterPosition < reviewModelPojo.listItem?.size!!) {

                            reviewModelPojo.listItem?.set(bindingAdapterPosition, reviewModelPojo)
                        }
                        notifyItemChanged(bindingAdapterPosition)
                    }?.start()
                    Utils.hitCreateAPICall(
                        Utils.encodeId(reviewModelPojo.id ?: ""),
                        reviewModelPojo.api_type!!
                    )
                }
            )
        }
    }

    /**
     * The ellipsized spannable is set first. When details is non-empty it is replaced by the
     * translated or plain text below.
     */
    private fun setReviewData(newsFeedPojo: NewsFeedPojo, onReadMoreClick: () -> Unit) {
        this.review.setEllipsizeText(
            ellipsizeSpannable(
                newsFeedPojo.review?.source,
                newsFeedPojo.review?.isTranslated
            ) {
                onReadMoreClick.invoke()
            }, 0
        )

        // Without LinkMovementMethod the ClickableSpan from ellipsizeSpannable would not receive
        // taps.
        review.movementMethod = LinkMovementMethod.getInstance()
        if (!newsFeedPojo.review?.details.isNullOrEmpty()) {
            if (newsFeedPojo.review != null && newsFeedPojo.review!!.isTranslated) {
                review.text = newsFeedPojo.review?.transalted
            } else {
                review.text = newsFeedPojo.review?.details
            }
            // isFullText keeps the expanded state. Lines are unlimited and "see more" is hidden,
            // otherwise the text is capped at 4 lines. The flag is written back so the next bind
            // keeps the same state.
            if (newsFeedPojo.review != null && newsFeedPojo.review!!.isFullText) {
                this.textViewSeeMore.visibility = View.GONE
                review.maxLines = Int.MAX_VALUE
                if (newsFeedPojo.review != null) {
                    newsFeedPojo.review!!.isFullText = true
                }
            } else {
                review.maxLines = 4
                if (newsFeedPojo.review != null) {
                    newsFeedPojo.review!!.isFullText = false
                }
            }
            // setPadding takes pixels, so this is 16px and not 16dp.
            review.setPadding(0, 0, 0, 16)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setEditDeleteAction(newsFeedPojo: NewsFeedPojo) {
        if (BaseApplication.prefHelper.isLoggedIn()) {
            // The owner match ignores case. A missing owner name becomes "", and a null stored
            // username never equals it.
            val username = BaseApplication.prefHelper.username?.lowercase()
            val ownerName = newsFeedPojo.owner?.username ?: ""
            if (ownerName.equals(username, true)) {
                edit_delete_info_scan_ll.visibility = View.VISIBLE
                img_information_scan.visibility = View.GONE

                setEditForSameCountry(newsFeedPojo.review?.source)

                // A non-editable review shows "(<edited-at label> <date>)". An editable one hides
                // the date.
                if (newsFeedPojo.review?.isEditable == true) {
                    editDate.visibility = View.GONE
                } else {
                    editDate.visibility = View.VISIBLE
                    var editedText = ctx.resources.getString(R.string.editedat)
                    val date = Utils.getDateFromTimeStampForVoucher(newsFeedPojo.review?.updatedAt ?: "")
                    editedText = "$editedText $date"
                    editDate.text = "($editedText)"
                }
                if (newsFeedPojo.owner != null) {
                    setUpDeleteReviewed(newsFeedPojo)
                }
            } else {
                // Other users' reviews show the info icon and hide the three-dots menu.
                img_information_scan.visibility = View.VISIBLE
                edit_delete_info_scan_ll.visibility = View.VISIBLE
                three_dots_img.visibility = View.GONE
            }
        } else {
            edit_delete_info_scan_ll.visibility = View.GONE
        }
        // This listener is attached whatever the login state is.
        img_information_scan.setOnClickListener {
            val view = View.inflate(ctx, R.layout.bubble_info_window, null)
            val text = view.findViewById(R.id.tvSample) as TextView
            val count = view.findViewById(R.id.txtCount) as TextView
            text.text = ctx.getString(R.string.review_from_edit_info)
            count.text = dateFormat(newsFeedPojo.review?.pin!!.toLong())
            CustomInfoWindow.showBubbleTooltip(ctx, it, view)
        }
    }

    /**
     * Builds the review text plus a trailing link. Translated text is kept whole and followed by "
     * " and the "see less" label. Untranslated text over 150 chars is cut to its first 150, passed
     * through removeSpace, then given "read more". For example, a 200-char review shows 150 chars
     * and the link. Shorter text gets an empty link, so both spans cover a zero-length range.
     */
    private fun ellipsizeSpannable(
        value: String?,
        isTranslated: Boolean?,
        onReadMoreClick: () -> Unit
    ): SpannableString {
        var seeMore = ""
        val striped: String?
        if (isTranslated == true) {
            striped = value
            seeMore = " " + ctx.getString(R.string.see_less)
        } else {
            // A null value counts as length 0, so it is never cut.
            if (value?.length ?: 0 > 150) {
                striped = value?.substring(0, 150)
                    .removeSpace()
                seeMore = ctx.getString(R.string.app_24_read_more)
            } else {
                striped = value
            }
        }

        val seeMoreSpanner = SpannableString(seeMore)
        seeMoreSpanner.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(ctx, R.color.readMoreColor)), 0, seeMore.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The clickable span is inclusive at both ends, while the colour span is exclusive.
        seeMoreSpanner.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onReadMoreClick.invoke()
                }
            }, 0, seeMore.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val spanner2 = SpannableString(striped)
        return TextUtils.concat(spanner2, seeMoreSpanner) as SpannableString
    }

    /**
     * Rebuilds ratingList from scratch on each call, in the order the categories are checked
     * below. Only categories with a star value above 0 count toward the sum i and the count j.
     * Example: durability 4 and scent 5 with all others null or 0 give i = 9 and j = 2, and
     * parseRating receives 4.5.
     */
    private fun calculateRating(reviewModelPojo: ReviewModel): Float {
        var i = 0
        var j = 0
        ratingList.clear()
        if (reviewModelPojo.star_durability != null && reviewModelPojo.star_durability!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_durability!!.toInt()
            ratingList.add(KeyValue("Durability", reviewModelPojo.star_durability.toString()))
        }
        if (reviewModelPojo.star_effectiveness != null && reviewModelPojo.star_effectiveness!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_effectiveness!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.effectiveness),
                    reviewModelPojo.star_effectiveness.toString()
                )
            )
        }
        if (reviewModelPojo.star_eficiency != null && reviewModelPojo.star_eficiency!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_eficiency!!.toInt()
            ratingList.add(KeyValue("Eficiency", reviewModelPojo.star_eficiency.toString()))
        }
        if (reviewModelPojo.star_long_wear != null && reviewModelPojo.star_long_wear!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_long_wear!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.long_wear),
                    reviewModelPojo.star_long_wear.toString()
                )
            )
        }
        if (reviewModelPojo.star_packaging != null && reviewModelPojo.star_packaging!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_packaging!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.packaging),
                    reviewModelPojo.star_packaging.toString()
                )
            )
        }

        if (reviewModelPojo.star_pigmentation != null && reviewModelPojo.star_pigmentation!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_pigmentation!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.pigmentation),
                    reviewModelPojo.star_pigmentation.toString()
                )
            )
        }
        if (reviewModelPojo.star_scent != null && reviewModelPojo.star_scent!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_scent!!.toInt()
            ratingList.add(KeyValue("Scent", reviewModelPojo.star_scent.toString()))
        }
        if (reviewModelPojo.star_texture != null && reviewModelPojo.star_texture!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_texture!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.texture),
                    reviewModelPojo.star_texture.toString()
                )
            )
        }
        if (reviewModelPojo.star_value_for_money != null && reviewModelPojo.star_value_for_money!!.toInt() > 0) {
            j++
            i += reviewModelPojo.star_value_for_money!!.toInt()
            ratingList.add(
                KeyValue(
                    ctx.getString(R.string.value_money),
                    reviewModelPojo.star_value_for_money.toString()
                )
            )
        }
        // Average over the categories that were actually rated
        return if (j == 0) 0F else this.parseRating(i.toFloat() / j)
    }
}
