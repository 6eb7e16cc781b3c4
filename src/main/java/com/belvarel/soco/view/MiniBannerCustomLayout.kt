/*
 * Shows one promotional mini banner inside this frame and turns a tap on it into navigation.
 * Construction inflates the banner layout into the frame and caches its image and container views
 * in a ViewHolder. setData then loads the banner's mobile image and attaches a click listener. On
 * tap, handleBannerClick picks a destination screen from the banner's page type and mapped value.
 * It falls back to the in-app browser with the banner URL when no page type matches or either
 * value is missing.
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
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.promocategory.PromoBanner
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionDetail
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

class MiniBannerCustomLayout : FrameLayout {

    var viewHolder :ViewHolder? = null
    /**
     * Context kept from construction; every navigation call in handleBannerClick starts its
     * activity from it.
     */
    private lateinit var ctx : Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context){
        this.ctx            = context
        // Passing this as the root attaches the inflated children to this frame, so the ViewHolder
        // built next can find them by id; building the ViewHolder before inflating would make
        // those lookups fail.
        inflate(context, R.layout.mini_banner_content, this)
        viewHolder          = ViewHolder(this)
    }

    fun setData(promoBanner: PromoBanner){
        // The image is loaded only when the banner has a mobile image URL; otherwise the image
        // view is left as it was.
        promoBanner.image?.mobile?.let {
            viewHolder?.let {holder ->
                ImageUtils.setImageByUrlAndCache(context,holder.imgMiniBanner,promoBanner.image.mobile)
            }
        }

        viewHolder?.let {holder ->
            holder.linearMiniBannerContent.setOnClickListener {
                // Values are read when the tap happens. The id is null when value_type is absent,
                // because Utils.getValueType is only called for a present value, and a null id
                // sends the tap to the URL fallback.
                handleBannerClick(promoBanner.more_info?.mobile_apps_link?.page_type,
                    promoBanner.more_info?.mobile_apps_link?.value_type?.let { it1 -> Utils.getValueType(it1) },promoBanner.url)
            }
        }
    }

    /**
     * Each matched page type opens its screen and returns, so the browser fallback runs only for
     * an unmatched type or a null type or id. Example: type "tactical_promo" with id "12" opens
     * TacticalPromoActivity; an unlisted type with a non-empty url opens the browser; with a null
     * or empty url nothing happens.
     */
    private fun handleBannerClick(pageType: String?, id: String?, url: String?){
        if (pageType != null && id != null){
            when(pageType){
                "product_by_main_category" -> {
                    ShopByDepartmentDetailActivity1.start(ctx, "Shop", id, 0, "", Children(), true)
                    return
                }
                "product_by_manufacturer" -> {
                    val intent = Intent().apply {
                        setClass(ctx, ShopBrandProfileActivity::class.java)
                        putExtra("ARG_BRAND_ID", id)
                    }.run {
                        ctx.startActivity(this)
                    }
                    return
                }
                "product_by_category" -> {
                    CategoryPromoActivity.start(ctx,
                        id, url
                    )
                    return
                }
                "product_by_promo_category" -> {
                    CategoryPromoActivity.start(ctx,
                        id, url
                    )
                    return
                }
                "show_product" -> {
                    val intent = Intent().apply {
                        setClass(ctx, ProductDetailActivity::class.java)
                        // The product screen receives the id as an Int, so the id string is parsed
                        // here.
                        putExtra("product_id", id.toInt())
                    }.run {
                        ctx.startActivity(this)
                    }
                    return
                }
                "egift" -> {
                    EGiftCardContainerActivity.start(ctx, id.toInt())
                    return
                }
                "partner_page" -> {
                    PartnerPromotionContainerActivity.start(ctx)
                    return
                }
                "partner_detail" -> {
                    PartnerPromotionDetail.start(ctx,null, id)
                    return
                }
                "tactical_promo" -> {
                    TacticalPromoActivity.start(ctx, id)
                    return
                }
            }
            if(!url.isNullOrEmpty()){
                InAppBrowserActivity.start(
                    ctx,
                    url,
                    "Beauty Store"
                )
            }
        } else {
            if (!url.isNullOrEmpty())
                InAppBrowserActivity.start(ctx, url, "Beauty Store")
        }
    }

    /**
     * Created once in init, so its two findViewById lookups run once per layout rather than on
     * every setData call.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var imgMiniBanner             : AppCompatImageView = view.findViewById(R.id.img_mini_banner)
        internal val linearMiniBannerContent   : LinearLayout       = view.findViewById(R.id.linear_mini_banner_content)
    }
}
