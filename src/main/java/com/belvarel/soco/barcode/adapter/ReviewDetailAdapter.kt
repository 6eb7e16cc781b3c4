/*
 * Shows one of three item kinds in a RecyclerView, chosen once by the constructor's type: related
 * products, user review photos or product images. addAll replaces the whole list, and
 * getItemViewType returns that same type for every row. onCreateViewHolder builds the matching
 * view, and the holder's class then picks the branch in onBindViewHolder. The list elements must
 * match that type, since each branch casts them.
 */
package com.belvarel.soco.barcode.adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.model.ProductRevampImage.ProductRevampImage
import com.belvarel.soco.model.UserPhotoData
import com.belvarel.soco.model.product.Product
import com.belvarel.soco.ui.helper.activities.UserPhotosScreenActivity
import com.belvarel.soco.view.ProductGridView
import com.belvarel.soco.view.ProductImageView
import com.belvarel.soco.view.ReviewProductImageView

class ReviewDetailAdapter(val ctx: Context, val type: Int, private var id_product_soco: String) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_RELATED_PRODUCTS = 1
        const val TYPE_PRODUCT_IMAGES = 2
    }

    private var data: List<Any> = ArrayList()
    /**
     * Each view object is replaced whenever a holder is created and is pointed at the bound holder
     * before its data is set, so one instance serves every holder of its kind.
     */
    private lateinit var productView: ProductGridView
    private lateinit var imageView: ProductImageView
    private lateinit var reviewProductImageView: ReviewProductImageView

    internal fun addAll(data: List<Any>) {
        this.data = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductGridView.ViewHolder) {
            productView.viewHolder = holder
            productView.setData(data[position] as Product)
        } else if (holder is ProductImageView.ViewHolder) {
            imageView.viewHolder = holder
            val productImage = data[position] as ProductRevampImage
            if (!productImage.imageUrl.isNullOrEmpty()) {
                imageView.setImage(productImage.imageUrl!!)
            }
            // The tap opens the photo screen with the position from bind time, this row's product
            // id and its image id.
            imageView.viewHolder.image.setOnClickListener {
                val intent = Intent(ctx, UserPhotosScreenActivity::class.java)
                intent.putExtra("selected_pos", position)
                intent.putExtra("AllUserPhotos", productImage.productId)
                intent.putExtra("selected_image_id", productImage.id.toString())
                ctx.startActivity(intent)
            }
        }
        else if (holder is ReviewProductImageView.ViewHolder) {
            reviewProductImageView.viewHolder = holder
            // An empty product id becomes "0" before toInt, and the field keeps that value for
            // later binds.
            if(id_product_soco.isEmpty()){
                id_product_soco = "0"
            }
            reviewProductImageView.setData(data[position] as UserPhotoData, position, id_product_soco.toInt())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_RELATED_PRODUCTS -> {
                productView = ProductGridView(parent.context)
                productView.setBehaviour(ProductGridView.TAG_REVIEW_BEHAVIOR)
                productView.viewHolder
            }
            TYPE_PRODUCT_IMAGES -> {
                reviewProductImageView= ReviewProductImageView(parent.context)

                reviewProductImageView.viewHolder
            }
            else -> {
                imageView = ProductImageView(parent.context)
                imageView.viewHolder.image.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.viewHolder
            }
        }
    }
}
