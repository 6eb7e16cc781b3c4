/*
 * Renders one product review from a ReviewPojo inside a card inflated from the shared timeline
 * layout. Each constructor calls init, which inflates the layout and builds the inner ViewHolder;
 * viewHolder is lateinit, so setData must not run before construction finishes. setData then fills
 * the author header, an averaged star rating, the product block, the review text with a see-more
 * toggle, up to five review photos that open a preview screen, a category label, and an overflow
 * menu. The reviewRating and count fields are working state for the rating average and are reset
 * on every setData call. Click listeners capture the pojo passed to setData, so the see-more
 * toggle reads and writes isFullText on that object.
 */
package com.belvarel.soco.soco.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.pojo.ReviewPojo
import com.belvarel.soco.ui.helper.activities.ImagePreviewActivity
import com.belvarel.soco.view.TextViewBrandon

/**
 * A FrameLayout subclass that can be created from code or from XML. All three constructors end in
 * the same init, so the card looks the same whichever path builds it.
 */
class ReviewMyJournalContent : FrameLayout {

    /**
     * Assigned once in init, after inflation. It is public, so outside code can reach the child
     * views directly.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * The constructor's context, kept for starting activities, loading images, reading strings and
     * sending analytics from listeners.
     */
    private lateinit var ctx: Context

    /**
     * Each constructor passes its arguments to the matching FrameLayout constructor and then calls
     * init. Any new constructor must also call init, or viewHolder stays uninitialised and setData
     * throws.
     */
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Running sum and number of the non-zero star scores used for the average in setData. Both are
     * zeroed before each computation, so values from an earlier review never leak into the next
     * one.
     */
    private var reviewRating = 0.0
    private var count = 0.0

    /**
     * Inflating with this as the root adds the card's views as children of this FrameLayout. The
     * ViewHolder is created last because its findViewById calls need those children to already
     * exist. The layout params make the card fill the parent's width and wrap its content's
     * height.
     */
    private fun init(context: Context) {
        ctx = context
        FrameLayout.inflate(context, R.layout.card_timeline_content, this)
        this.layoutParams = android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        viewHolder = ViewHolder(this)
    }

    /**
     * Builds a click listener that checks the URL only when the view is clicked. A null or empty
     * URL makes the click do nothing. Otherwise it opens ImagePreviewActivity with a one-item list
     * under "link_image" and position 0, so the preview always shows just that image.
     */
    private fun goImagePreview(imageUrl: String?): View.OnClickListener {
        return View.OnClickListener {
            imageUrl?.let {
                if (it.isNotEmpty()) {
                    val intent = Intent(ctx, ImagePreviewActivity::class.java)
                    intent.putExtra("position", 0)
                    val mImage = ArrayList<String>()
                    mImage.add(it)
                    intent.putStringArrayListExtra("link_image", mImage)
                    ctx.startActivity(intent)
                }
            }
        }
    }

    /**
     * Returns a listener that first logs a share analytics event, when it can, and then opens
     * sharing for body. The event is sent only when both the product and its name are non-null.
     * Its name holds the product id and the product name on two lines.
     */
    private fun goShare(body: String, newsFeedData: ReviewPojo?): View.OnClickListener {
        return View.OnClickListener {
            if (newsFeedData?.product != null) {
                if (newsFeedData.product?.name != null) {

                    val firebaseAnalyticsHelper = FirebaseAnalyticsHelper(ctx)
                    firebaseAnalyticsHelper.setId("SOCO:Share")
                    firebaseAnalyticsHelper.setName("Product ID: " + newsFeedData.product?.id + " \n" + "Product name: " + newsFeedData.product?.name)
                    firebaseAnalyticsHelper.sendEvent()

                }
            }

            // This runs whether or not the analytics event was sent, so sharing does not depend on
            // product data.
            Utils.goShare(ctx, body)
        }
    }


    /**
     * Binds one review to the card. A null pojo returns at once and leaves the previous content on
     * screen. The lint suppression covers AppCompatDrawableManager, a restricted AppCompat API
     * used for the see-more icon and the popup background.
     */
    @SuppressLint("RestrictedApi")
    fun setData(
        newsFeedPojo: ReviewPojo?
    ) {
        if (newsFeedPojo == null) {
            return
        }

        // The card layout is shared with other timeline cards, so the parts this review card does
        // not use are hidden on each bind.
        viewHolder.cliValue1.visibility = View.GONE
        viewHolder.containerPostAction.visibility = View.GONE
        viewHolder.linearReShare.visibility = View.GONE


        // data user timeline
        newsFeedPojo.user?.let {
            // The avatar comes from the user's image. The name line prefers fullName and uses
            // firstname only when fullName is null.
            ImageUtils.showImageRoundWithProfileAvatarWithHttpCheck(
                ctx, viewHolder.imgAvatarTimeline, it.image
            )
            if (it.fullName != null) {
                viewHolder.txtFullNameTimeline.text = it.fullName
            } else {
                viewHolder.txtFullNameTimeline.text = it.firstname
            }
        }

        // setViewReview shows the review section and hides the generic timeline section of the
        // shared layout.
        viewHolder.tvShareMsg.text = resources.getString(R.string.has_reshared_this_review)
        viewHolder.setViewReview()


        // The average counts only the star fields that are non-null and non-zero. A zero is
        // treated as not rated, not as a score of zero. For example, durability 4 and scent 5 with
        // the other seven null or 0 give count 2, reviewRating 9 and an average of 4.5.
        reviewRating = 0.0
        count = 0.0
        if (newsFeedPojo.starDurability != null && newsFeedPojo.starDurability != 0) {
            count += 1
            reviewRating += newsFeedPojo.starDurability!!
        }
        if (newsFeedPojo.starEffectiveness != null && newsFeedPojo.starEffectiveness != 0) {
            count += 1
            reviewRating += newsFeedPojo.starEffectiveness!!
        }
        if (newsFeedPojo.starEficiency != null && newsFeedPojo.starEficiency != 0) {
            count += 1
            reviewRating += newsFeedPojo.starEficiency!!
        }
        if (newsFeedPojo.starLongWear != null && newsFeedPojo.starLongWear != 0) {
            count += 1
            reviewRating += newsFeedPojo.starLongWear!!
        }
        if (newsFeedPojo.starPackaging != null && newsFeedPojo.starPackaging != 0) {
            count += 1
            reviewRating += newsFeedPojo.starPackaging!!
        }
        if (newsFeedPojo.starPigmentation != null && newsFeedPojo.starPigmentation != 0) {
            count += 1
            reviewRating += newsFeedPojo.starPigmentation!!
        }
        if (newsFeedPojo.starScent != null && newsFeedPojo.starScent != 0) {
            count += 1
            reviewRating += newsFeedPojo.starScent!!
        }
        if (newsFeedPojo.starTexture != null && newsFeedPojo.starTexture != 0) {
            count += 1
            reviewRating += newsFeedPojo.starTexture!!
        }
        if (newsFeedPojo.starValueForMoney != null && newsFeedPojo.starValueForMoney != 0) {
            count += 1
            reviewRating += newsFeedPojo.starValueForMoney!!
        }

        // The raw mean goes to Utils.roundFloat with 1 as its second argument, and the result
        // becomes a Float. Scores of 4, 5 and 5 pass 14/3 ≈ 4.667.
        val ratingReview = Utils.roundFloat((reviewRating / count).toFloat(), 1).toFloat()

        // The bar and the number beside it show the same value, so they cannot disagree.
        viewHolder.ratingBarReview.rating = ratingReview
        viewHolder.textRatingReview.text = ratingReview.toString()

        // The product block is filled only when a product exists. The photo comes from the first
        // product image. The product name is set only when that first image has a non-null URL, so
        // a product without images keeps whatever name text was already there. The share listener
        // is attached only in this branch.
        if (newsFeedPojo.product != null) {
            if (newsFeedPojo.product?.images != null && newsFeedPojo.product?.images!!.isNotEmpty()) {
                val url = newsFeedPojo.product?.images?.get(0)?.url
                url?.let {
                    ImageUtils.setImageByUrl(ctx, viewHolder.imgProductReview, url)
                    viewHolder.textDescReview.text = newsFeedPojo.product?.name
                }
            }
            viewHolder.textTitleReview.text = newsFeedPojo.product?.brand?.name
            // The shared text is a fixed prefix plus a link built from this review's id.
            val linkShare = " Check this out: https://share.example/s/" + newsFeedPojo.id

            viewHolder.imgShare.setOnClickListener(
                goShare(linkShare, newsFeedPojo)
            )
        }



        // Review text is written only when detail is non-empty. Otherwise the text view keeps its
        // previous content.
        if (newsFeedPojo.detail != null && newsFeedPojo.detail?.isNotEmpty() == true) {
            viewHolder.textReview.text = newsFeedPojo.detail
        }

        if (newsFeedPojo.createdAt != null && newsFeedPojo.createdAt?.isNotEmpty() == true) {
            // createdAt is non-null here because of the check above. Utils.timePost turns it into
            // the display string.
            viewHolder.txtTimePost.text = Utils.timePost(newsFeedPojo.createdAt!!)
        }


        val tvDetail = viewHolder.textReview

        // Toggles between a 3-line preview and the full text. State lives in
        // newsFeedPojo.isFullText, not in the view, so the expanded or collapsed choice stays with
        // the data object. The label and arrow icon are swapped to match. The text is reassigned
        // after maxLines changes, and the bottom padding is 16 pixels, not dp.
        viewHolder.linearSeeMore.setOnClickListener {
            if (newsFeedPojo.isFullText) {
                viewHolder.textViewSeeMore.text = ctx.resources?.getString(R.string.see_more)
                viewHolder.dropDown.setImageDrawable(
                    AppCompatDrawableManager.get().getDrawable(
                        context,
                        R.drawable.ic_shape_dark
                    )
                )
                tvDetail.maxLines = 3
                newsFeedPojo.isFullText = false
            } else {
                viewHolder.textViewSeeMore.text = ctx.resources?.getString(R.string.see_less)
                tvDetail.maxLines = Integer.MAX_VALUE
                viewHolder.dropDown.setImageDrawable(
                    AppCompatDrawableManager.get().getDrawable(
                        context,
                        R.drawable.ic_shapeimage_dark
                    )
                )
                newsFeedPojo.isFullText = true
            }
            tvDetail.text = newsFeedPojo.detail
            tvDetail.setPadding(0, 0, 0, 16)
        }

        // With at least one image, the strip is shown and slots 2 to 5 are hidden first. Each
        // branch below then loads and reveals only the slots it needs. Slot 1 is never hidden
        // here, so it keeps its existing visibility.
        if (newsFeedPojo.reviewImages != null && newsFeedPojo.reviewImages!!.isNotEmpty()) {
            viewHolder.horizontalImgReview.visibility = View.VISIBLE
            viewHolder.imgReview2.visibility = View.GONE
            viewHolder.imgReview3.visibility = View.GONE
            viewHolder.imgReview4.visibility = View.GONE
            viewHolder.imgReview5.visibility = View.GONE
            // The branch is chosen by exact list size. For example, three images fill slots 1 to 3
            // and leave 4 and 5 hidden. Every slot that is shown gets a listener that previews its
            // own image.
            when (newsFeedPojo.reviewImages?.size) {
                1 -> {
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview1,
                        newsFeedPojo.reviewImages?.get(0)?.name
                    )
                    viewHolder.imgReview1.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(0)?.name))
                }
                2 -> {
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview1,
                        newsFeedPojo.reviewImages?.get(0)?.name
                    )
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview2,
                        newsFeedPojo.reviewImages?.get(1)?.name
                    )
                    viewHolder.imgReview1.visibility = View.VISIBLE
                    viewHolder.imgReview2.visibility = View.VISIBLE
                    viewHolder.imgReview1.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(0)?.name))
                    viewHolder.imgReview2.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(1)?.name))
                }
                3 -> {
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview1,
                        newsFeedPojo.reviewImages?.get(0)?.name
                    )
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview2,
                        newsFeedPojo.reviewImages?.get(1)?.name
                    )
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview3,
                        newsFeedPojo.reviewImages?.get(2)?.name
                    )

                    viewHolder.imgReview1.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(0)?.name))
                    viewHolder.imgReview1.visibility = View.VISIBLE

                    viewHolder.imgReview2.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(1)?.name))
                    viewHolder.imgReview2.visibility = View.VISIBLE

                    viewHolder.imgReview3.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(2)?.name))
                    viewHolder.imgReview3.visibility = View.VISIBLE
                }
                4 -> {
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview1,
                        newsFeedPojo.reviewImages?.get(0)?.name
                    )
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview2,
                        newsFeedPojo.reviewImages?.get(1)?.name
                    )
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview3,
                        newsFeedPojo.reviewImages?.get(2)?.name
                    )
                    ImageUtils.setImageByUrl(
                        ctx, viewHolder.imgReview4,
                        newsFeedPojo.reviewImages?.get(3)?.name
                    )

                    viewHolder.imgReview2.visibility = View.GONE
                    viewHolder.imgReview2.visibility = View.GONE
                    viewHolder.imgReview2.visibility = View.GONE
                    viewHolder.imgReview2.visibility = View.GONE

                    // Slots 1 to 4 each get their own preview listener and are made visible. Slot
                    // 5 stays hidden from the reset above.
                    viewHolder.imgReview1.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(0)?.name))
                    viewHolder.imgReview1.visibility = View.VISIBLE

                    viewHolder.imgReview2.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(1)?.name))
                    viewHolder.imgReview2.visibility = View.VISIBLE

                    viewHolder.imgReview3.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(2)?.name))
                    viewHolder.imgReview3.visibility = View.VISIBLE

                    viewHolder.imgReview4.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(3)?.name))
                    viewHolder.imgReview4.visibility = View.VISIBLE
                }

                5 -> {
                    if (newsFeedPojo.reviewImages != null) {
                        // This local count is the number of images and is separate from the count
                        // field used for ratings. Each slot is loaded only when its index is in
                        // range and its name is non-empty, so a blank entry leaves that slot's
                        // current image unchanged.
                        val count = newsFeedPojo.reviewImages?.size ?: 0
                        if (count > 0) {
                            val url = newsFeedPojo.reviewImages?.get(0)?.name
                            if (!url.isNullOrEmpty()) {
                                ImageUtils.setImageByUrl(
                                    ctx, viewHolder.imgReview1,
                                    url
                                )
                            }
                        }

                        if (count > 1) {
                            val url = newsFeedPojo.reviewImages?.get(1)?.name
                            if (!url.isNullOrEmpty()) {
                                ImageUtils.setImageByUrl(
                                    ctx, viewHolder.imgReview2,
                                    url
                                )
                            }
                        }

                        if (count > 2) {
                            val url = newsFeedPojo.reviewImages?.get(2)?.name
                            if (!url.isNullOrEmpty()) {
                                ImageUtils.setImageByUrl(
                                    ctx, viewHolder.imgReview3,
                                    url
                                )
                            }
                        }

                        if (count > 3) {
                            val url = newsFeedPojo.reviewImages?.get(3)?.name
                            if (!url.isNullOrEmpty()) {
                                ImageUtils.setImageByUrl(
                                    ctx, viewHolder.imgReview4,
                                    url
                                )
                            }
                        }

                        if (count > 4) {
                            val url = newsFeedPojo.reviewImages?.get(4)?.name
                            if (!url.isNullOrEmpty()) {
                                ImageUtils.setImageByUrl(
                                    ctx, viewHolder.imgReview5,
                                    url
                                )
                            }
                        }
                    }
                    // All five slots are wired and shown even when a name was blank.
                    // goImagePreview ignores null or empty names at click time, so clicking a
                    // blank slot does nothing.
                    viewHolder.imgReview1.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(0)?.name))
                    viewHolder.imgReview1.visibility = View.VISIBLE

                    viewHolder.imgReview2.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(1)?.name))
                    viewHolder.imgReview2.visibility = View.VISIBLE

                    viewHolder.imgReview3.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(2)?.name))
                    viewHolder.imgReview3.visibility = View.VISIBLE

                    viewHolder.imgReview4.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(3)?.name))
                    viewHolder.imgReview4.visibility = View.VISIBLE

                    viewHolder.imgReview5.setOnClickListener(goImagePreview(newsFeedPojo.reviewImages?.get(4)?.name))
                    viewHolder.imgReview5.visibility = View.VISIBLE
                }
                else -> {
                    // Sizes above five reach this branch. The strip is hidden and none of the
                    // images are shown.
                    viewHolder.horizontalImgReview.visibility = View.GONE
                }
            }
        } else {
            viewHolder.horizontalImgReview.visibility = View.GONE
        }


        if (newsFeedPojo.reviewProductsAttributes != null && newsFeedPojo.reviewProductsAttributes!!.isNotEmpty()) {
            // The category comes only from the first attribute entry. A null anywhere in
            // productsAttributes, attributePojo or name hides the label.
            val categories: String? =
                newsFeedPojo.reviewProductsAttributes?.get(0)?.productsAttributes?.attributePojo?.name
            if (categories != null) {
                viewHolder.textCategoryReview.visibility = View.VISIBLE
                viewHolder.textCategoryReview.text = categories
            } else {
                viewHolder.textCategoryReview.visibility = View.GONE
            }
        } else {
            viewHolder.textCategoryReview.visibility = View.GONE
        }

        // Likes, comments, reshares, recommendation avatars and the trending badge all belong to
        // other card types, so they are hidden for this review card.
        viewHolder.linearRecommend.visibility = View.GONE
        viewHolder.imgOval1.visibility = View.GONE
        viewHolder.imageTrending.visibility = View.GONE
        viewHolder.imgAvatar1.visibility = View.GONE
        viewHolder.imgAvatar2.visibility = View.GONE
        viewHolder.imgAvatar3.visibility = View.GONE
        viewHolder.textCountLikes.visibility = View.GONE
        viewHolder.textLikes.visibility = View.GONE
        viewHolder.viewLine1.visibility = View.GONE
        viewHolder.textComments.visibility = View.GONE
        viewHolder.textReShares.visibility = View.GONE
        viewHolder.imgOval2.visibility = View.GONE

        // Each tap builds a new PopupMenuTimeline with the "journal_review" navigator and puts it
        // in a focusable PopupWindow 210 dp wide. The window is handed to the content through
        // setPopup. It uses a transparent background and the dialog animation, and it opens as a
        // drop-down below the tapped menu icon.
        viewHolder.imgMenu.setOnClickListener { view: View ->
            val navigator = "journal_review"
            val popupTimeline = PopupMenuTimeline(ctx, navigator)
            popupTimeline.setDataReviewJournal(newsFeedPojo, navigator)
            val mPopup = PopupWindow(popupTimeline, Utils.dp2px(210f), ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupTimeline.setPopup(mPopup)
            mPopup.animationStyle = android.R.style.Animation_Dialog
            mPopup.setBackgroundDrawable(AppCompatDrawableManager.get().getDrawable(ctx, R.drawable.transparent))
            mPopup.isOutsideTouchable = false
            mPopup.showAsDropDown(view)
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold view references. It looks up every child of the
     * inflated card once, in declaration order during construction. Because it is an inner class,
     * its init block can read the enclosing view's context.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * These three views are used only inside this holder, by init and setViewReview, and are
         * not exposed.
         */
        private var imagePost: AppCompatImageView = itemView.findViewById(R.id.image_post)
        private val linearReviewParent: LinearLayout =
            itemView.findViewById(R.id.linear_review_parent)
        private val linearTimelineContent: LinearLayout =
            itemView.findViewById(R.id.linear_timeline_content)

        /**
         * The public references below are the views that setData reads and writes.
         */
        val txtTimePost: TextViewBrandon = itemView.findViewById(R.id.txt_time_post)
        val txtFullNameTimeline: TextViewBrandon =
            itemView.findViewById(R.id.txt_full_name_timeline)
        val textCountLikes: TextViewBrandon = itemView.findViewById(R.id.text_count_likes_)
        val textLikes: TextViewBrandon = itemView.findViewById(R.id.text_likes_)
        val textComments: TextViewBrandon = itemView.findViewById(R.id.text_comments)
        val textReShares: TextViewBrandon = itemView.findViewById(R.id.text_reshares)
        val textReview: TextViewBrandon = itemView.findViewById(R.id.text_review)
        val textRatingReview: TextViewBrandon =
            itemView.findViewById(R.id.text_rating_review)
        val textTitleReview: TextViewBrandon = itemView.findViewById(R.id.text_title_review)
        val textDescReview: TextViewBrandon = itemView.findViewById(R.id.text_desc_review)
        val textCategoryReview: TextViewBrandon =
            itemView.findViewById(R.id.text_category_review)
        val tvShareMsg: TextViewBrandon = itemView.findViewById(R.id.tvShareMsg)
        val textViewSeeMore: TextViewBrandon = itemView.findViewById(R.id.textViewSeeMore)
        val imgAvatarTimeline: AppCompatImageView =
            itemView.findViewById(R.id.img_avatar_timeline)
        val imgAvatar1: AppCompatImageView = itemView.findViewById(R.id.img_avatar_1_)
        val imgAvatar2: AppCompatImageView = itemView.findViewById(R.id.img_avatar_2_)
        val imgAvatar3: AppCompatImageView = itemView.findViewById(R.id.img_avatar_3_)
        val imgShare: AppCompatImageView = itemView.findViewById(R.id.img_share_)
        val imgOval1: AppCompatImageView = itemView.findViewById(R.id.img_oval_1)
        val imageTrending: AppCompatImageView = itemView.findViewById(R.id.image_trending)
        val imgProductReview: AppCompatImageView =
            itemView.findViewById(R.id.img_product_review)
        val imgOval2: AppCompatImageView = itemView.findViewById(R.id.img_oval_2)
        val imgReview1: AppCompatImageView = itemView.findViewById(R.id.img_review_1)
        val imgReview2: AppCompatImageView = itemView.findViewById(R.id.img_review_2)
        val imgReview3: AppCompatImageView = itemView.findViewById(R.id.img_review_3)
        val imgReview4: AppCompatImageView = itemView.findViewById(R.id.img_review_4)
        val imgReview5: AppCompatImageView = itemView.findViewById(R.id.img_review_5)
        val dropDown: AppCompatImageView = itemView.findViewById(R.id.dropDown)
        val linearReShare: LinearLayout = itemView.findViewById(R.id.linear_reshare)
        val linearRecommend: LinearLayout = itemView.findViewById(R.id.linear_recommend)
        val linearSeeMore: LinearLayout = itemView.findViewById(R.id.linear_see_more)
        val ratingBarReview: RatingBar = itemView.findViewById(R.id.rating_bar_review)
        val viewLine1: View = itemView.findViewById(R.id.view_line_1)
        val horizontalImgReview: HorizontalScrollView =
            itemView.findViewById(R.id.horizontal_img_review)
        val containerPostAction: View = itemView.findViewById(R.id.containerPostAction)
        val cliValue1: TextViewBrandon = itemView.findViewById(R.id.cliValue1)
        val imgMenu: AppCompatImageView = itemView.findViewById(R.id.img_menu)


        /**
         * Runs once per card, not on every bind. The like count and label start hidden. The post
         * image height is screen width × 9 / 16 in integer math, so a screen 1080 pixels wide
         * gives 9720 / 16 = 607 pixels.
         */
        init {
            textCountLikes.visibility = View.GONE
            textLikes.visibility = View.GONE

            // 16:9 post image across the full screen width
            imagePost.layoutParams.height = Utils.getDeviceScreenWidth(context) * 9 / 16

        }


        /**
         * Shows the review section and hides the generic timeline section. Both sections live in
         * the same inflated layout.
         */
        fun setViewReview() {
            linearReviewParent.visibility = View.VISIBLE
            linearTimelineContent.visibility = View.GONE
        }


    }

}
