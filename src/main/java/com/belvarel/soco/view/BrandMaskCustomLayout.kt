/*
 * Shows a brand logo cell from an inflated layout and makes it open that brand's shop profile.
 * Every constructor calls init, which inflates the layout and builds the view holder and image
 * helper. setData needs these, so it must be called after construction. setData loads the logo and
 * sets a click handler that records tracking events and then starts ShopBrandProfileActivity with
 * the brand's _id.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.brands.Brands
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

class BrandMaskCustomLayout : FrameLayout {

    private var ctx: Context? = null
    private lateinit var imageUtils: ImageUtils
    var viewHolder: ViewHolder? = null


    constructor( context: Context): super(context) {
        init (context)
    }

    constructor(context: Context,attrs: AttributeSet) : super(context,attrs) {
        init(context)
    }

    constructor(context: Context,attrs: AttributeSet,defStyleAttr: Int) : super(context,attrs,defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        this.ctx = context
        imageUtils = ImageUtils()
        View.inflate(context, R.layout.brandlayoutforsubscription, this)
        // The holder is built only after inflation, so its findViewById calls find the inflated
        // children of this layout.
        viewHolder = ViewHolder(this)
    }

    internal fun setData(brands: Brands){
        // With no logo the image view keeps whatever the layout gives it, but the click handler
        // below is still set.
        if (brands.logo != null){
              imageUtils.showImageDefault(ctx!!,viewHolder!!.name,brands.logo)
        }

        viewHolder!!.linear_brand_content.setOnClickListener {
            BaseApplication.screenTracker("Sociolla Home")
            // The event label joins the prefix and the id, so an _id of 12 gives "Brand-12".
            BaseApplication.eventTracker("Commerce", "Brand-${brands._id}")


            val intent = Intent(context, ShopBrandProfileActivity::class.java)
            intent.putExtra("ARG_BRAND_ID", brands._id)

            context!!.startActivity(intent)
        }

    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
         val name = view.findViewById(R.id.img_brand) as ImageView
         internal val linear_brand_content = view.findViewById(R.id.linear_brand_content) as FrameLayout
    }
}
