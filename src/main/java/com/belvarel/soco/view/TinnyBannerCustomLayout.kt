/*
 * Shows a single promo banner image and turns a tap on it into navigation. Each constructor runs
 * init, which inflates tinny_banner_content into this frame and wraps it in viewHolder, so setData
 * works only after construction. setData loads the banner's mobile image and installs a click
 * listener. At tap time the listener reads the banner's link fields and passes page type, resolved
 * id and url to handleBannerClick, which picks the target screen or falls back to the in-app
 * browser.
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

class TinnyBannerCustomLayout : FrameLayout {

    /**
     * Context the view was built with, set in init and used to start every activity from a click.
     */
    private lateinit var ctx: Context
    var viewHolder: ViewHolder? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Holds the two child views of the inflated layout and is built from this frame itself rather
     * than from a list item.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var imgTinnyBanner: AppCompatImageView =
            view.findViewById(R.id.img_tinny_banner)
        internal val linearTinnyBannerContent: LinearLayout =
            view.findViewById(R.id.linear_tinny_banner_content)
    }

    /**
     * Routing by page type needs both pageType and id. Otherwise, or for an unrecognised page
     * type, a non-empty url opens the in-app browser, and a null or empty url makes the tap do
     * nothing.
     */
    private fun handleBannerClick(pageType: String?, id: String?, url: String?) {
        if (pageType != null && id != null) {
            when (pageType) {
                "show_product" -> {
                    val intent = Intent()
                    intent.setClass(ctx, ProductDetailActivity::class.java)
                    // The id must be a decimal integer here, since toInt throws
                    // NumberFormatException otherwise. For example, id "42" sends product_id 42 as
                    // an Int, while the brand branch below passes the id as a String.
                    intent.putExtra("product_id", id.toInt())
                    ctx.startActivity(intent)
                }
                "product_by_manufacturer" -> {
                    val intent = Intent()
                    intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                    intent.putExtra("ARG_BRAND_ID", id)
                    ctx.startActivity(intent)
                }
                "tactical_promo" -> {
                    TacticalPromoActivity.start(ctx, id)
                }
                "partner_detail" -> {
                    PartnerPromotionDetail.start(ctx, null, id)
                }
                "partner_page" -> {
                    // An id is still needed to reach this branch, but it is not passed on.
                    PartnerPromotionContainerActivity.start(ctx)
                }
                "product_by_promo_category" -> {
                    // Promo-category and plain category links open the same screen with the same
                    // id and url.
                    CategoryPromoActivity.start(ctx, id, url)
                }
                "product_by_category" -> {
                    CategoryPromoActivity.start(ctx, id, url)
                }
                "product_by_main_category" -> {
                    ShopByDepartmentDetailActivity1.start(
                        ctx, "Shop", id, 0, "",
                        Children(),
                        true
                    )
                }
                "egift" -> {
                    // As with show_product, a non-numeric id throws here.
                    EGiftCardContainerActivity.start(ctx, id.toInt())
                }
                else -> {
                    // Unknown page type: fall back to the in-app browser
                    if (!url.isNullOrEmpty()) {
                        InAppBrowserActivity.start(ctx, url, "Example Store")
                    }
                }

            }
        } else {
            if (!url.isNullOrEmpty()) {
                InAppBrowserActivity.start(ctx, url, "Example Store")
            }
        }
    }

    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.tinny_banner_content, this)
        viewHolder = ViewHolder(this)
    }

    fun setData(promoBanner: PromoBanner) {
        // With no mobile image, the view keeps whatever image it showed before.
        if (promoBanner.image?.mobile != null) {
            ImageUtils.setImageByUrlAndCache(
                context,
                viewHolder!!.imgTinnyBanner,
                promoBanner.image!!.mobile
            )
        }


        // setOnClickListener replaces any earlier listener, so calling setData again rebinds the
        // tap to the new banner.
        viewHolder!!.linearTinnyBannerContent.setOnClickListener {
            val pageType = promoBanner.more_info?.mobile_apps_link?.page_type
            // The banner fields are read when the banner is tapped. If more_info,
            // mobile_apps_link or value_type is missing, valueType is null and only the url
            // fallback applies.
            val valueType = promoBanner.more_info?.mobile_apps_link?.value_type?.let {
                Utils.getValueType(it)
            }
            handleBannerClick(
                pageType,
                valueType,
                promoBanner.url
            )

        }
    }
}
