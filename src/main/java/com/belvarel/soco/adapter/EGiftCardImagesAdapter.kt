/*
 * Lists gift-card images. Each row passes its image URL to ImageUtils for the multiple-image view
 * and hides the single-image view. Tapping a row opens EGiftCardContainerActivity for the
 * adapter's productId.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.product.Images
import java.util.ArrayList

class EGiftCardImagesAdapter(
    private val context: Context,
    private val images: ArrayList<Images>,
    private val productId: Int?
) : RecyclerView.Adapter<EGiftCardImagesAdapter.EGiftCardImagesViewHolder>() {

    override fun getItemCount(): Int = images.size

    override fun onBindViewHolder(holder: EGiftCardImagesViewHolder, position: Int) {
        images[position].let {
            ImageUtils.setImageByUrlAndCache(context, holder.multipleImage, it.url)
        }
        // Hidden on every bind, so recycled rows never show the single-image view.
        holder.image.visibility = View.GONE

        holder.eGiftCardImagesConstraintLayout.setOnClickListener {
            // A null, zero or negative productId makes the tap do nothing.
            if (productId != null && productId > 0) {
                EGiftCardContainerActivity.start(context, productId)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the inflated item view to parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EGiftCardImagesViewHolder =
        EGiftCardImagesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_e_gift_card_image, parent, false)
        )

    /**
     * Looks up the three views once per holder, so binding does not search the layout again.
     */
    inner class EGiftCardImagesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: AppCompatImageView = itemView.findViewById(R.id.single_image)
        val multipleImage: AppCompatImageView = itemView.findViewById(R.id.multiple_image)
        val eGiftCardImagesConstraintLayout: ConstraintLayout =
            itemView.findViewById(R.id.e_gift_card_images_cl)
    }
}
