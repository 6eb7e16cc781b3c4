/*
 * Renders one exclusive daily-deal banner and decides where a tap on it leads. Each constructor
 * calls init, which inflates the layout into this frame and caches its image and clickable
 * container in ViewHolder. Because setData uses that holder, it only works after construction.
 * setData loads the mobile image and installs a click listener. The listener sends a banner
 * analytics event when all tracking fields are present, then picks a destination activity from
 * more_info.page_type and value_type, otherwise opening the deal url in the in-app browser.
 */
package com.belvarel.soco.view

import android.content.ActivityNotFoundException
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
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionDetail
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.PromotionPartnerActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

/**
 * Custom frame view; the code-created and XML-created constructors all go through init, so the
 * layout is inflated however the view is built.
 */
class DailyDealsCustomLayout : FrameLayout {

    /**
     * Assigned in init; holds the inflated image view and the clickable container used by setData.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * Context captured in init and used to launch most destinations; some branches use the view's
     * context property, which is the same object handed to the super constructor.
     */
    private lateinit var ctx: Context


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        ctx = context
        // Inflating with this as root attaches the layout's views as children of this frame, so
        // ViewHolder's id lookups find them.
        inflate(context, R.layout.daily_deals_content, this)
        // Must come after inflation, since ViewHolder resolves the child ids as soon as it is
        // created.
        viewHolder = ViewHolder(this)
    }

    /**
     * Binds one deal; calling it again replaces the click listener, so taps route by the latest
     * pojo, and when images is null or empty the image view keeps what it showed before.
     */
    fun setData(dailyDealsDataPojo: ExclusiveDailyPojo) {
        val images = dailyDealsDataPojo.images
        if (!images.isNullOrEmpty()) {
            // Takes the first image whose type is image_mobile; if none matches, a null url is
            // passed on.
            val image = images.firstOrNull { it.type == "image_mobile" }
            ImageUtils.setImageByUrlAndCache(context, viewHolder.imgDailyDeals, image?.url)
        }

        viewHolder.linearDailyDealsContent.setOnClickListener {

            val title = dailyDealsDataPojo.title
            val location = dailyDealsDataPojo.location
            val url = dailyDealsDataPojo.url
            val startDate = dailyDealsDataPojo.start_date
            val endDate = dailyDealsDataPojo.end_date

            // The event is sent only when all five text fields are non-null, and position is
            // passed as is; a deal lacking end_date still navigates but sends no event.
            if (title != null && location != null && url != null && startDate != null && endDate != null) {
                MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                    title,
                    location,
                    url,
                    dailyDealsDataPojo.position,
                    startDate,
                    endDate
                )
            }

            val moreInfo = dailyDealsDataPojo.more_info
            // Routing has three tiers: page_type and value_type both non-empty, where value_type
            // is the target key; page_type alone, for screens needing no key; and no page_type or
            // no more_info, which opens url in the browser.
            if (null != moreInfo) {
                val pageType = moreInfo.page_type
                if (!pageType.isNullOrEmpty()) {
                    val valueType = moreInfo.value_type
                    if (!valueType.isNullOrEmpty()) {
                        if (pageType == "tactical_promo") {
                            TacticalPromoActivity.start(ctx, valueType)
                        } else if (pageType == "partner_detail") {
                            PartnerPromotionDetail.start(ctx, null, valueType)
                        } else if (pageType == "show_product") {
                            // value_type must be decimal integer text here and for egift, for
                            // example "123" becomes 123; toInt throws NumberFormatException on
                            // anything else.
                            ProductDetailActivity.start(ctx, valueType.toInt())
                        } else if (pageType == "egift") {
                            EGiftCardContainerActivity.start(ctx, valueType.toInt())
                        } else if (pageType == "product_by_promo_category") {
                            // Promo categories and plain categories both open
                            // CategoryPromoActivity and also pass the deal url.
                            CategoryPromoActivity.start(ctx, valueType, url)
                        } else if (pageType == "product_by_manufacturer") {
                            ShopBrandProfileActivity.start(ctx, valueType)
                        } else if (pageType == "product_by_category") {
                            CategoryPromoActivity.start(ctx, valueType, url)
                        } else if (pageType == "product_by_main_category") {
                            // Passes the fixed title "Shop", 0, an empty string, an empty Children
                            // and true along with value_type as the department key.
                            ShopByDepartmentDetailActivity1.start(
                                ctx,
                                "Shop",
                                valueType,
                                0,
                                "",
                                Children(),
                                true
                            )
                        } else if (pageType == "product_by_manufacturer") {
                            val intent = Intent().apply {
                                setClass(ctx, ShopBrandProfileActivity::class.java)
                                putExtra("ARG_BRAND_ID", valueType)
                            }
                            ctx.startActivity(intent)
                        } else if (pageType == "landing_page") {
                            // Two fixed value_type strings open dedicated landing screens; any
                            // other non-empty value opens the generic landing page.
                            if (valueType == "Sociolla Universe") {
                                LandingPageActivity.start(ctx, valueType)
                            } else if (valueType == "9 Reasons Why") {
                                LandingJanPageActivity.start(ctx, valueType)
                            } else {
                                if (!valueType.isNullOrEmpty() && valueType != "") {

                                    LandingPageGenericActivity.start(ctx, valueType)
                                } else {
                                    if (!url.isNullOrEmpty()) {
                                        InAppBrowserActivity.start(
                                            context,
                                            url,
                                            "SOCO by Sociolla"
                                        )
                                    }
                                }
                            }
                        } else {
                            // Any other page_type that has a value_type falls back to the browser;
                            // ActivityNotFoundException is swallowed, so the tap then does
                            // nothing.
                            if (!url.isNullOrEmpty()) {
                                try {
                                    InAppBrowserActivity.start(
                                        context,
                                        url,
                                        "SOCO by Sociolla"
                                    )
                                } catch (ex: ActivityNotFoundException) {
                                    //do nothing
                                }
                            }
                        }
                    } else {
                        // These page types need no key; a page_type not listed here does nothing
                        // on tap.
                        if (pageType == "partner_page") {
                            PartnerPromotionContainerActivity.start(ctx)
                        } else if (pageType == "our_store") {
                            SelectStoreActivity.start(ctx, true)
                        } else if (pageType == "store_promo_page_list") {
                            // Same store screen as our_store, reached through the four-argument
                            // overload with false, null and true.
                            SelectStoreActivity.start(
                                ctx,
                                false,
                                null,
                                true
                            )
                        } else if (pageType == "great_mission_landing_page") {
                            // Uses more_info.code and the deal url rather than value_type.
                            Utils.openCampaignPage(ctx, moreInfo.code, url)
                        } else if (pageType == "promotion_landing_page") {
                            val intent = Intent(context, PromotionPartnerActivity::class.java)
                            context.startActivity(intent)
                        }
                    }
                } else {
                    // more_info exists but page_type is empty, so the deal url is the only
                    // destination; nothing happens when it is empty too.
                    if (!url.isNullOrEmpty()) {
                        try {
                            InAppBrowserActivity.start(context, url, "SOCO by Sociolla")
                        } catch (ex: ActivityNotFoundException) {
                            //do nothing
                        }
                    }
                }
            } else {
                // Without more_info the url opens in the in-app browser, and a null or empty url
                // leaves the tap with no effect.
                if (!url.isNullOrEmpty()) {
                    InAppBrowserActivity.start(context, url, "SOCO by Sociolla")
                }
            }
        }
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold view references for this layout.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Resolved once when the holder is created, against the views inflated in init.
         */
        internal var imgDailyDeals: AppCompatImageView =
            view.findViewById(R.id.img_daily_deals)
        internal val linearDailyDealsContent: LinearLayout =
            view.findViewById(R.id.linear_daily_deals_content)

    }
}
