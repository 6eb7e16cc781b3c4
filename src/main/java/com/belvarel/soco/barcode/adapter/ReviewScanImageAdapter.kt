/*
 * Shows review photo thumbnails in a RecyclerView and opens AllReviewPhotosActivity on the photo
 * that is tapped. The constructor's type picks one of three layouts and is returned as the view
 * type for every row, so onCreateViewHolder inflates one layout and onBindViewHolder casts the
 * holder to the matching class. getItemCount caps how many rows are shown for each type. Binding
 * loads each image through ImageUtils and sets click handlers, which send the reviewer fields from
 * the constructor and the whole copied list in an Intent. In the scan layout, the fifth thumbnail
 * carries an overlay counting the photos that are not shown.
 */
package com.belvarel.soco.barcode.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.AllReviewPhotosActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.ReviewImages
import com.belvarel.soco.view.tooltip.ToolTipLayout

class ReviewScanImageAdapter(
    private val context: Context, private var userPojoList: List<ReviewImages>,
    private val firstName: String?,
    private val created_at: String? = "",
    private val image: String?,
    private val level_name: String?, val type: Int, val toolTip: ToolTipLayout? = null,
    val isExpertReviewer: Boolean? = false, val expertRole: String? = ""
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var lastname: String? = null
    /**
     * ArrayList copy of the list, because putParcelableArrayListExtra needs an ArrayList; it is
     * sent whole, so the photo screen gets every image, including those past the row cap.
     */
    private var userPojoListData: ArrayList<ReviewImages>? = ArrayList(userPojoList)
    private val imageUtils : ImageUtils = ImageUtils()

    /**
     * Values for the constructor's type, which is also returned as the view type of every row.
     */
    companion object {
        const val PRODUCT_DETAIL_REVIEW_IMAGE = 1
        const val REVIEW_DETAIL_REVIEW_IMAGE = 2
        const val REVIEW_SCAN_IMAGE = 3
    }

    /**
     * position is sent as selected_image_id; it matches the index in the full list because the
     * rows shown are always the first N entries of that list.
     */
    private fun imageReviewClickListener(position: Int) {
        val intent = Intent(context, AllReviewPhotosActivity::class.java)
        intent.putExtra("firstName", firstName)
        intent.putExtra("lastname", lastname)
        intent.putExtra("created_at", created_at)
        intent.putExtra("image", image)
        intent.putExtra("level_name", level_name)
        intent.putExtra("isExpertReviewer", isExpertReviewer)
        intent.putExtra("expertRole", expertRole)
        intent.putParcelableArrayListExtra("userImagePojo", userPojoListData)
        intent.putExtra("selected_image_id", position)
        context.startActivity(intent)
    }

    /**
     * Holds the scan holder most recently bound; the click lambdas capture position, so each
     * handler still opens its own row's photo.
     */
    internal var viewHolder: ReviewScanImageAdapter.ViewHolder? = null

    /**
     * A tooltip that is still shown is dismissed before the photo screen starts; only taps on the
     * scan layout go through here.
     */
    private fun openImageDetail(position: Int) {
        if (toolTip != null && toolTip.isShown) {
            if (toolTip != null) {
                toolTip.dismiss(true)
            }
        }
        imageReviewClickListener(position)
    }

    /**
     * Example with 7 images: both detail types show 3 rows, the scan type shows 5, and any other
     * type shows all 7.
     */
    override fun getItemCount(): Int {
        return when (type) {
            PRODUCT_DETAIL_REVIEW_IMAGE, REVIEW_DETAIL_REVIEW_IMAGE -> {
                if (userPojoList.size > 3) {
                    return 3
                }
                userPojoList.size
            }
            REVIEW_SCAN_IMAGE -> {
                if (userPojoList.size <= 5) {
                    return userPojoList.size
                }
                5
            }
            else -> {
                userPojoList.size
            }
        }
    }

    /**
     * Every row has the same view type, so RecyclerView never hands a holder of one layout to
     * another type.
     */
    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            PRODUCT_DETAIL_REVIEW_IMAGE -> {
                val reviewImageViewHolder = holder as PDPReviewViewHolder

                imageUtils.roundedCornerImage(
                    context, reviewImageViewHolder.pdpReviewImageView,
                    userPojoList[position].name, 5, R.drawable.avatar_soco
                )

                // isClicked is set when the row is bound, not when it is tapped.
                userPojoList[position].isClicked = true
                reviewImageViewHolder.pdpReviewImageView.setOnClickListener {
                    imageReviewClickListener(position)
                }
            }
            REVIEW_DETAIL_REVIEW_IMAGE -> {
                val reviewImageViewHolder = holder as PDPReviewViewHolder
                imageUtils.roundedCornerImage(
                    context, reviewImageViewHolder.pdpReviewImageView,
                    userPojoList[position].name, 5, R.drawable.avatar_soco
                )

                userPojoList[position].isClicked = true
                reviewImageViewHolder.pdpReviewImageView.setOnClickListener {
                    imageReviewClickListener(position)
                }
            }
            REVIEW_SCAN_IMAGE -> {
                // This cast holds because onCreateViewHolder builds a ViewHolder for this type.
                viewHolder = holder as ReviewScanImageAdapter.ViewHolder

                imageUtils.roundedCustomImageSize(
                    context, viewHolder!!.imageReview,
                    userPojoList[position].name,8,  R.drawable.ic_default_product_2
                )

                userPojoList[position].isClicked = true
                viewHolder?.imageReview?.setOnClickListener {
                    openImageDetail(position)
                }
                viewHolder?.overlayImageReview?.setOnClickListener {
                    openImageDetail(position)
                }

                // The overlay goes only on the last visible slot (index 4) when the list has more
                // than five images. Example: 8 images gives "+3" on the fifth thumbnail.
                if(userPojoListData != null && userPojoListData?.size!! > 5 && position == 4) {
                    viewHolder!!.overlayImageReview.visibility = View.VISIBLE
                    viewHolder!!.extraCountText.visibility = View.VISIBLE
                    val extraImages = userPojoListData?.size!! - 5
                    viewHolder!!.extraCountText.text = "+$extraImages"
                } else {
                    // Holders are recycled, so the overlay and count must be hidden again, or a
                    // reused holder would keep a stale "+N".
                    viewHolder!!.overlayImageReview.visibility = View.GONE
                    viewHolder!!.extraCountText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Both detail types share one layout. An unknown type falls back to the scan layout, but
     * onBindViewHolder has no branch for it, so those rows stay as they were inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PRODUCT_DETAIL_REVIEW_IMAGE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pdp_review_card_image_item_list, parent, false
                    )
                PDPReviewViewHolder(view)
            }
            REVIEW_DETAIL_REVIEW_IMAGE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.pdp_review_card_image_item_list, parent, false
                    )
                PDPReviewViewHolder(view)
            }
            REVIEW_SCAN_IMAGE -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.review_image_item_list, parent, false)
                ViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.review_image_item_list, parent, false)
                ViewHolder(view)
            }
        }
    }

    /**
     * Holder for the scan layout: the thumbnail, a clickable overlay image over it, and the
     * extra-count text.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var imageReview: AppCompatImageView =
            itemView.findViewById(R.id.imageReview)
        internal var overlayImageReview: AppCompatImageView =
            itemView.findViewById(R.id.overlayImageReview)
        internal var extraCountText: TextView =
            itemView.findViewById(R.id.extraCountText)
    }

    /**
     * Holder shared by both detail types, which show a single rounded image per row.
     */
    inner class PDPReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var pdpReviewImageView: AppCompatImageView =
            itemView.findViewById(R.id.pdpReviewImageView)
    }
}
