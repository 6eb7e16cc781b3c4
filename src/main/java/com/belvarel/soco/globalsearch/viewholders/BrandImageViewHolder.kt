/*
 * Shows a brand logo as a RecyclerView item and, when tapped, opens the brand profile screen for
 * that brand. The companion factories inflate one of two layouts into a new holder. bind then
 * loads the logo from data.logo and sets a click listener that sends the search context (keyword
 * and product-empty value) along with the brand id.
 */
package com.belvarel.soco.globalsearch.viewholders

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.ui.get_member.adapters.AdapterOnClickListener
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

/**
 * size defaults to SIZE_SUGGESTED_BRANDS. Neither factory passes it, so every holder built through
 * them keeps that default.
 */
class BrandImageViewHolder(view: View, val size:Int = SIZE_SUGGESTED_BRANDS) : RecyclerView.ViewHolder(view) {
    private val image: ImageView = itemView.findViewById(R.id.image)
    private val context: Context = view.context

    companion object {
        const val SIZE_TAB_BRANDS=21
        const val SIZE_SUGGESTED_BRANDS=22
        fun inflate(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean) = BrandImageViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.view_adapter_brand_image,
                viewGroup,
                attachToRoot
            )
        )

        fun inflateSmall(context: Context, viewGroup: ViewGroup, attachToRoot: Boolean) = BrandImageViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.view_adapter_brand_image_small,
                viewGroup,
                attachToRoot
            )
        )


    }


    /**
     * position defaults to -1 when the caller has no adapter position. productEmpty and
     * searchKeyword are passed through unchanged as intent extras.
     */
    fun bind(data: Brands, onClickListener: AdapterOnClickListener? = null, position: Int = -1, productEmpty: String, searchKeyword: String) {

        ImageUtils.setImageByUrl(context, image, data.logo)


        itemView.setOnClickListener {
            // The activity is started before the optional listener is told of the tap, so any
            // listener work runs after the launch request.
            context.startActivity(Intent(context, ShopBrandProfileActivity::class.java).apply {
                putExtra("ARG_BRAND_ID", data._id)
                putExtra("from","Search Result Page")
                putExtra("product_empty", productEmpty)
                putExtra("search_keyword", searchKeyword)
            })
            onClickListener?.adapterOnClick(data, itemView, this, position)
        }
    }


}
