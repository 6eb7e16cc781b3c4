/*
 * A single review photo thumbnail inflated from review_image_item_list. setData loads the photo
 * with rounded corners and wires a click that opens UserPhotosScreenActivity at this photo's
 * position for the given product.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.ui.helper.activities.UserPhotosScreenActivity

class ReviewProductImageView : FrameLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    internal lateinit var ctx: Context
    private val imageUtils = ImageUtils()
    internal lateinit var viewHolder: ViewHolder

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.review_image_item_list, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Extends RecyclerView.ViewHolder but here only caches this frame's image view; no adapter
     * binds it in this class.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageReview: AppCompatImageView = view.findViewById(R.id.imageReview)

    }

    fun setData(
        userPojoList: UserPhotoData,
        position: Int,
        id_product_soco: Int

    ) {
        val image_url = userPojoList.image_url
        // With a null or empty URL nothing is loaded, so the image view keeps whatever it showed
        // before.
        if (!image_url.isNullOrEmpty())
            // The corner value 8 and the grey_2 colour resource are passed to roundedCornerImage
            // unchanged.
            imageUtils.roundedCornerImage(
                ctx,
                viewHolder.imageReview,
                userPojoList.image_url,
                8,
                R.color.grey_2
            )

        // The listener captures position, id_product_soco and the photo id when it is bound, and
        // calling setData again replaces it. The product id travels as an Int under the key
        // AllUserPhotos and the photo id as a String, so the receiving screen must read them with
        // those types.
        viewHolder.imageReview.setOnClickListener {
            ctx.startActivity(
                Intent(
                    ctx, UserPhotosScreenActivity::class.java
                ).putExtra("selected_pos", position)
                    .putExtra("AllUserPhotos", id_product_soco)
                    .putExtra("selected_image_id", userPojoList.id.toString())
            )
        }

    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

}
