/*
 * Shows one featured brand as a logo and a line of text and opens a brand screen on tap. init
 * inflates the content layout and wraps it in a ViewHolder that keeps the child views and the page
 * source. setData fills the views from a ShopBrand and installs a click handler that reads the
 * page source only when tapped, so setPageSourceScreen may be called before or after setData.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.model.brands.ShopBrand
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.helper.activities.BrandDetailActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

class FeaturedBrandCustomLayout : FrameLayout {
    private var ctx:Context? = null
    private var imageUtils: ImageUtils? = null

    var viewHolder:ViewHolder? = null


    constructor(context: Context) : super(context) {
        init(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }


    private fun init(context: Context) {
        ctx = context
        imageUtils = ImageUtils()
        FrameLayout.inflate(context, R.layout.featured_brand_content, this)
        viewHolder = ViewHolder(this)

    }

    fun setData(featuredBrandPojo: ShopBrand){
        featuredBrandPojo.logo?.let {imageUtils!!.showImageDefault(ctx!!, viewHolder!!.imgFeaturedBrand, it)}
        if(!featuredBrandPojo.description.isNullOrEmpty())
        viewHolder!!.txtNameFeaturedBrand.text = featuredBrandPojo.description
        // The text ends as featured_text when that is non-empty, otherwise description, or an
        // empty string when description is null, replacing the assignment just above.
        if(featuredBrandPojo.featured_text.isNullOrEmpty())
            viewHolder!!.txtNameFeaturedBrand.text = featuredBrandPojo.description ?: ""
        else
            viewHolder!!.txtNameFeaturedBrand.text = featuredBrandPojo.featured_text
        viewHolder!!.linearFeaturedBrandContent.setOnClickListener {
            // An exact, case-sensitive match on "Review Tab" opens the brand detail screen with
            // the id as a string and behaviour code 3; any other page source logs a commerce event
            // and a brand selection, then opens the shop brand profile, which needs a non-null id.
            if(viewHolder?.pageSouce.equals("Review Tab", false)){
                val brandIntent = Intent(context,BrandDetailActivity::class.java)
                brandIntent.putExtra("brand_id", featuredBrandPojo.id.toString())
                brandIntent.putExtra("ARG_PRODUCT_BEHAVIOUR", 3)
                context.startActivity(brandIntent)
            }else {
                BaseApplication.eventTracker(ctx?.resources?.getString(R.string.commerce_event),"Brand-" + featuredBrandPojo.id)
                MixPanelEvent.SetUserAttributes.sendShopByBrandData(featuredBrandPojo.name, true)
                ShopBrandProfileActivity.start(ctx!!, featuredBrandPojo.id!!, viewHolder!!.pageSouce)
            }
        }
    }
    /**
     * Uses RecyclerView.ViewHolder only to hold references to this layout's children; created once
     * in init, so it is non-null for the life of the view.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var imgFeaturedBrand:AppCompatImageView = view.findViewById(R.id.img_featured_brand)
        internal var txtNameFeaturedBrand:TextViewBrandon = view.findViewById(R.id.txt_name_featured_brand)
        internal val linearFeaturedBrandContent:LinearLayout = view.findViewById(R.id.linear_featured_brand_content)
        public var pageSouce : String = ""
    }

    fun setPageSourceScreen(screenName : String){
        viewHolder?.pageSouce = screenName
    }



}
