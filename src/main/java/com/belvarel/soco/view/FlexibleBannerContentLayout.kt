/*
 * Shows one exclusive daily deal banner inside a frame. A tap on the content area sends
 * banner-click analytics and opens a screen chosen from the deal's more_info. Construction
 * inflates the layout and builds a ViewHolder over it, so the views exist before setData is
 * called. setData then loads the image and installs a click listener that captures the deal it was
 * given. Routing is by page_type and splits on whether value_type is present; with an empty
 * page_type the deal url opens in the in-app browser, and with no more_info the tap at most
 * records analytics.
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

class FlexibleBannerContentLayout : FrameLayout{
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Context given to the constructor; it is set once in init and used for every navigation call
     * in the click listener.
     */
    private lateinit var ctx: Context
    /**
     * Shared by all three constructors. Inflation attaches the layout as a child of this frame,
     * and it must come before the ViewHolder is created because the holder looks up its views by
     * id in the inflated tree.
     */
    private fun init(context: Context) {

        ctx = context
        inflate(context, R.layout.flexible_banner_content, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Assigned in init during construction, so it is already set before any public call can reach
     * it.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * Holds the banner image and the clickable content area, both looked up once in the whole
     * inflated layout.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var imgDailyDeals: AppCompatImageView = view.findViewById(R.id.img_daily_deals)
        internal val linearDailyDealsContent: LinearLayout = view.findViewById(R.id.linear_daily_deals_content)
    }

    /**
     * Can be called repeatedly; each call reloads the image and replaces the click listener, which
     * then acts on the latest deal.
     */
    fun setData(dailyDealsDataPojo: ExclusiveDailyPojo) {
        if (!dailyDealsDataPojo.images.isNullOrEmpty()){
            // Only the first entry typed image_mobile is used; if none matches, the url passed on
            // is null. When images is null or empty, this code leaves the image view as it was.
            val image = dailyDealsDataPojo.images?.firstOrNull { image-> image.type=="image_mobile" }
            ImageUtils.setImageByUrlAndCache(context, viewHolder.imgDailyDeals, image?.url)
        }

        viewHolder.linearDailyDealsContent.setOnClickListener {
            // Analytics fire only when title, location, url, position, start_date and end_date are
            // all non-null; a missing one skips the event but not the navigation below.
            if (dailyDealsDataPojo.title != null && dailyDealsDataPojo.location != null && dailyDealsDataPojo.url != null && dailyDealsDataPojo.position != null) {
                if (dailyDealsDataPojo.start_date != null && dailyDealsDataPojo.end_date != null) {
                    MixPanelEvent.SetUserAttributes.sendBannerClickDetails(dailyDealsDataPojo.title, dailyDealsDataPojo.location, dailyDealsDataPojo.url, dailyDealsDataPojo.position,
                            dailyDealsDataPojo.start_date, dailyDealsDataPojo.end_date)
                }

            }

            val moreInfo = dailyDealsDataPojo.more_info
            // Without more_info the tap does nothing beyond the analytics event.
            if (moreInfo != null) {
                if (!moreInfo.page_type.isNullOrEmpty()){
                    // A non-empty value_type selects pages that take an id or name from it; an
                    // empty or null one selects the pages in the else block. A page_type matching
                    // no branch does nothing.
                    if (!moreInfo.value_type.isNullOrEmpty()){
                        when {
                            // The !! asserts in this block rest on the non-empty check on
                            // value_type above.
                            moreInfo.page_type.equals("tactical_promo") -> TacticalPromoActivity.start(ctx, moreInfo.value_type!!)
                            moreInfo.page_type.equals("partner_detail") -> PartnerPromotionDetail.start(ctx,null, moreInfo.value_type!!)
                            // value_type must be a decimal integer here. Otherwise the click does
                            // nothing. The same applies to
                            // the egift branch below.
                            moreInfo.page_type.equals("show_product") -> moreInfo.value_type!!.toIntOrNull()?.let { ProductDetailActivity.start(ctx, it) }
                            moreInfo.page_type.equals("egift") -> moreInfo.value_type!!.toIntOrNull()?.let { EGiftCardContainerActivity.start(ctx, it) }
                            // Promo category and plain category pages both open
                            // CategoryPromoActivity with the value and the deal url.
                            moreInfo.page_type.equals("product_by_promo_category") -> CategoryPromoActivity.start(ctx, moreInfo.value_type!!, dailyDealsDataPojo.url)
                            moreInfo.page_type.equals("product_by_manufacturer") -> ShopBrandProfileActivity.start(ctx, moreInfo.value_type!!)
                            moreInfo.page_type.equals("product_by_category") -> CategoryPromoActivity.start(ctx, moreInfo.value_type!!, dailyDealsDataPojo.url)
                            moreInfo.page_type.equals("product_by_main_category") -> ShopByDepartmentDetailActivity1.start(ctx, "Shop", moreInfo.value_type, 0, "", Children(), true)
                            moreInfo.page_type.equals("landing_page") -> {
                                // Two fixed names get their own landing screens; for example
                                // value_type "9 Reasons Why" opens LandingJanPageActivity, while
                                // any other non-empty name opens the generic landing page.
                                if (moreInfo.value_type.equals("Sociolla Universe")) {
                                    LandingPageActivity.start(ctx, moreInfo.value_type!!)
                                } else if(moreInfo.value_type.equals("9 Reasons Why")) {
                                    LandingJanPageActivity.start(ctx, moreInfo.value_type!!)
                                } else if(!moreInfo.value_type.isNullOrEmpty()){
                                    LandingPageGenericActivity.start(ctx, moreInfo.value_type)
                                } else if (!dailyDealsDataPojo.url.isNullOrEmpty()) {
                                    InAppBrowserActivity.start(ctx,dailyDealsDataPojo.url!!,"Beauty Shop")
                                }
                            }
                            moreInfo.page_type.equals("product_by_manufacturer") -> {
                                val intent = Intent()
                                intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                                intent.putExtra("ARG_BRAND_ID", moreInfo.value_type)
                                ctx.startActivity(intent)
                            }
                        }
                    }else{
                        when {
                            moreInfo.page_type.equals("partner_page") -> PartnerPromotionContainerActivity.start(ctx)
                            // Uses more_info.code and the deal url instead of value_type, which is
                            // empty in this block.
                            moreInfo.page_type.equals("great_mission_landing_page") -> Utils.openCampaignPage(ctx, moreInfo.code, dailyDealsDataPojo.url)
                            moreInfo.page_type.equals("promotion_landing_page") -> {
                                val intent = Intent(getContext(), PromotionPartnerActivity::class.java)
                                ctx.startActivity(intent)
                            }
                            // The store list and the store promo list both open
                            // SelectStoreActivity, differing only in the arguments passed.
                            moreInfo.page_type.equals("our_store") -> {
                                SelectStoreActivity.start(ctx, true)
                            }
                            moreInfo.page_type.equals("store_promo_page_list") -> {
                                SelectStoreActivity.start(ctx, false, null, true)
                            }
                        }
                    }
                }else {
                    // Reached when more_info exists but page_type is empty; the deal url opens in
                    // the in-app browser if it is non-empty, otherwise the tap only records
                    // analytics.
                    if (!dailyDealsDataPojo.url.isNullOrEmpty()) {
                        InAppBrowserActivity.start(ctx,dailyDealsDataPojo.url!!,"Beauty Shop")
                    }
                }
            }


        }
    }
}
