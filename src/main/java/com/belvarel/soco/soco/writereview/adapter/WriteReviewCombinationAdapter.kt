/*
 * Builds the rows of a write-review combination picker. Each row is labelled from its size, shade
 * and variant attributes, shows a shade swatch when a shade is present, and is marked as
 * verified-purchase, freebie or already reviewed. Tapping an enabled row toggles the combination's
 * isSelected flag. On selection it stores the row label and the combination on the host
 * WriteReviewContainerActivity, then asks that activity to load a RatingFragment. The Context
 * passed in must be that activity, because the click handler casts it. Reviewed rows are dimmed
 * and disabled so taps do nothing.
 */
package com.belvarel.soco.soco.writereview.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.fragment.RatingFragment
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.model.product.Combinations
import com.belvarel.soco.soco.writereview.WriteReviewContainerActivity
import com.belvarel.soco.view.TextViewBrandon

class WriteReviewCombinationAdapter(
    private val context: Context,
    private val combinations: List<Combinations>?
) : RecyclerView.Adapter<WriteReviewCombinationAdapter.AttributeViewHolder>() {
    /**
     * This is never reassigned here, so every RatingFragment is created with false.
     */
    private var backToPreviousScreen = false
    override fun getItemCount(): Int {
        // A null list shows no rows rather than failing.
        return if (combinations == null) 0 else combinations.size
    }

    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        val combination = combinations?.get(position)
        // The size name takes precedence and is joined with a shade or variant name. For example,
        // size "30ml" with shade "Rose" gives "30ml - Rose". With neither shade nor variant name,
        // the label is the size name alone.
        if (combination?.attributes?.size?.name != null) {
            // Hide the swatch first so a recycled view from a shade row does not keep it visible
            // when this size has no shade name.
            holder.imgShade.visibility = View.GONE
            holder.imgShadeFm.visibility = View.GONE
            holder.txtName.text = combination.attributes?.size?.name
            if (combination.attributes?.shade?.name != null) {
                holder.imgShade.visibility = View.VISIBLE
                holder.imgShadeFm.visibility = View.VISIBLE
                // The swatch image is loaded only for a non-empty shade value. The frame is still
                // shown when the value is empty.
                if (!TextUtils.isEmpty(combination.attributes?.shade?.value)) {
                    ImageUtils.showImageRoundWithProductAvatar(
                        context,
                        holder.imgShade,
                        combination.attributes?.shade?.value!!
                    )
                    if (combination.stock != null) {
                        if (combination.stock!! > 0) {
                            holder.soldOutBorder.visibility = View.GONE
                        } else {
                            holder.soldOutBorder.visibility = View.GONE
                        }
                    } else {
                        holder.soldOutBorder.visibility = View.GONE
                    }
                }
                holder.txtName.text =
                    combination.attributes?.size?.name + " - " + combination.attributes?.shade?.name
            } else if (combination.attributes?.variant?.name != null) {
                holder.imgShade.visibility = View.GONE
                holder.imgShadeFm.visibility = View.GONE
                holder.txtName.text =
                    combination.attributes?.size?.name + " - " + combination.attributes?.variant?.name
            }
        } else if (combination?.attributes?.shade != null) {
            holder.imgShade.visibility = View.VISIBLE
            holder.imgShadeFm.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(combination.attributes?.shade?.value)) {
                ImageUtils.showImageRoundWithProductAvatar(
                    context,
                    holder.imgShade,
                    combination.attributes?.shade?.value!!
                )
                if (combination.stock != null) {
                    if (combination.stock!! > 0) {
                        holder.soldOutBorder.visibility = View.GONE
                    } else {
                        holder.soldOutBorder.visibility = View.GONE
                    }
                } else {
                    holder.soldOutBorder.visibility = View.GONE
                }
            }
            // The label is set only when the shade has a name.
            if (combination.attributes?.shade?.name != null)
                holder.txtName.text = combination.attributes?.shade?.name
        } else if (combination?.attributes?.variant?.name != null) {
            holder.imgShade.visibility = View.GONE
            holder.imgShadeFm.visibility = View.GONE
            holder.txtName.text = combination.attributes?.variant?.name
        }

        // Records whether the badge should stay visible when the row is not already reviewed.
        var isVerifiedReview = false
        if (combination?.is_verified_purchase != null) {
            if (combination.is_verified_purchase == true) {
                isVerifiedReview = true
                holder.trustedReview.visibility = View.VISIBLE
            } else
                holder.trustedReview.visibility = View.GONE
        } else holder.trustedReview.visibility = View.GONE

        // Freebie rows also show the badge and set the flag, so the badge stays even without a
        // verified purchase.
        if (combination?.enabled_in_freebies == true) {
            isVerifiedReview = true
            holder.llFreebiesActivityReview.visibility = View.VISIBLE
            holder.trustedReview.visibility = View.VISIBLE
        } else {
            holder.llFreebiesActivityReview.visibility = View.GONE
        }

        // The reviewed state overrides the earlier badge choices. The badge becomes purple
        // reviewed text with no drawable, the freebie block is hidden, and the row is dimmed to
        // 30% and disabled.
        if (combination?.is_reviewed == true) {
            holder.trustedReview.visibility = View.VISIBLE
            holder.llFreebiesActivityReview.visibility = View.GONE
            holder.trustedReview.text = context.resources?.getString(R.string.reviwed)
            holder.trustedReview.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.purple_soco
                )
            )
            holder.trustedReview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.trustedReview.typeface = Utils.getFont(
                context, R.font.brandon_text_medium
            )
            holder.txtName.alpha = 0.3f
            holder.imgShade.alpha = 0.3f
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            // A disabled view does not pass taps to its click listener, so reviewed combinations
            // cannot be chosen.
            holder.itemView.isEnabled = false
        } else {
            // Hide the badge only when neither the verified-purchase nor the freebie check set the
            // flag.
            if (!isVerifiedReview)
                holder.trustedReview.visibility = View.GONE
            holder.itemView.isEnabled = true
            holder.txtName.alpha = 1f
            holder.imgShade.alpha = 1f
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        holder.itemView.setOnClickListener {
            // Deselecting only clears the flag and leaves the activity's stored name and
            // combination as they were. The rating screen is loaded in both cases.
            if (combination?.isSelected!!)
                combination.isSelected = false
            else {
                combination.isSelected = true
                (context as WriteReviewContainerActivity).combinationName = holder.txtName.text.toString()
                context.combinations = combination
            }
            (context as WriteReviewContainerActivity).loadFragment(
                (RatingFragment.newInstance(
                    backToPreviousScreen
                )), "RatingFragment"
            )
        }
    }

    /**
     * The row is inflated with the parent for layout params but is not attached, since
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.combination_item, parent, false)
        return AttributeViewHolder(itemView)
    }

    /**
     * Looks up each child view once per inflated row so binding does not repeat findViewById.
     */
    class AttributeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val txtName: TextViewBrandon = itemView.findViewById(R.id.txt_name)
        internal val trustedReview: TextViewBrandon = itemView.findViewById(R.id.trusted_review)
        internal val imgShade: AppCompatImageView = itemView.findViewById(R.id.img_shade)
        internal val soldOutBorder: AppCompatImageView = itemView.findViewById(R.id.sold_out_border)
        internal val imgShadeFm: FrameLayout = itemView.findViewById(R.id.img_shade_fm)
        internal val llFreebiesActivityReview: LinearLayout =
            itemView.findViewById(R.id.ll_freebies_activity_review)
    }
}
