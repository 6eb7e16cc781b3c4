package com.belvarel.soco.ui.shop.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.base.BaseFragment
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.listener.FlashSaleInterface
import com.belvarel.soco.model.AllBannerData
import com.belvarel.soco.model.promotion.PromotionInfo
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import com.belvarel.soco.utils.Resource
import com.belvarel.soco.utils.ResponseStatus
import com.belvarel.soco.view.VoucherCodeFreeShippingView

class SocoShopFragment : BaseFragment(), FlashSaleInterface,
    VoucherCodeFreeShippingView.ClickListener {
    /**
     * Companion members are shared by every instance of this fragment and outlive any single one.
     */
    companion object {

        var latitude: String? = null
        var longitude: String? = null
        var carCount: Int? = null

        /**
         * Third argument to InAppBrowserActivity.start for every URL fallback opened from the
         * popup banner.
         */
        private const val BANNER_SLUG = "Example Shop"
    }

    private lateinit var ctx: Context
    private var flashId: String? = null

    private fun bannerWork(data: ShopPromotion?) {
        // An empty or missing poster URL is treated the same as no banner and hides the popup.
        val imagePosterUrl = data?.more_info?.poster_img ?: ""
        if (data != null && imagePosterUrl.isNotEmpty()) {
            ivPopBanner.visibility = View.VISIBLE
            clMain.visibility = View.VISIBLE
            ivClose.setOnClickListener {
                // INVISIBLE keeps the banner's layout space, so surrounding views do not shift
                // when it is dismissed.
                ivPopBanner.visibility = View.INVISIBLE
                clMain.visibility = View.INVISIBLE
            }

            // Copied into a local val so the click lambda can smart-cast it after the null check
            // below.
            val moreInfo: PromotionInfo? = data.more_info
            ivPopBanner.setOnClickListener {
                // Analytics is sent only when all six fields are present. Navigation below runs
                // either way.
                if (data.title != null && data.location != null
                    && data.url != null && data.position != null && data.start_date != null
                    && data.end_date != null) {
                    MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                        data.title, data.location,
                        data.url, data.position, data.start_date, data.end_date
                    )

                    FirebaseAnalyticsHelper.instance.sendCampaignClickEventToGA4(
                        data.more_info?.promo_slug,
                        data.location,
                        data.more_info?.promo_name,
                        data.url
                    )
                }

                when {
                    // A non-empty page_type picks the screen. Without one, the banner URL at 207
                    // is the only target, and with neither a click does nothing.
                    moreInfo != null && !moreInfo.page_type.isNullOrEmpty() -> {
                        if (moreInfo.page_type == "partner_page") {
                            PartnerPromotionContainerActivity.start(ctx)
                        } else if (moreInfo.page_type == "great_mission_landing_page") {
                            Utils.openCampaignPage(
                                ctx,
                                moreInfo.code,
                                data.url.toString()
                            )
                        } else if (moreInfo.page_type == "promotion_landing_page") {
                            val intent = Intent(ctx, PromotionActivity::class.java)
                            ctx.startActivity(intent)
                        } else if (moreInfo.page_type == "see_more_flash_sale_banner") {
                            // flashId is set outside this method. While it is null or empty, this
                            // banner click does nothing.
                            if (!flashId.isNullOrEmpty())
                                FlashSaleActivity.start(ctx, flashId!!)

                        } else if (moreInfo.value_type != "0"
                            && moreInfo.value_type != "") {
                            // Reached only when value_type is neither "0" nor "". The page types
                            // tested above this block win whatever value_type holds.
                            if (moreInfo.page_type.equals("tactical_promo")) {
                                TacticalPromoActivity.start(ctx, moreInfo.value_type!!)
                            } else if (moreInfo.page_type.equals("partner_detail")) {
                                PartnerPromotionDetailNew.start(ctx, null, moreInfo.value_type!!)
                            } else if (moreInfo.page_type.equals("partner_page")) {
                                PartnerPromotionContainerActivity.start(ctx)
                            } else if (moreInfo.page_type.equals("egift")) {
                                moreInfo.value_type?.let {
                                    // value_type must hold a decimal integer, because toInt()
                                    // throws NumberFormatException otherwise.
                                    EGiftCardContainerActivity.start(ctx, it.toInt())
                                }
                            } else if (moreInfo.page_type.equals("show_product")) {
                                // Like egift, this needs a numeric value_type for toInt().
                                ProductDetailActivity.start(ctx, moreInfo.value_type?.toInt()!!)
                            } else if (moreInfo.page_type.equals("product_by_manufacturer")) {
                                // Tab index of the brand profile page to open
                                val type: Int = if (moreInfo.page_tab.isNullOrEmpty()) {
                                    0
                                } else {
                                    // Maps the tab name to an index, e.g. "promo" gives 2. Unknown
                                    // names open tab 0, the same as an empty tab.
                                    when (moreInfo.page_tab) {
                                        "home" -> 0
                                        "product" -> 1
                                        "promo" -> 2
                                        else -> 0
                                    }
                                }
                                ShopBrandProfileActivity.start(ctx, moreInfo.value_type!!, type)
                            } else if (moreInfo.page_type.equals("product_by_promo_category")) {
                                CategoryPromoActivity.start(
                                    ctx,
                                    moreInfo.value_type!!,
                                    data.url
                                )
                            } else if (moreInfo.page_type.equals("product_by_manufacturer")) {
                                ShopBrandProfileActivity.start(
                                    ctx,
                                    moreInfo.value_type!!
                                )
                            } else if (moreInfo.page_type.equals("product_by_category")) {
                                CategoryPromoActivity.start(
                                    ctx,
                                    moreInfo.value_type!!,
                                    data.url
                                )
                            } else if (moreInfo.page_type.equals("landing_page")) {
                                // Two exact names get dedicated landing screens. Any other
                                // non-empty name uses the generic screen, and an empty one falls
                                // back to the banner URL.
                                if (moreInfo.value_type == "Sociolla Universe") {
                                    LandingPageActivity.start(
                                        ctx,
                                        moreInfo.value_type.toString()
                                    )
                                } else if (moreInfo.value_type == "9 Reasons Why") {
                                    LandingJanPageActivity.start(
                                        ctx,
                                        moreInfo.value_type.toString()
                                    )
                                } else if (!moreInfo.value_type.isNullOrEmpty()) {
                                    LandingPageGenericActivity.start(
                                        ctx,
                                        moreInfo.value_type.toString()
                                    )
                                } else if (!data.url.isNullOrEmpty()) {
                                    InAppBrowserActivity.start(
                                        ctx,
                                        data.url.toString(),
                                        BANNER_SLUG
                                    )
                                }
                            } else {
                                if (!data.url.isNullOrEmpty()) {
                                    InAppBrowserActivity.start(ctx, data.url.toString(), BANNER_SLUG)
                                }
                            }
                        } else if (moreInfo.page_type == "landing_page") {
                            // Here value_type is "0" or "", so "0" opens the generic screen with
                            // "0" and "" falls through to the URL.
                            if (moreInfo.value_type == "Sociolla Universe") {
                                LandingPageActivity.start(ctx, moreInfo.value_type.toString())
                            } else if (moreInfo.value_type == "9 Reasons Why") {
                                LandingJanPageActivity.start(ctx, moreInfo.value_type.toString())
                            } else if (!moreInfo.value_type.isNullOrEmpty()) {
                                LandingPageGenericActivity.start(ctx, moreInfo.value_type.toString())
                            } else if (!data.url.isNullOrEmpty()) {
                                InAppBrowserActivity.start(ctx, data.url.toString(), BANNER_SLUG)
                            }
                        } else if (moreInfo.page_type == "tactical_promo") {
                            TacticalPromoActivity.start(
                                ctx,
                                moreInfo.value_type.toString()
                            )
                        } else if (moreInfo.page_type == "partner_detail") {
                            PartnerPromotionDetailNew.start(ctx, null, moreInfo.value_type.toString())
                        } else if (moreInfo.page_type == "our_store") {
                            // The boolean flag here is the only thing that differs from the
                            // store_promo_page_list call below, which also passes null and true.
                            SelectStoreActivity.start(ctx, true)
                        } else if (moreInfo.page_type == "store_promo_page_list") {
                            SelectStoreActivity.start(ctx, false, null, true)
                        } else if (moreInfo.page_type == "partner_page") {
                            PartnerPromotionContainerActivity.start(ctx)
                        } else if (moreInfo.page_type == "egift") {
                            EGiftCardContainerActivity.start(
                                ctx,
                                moreInfo.value_type.toString().toInt()
                            )
                        } else if (moreInfo.page_type == "show_product") {
                            ProductDetailActivity.start(ctx, moreInfo.value_type!!.toInt())
                        } else if (moreInfo.page_type == "product_by_manufacturer") {
                            // Sends the brand id as a String extra under "ARG_BRAND_ID" instead of
                            // going through ShopBrandProfileActivity.start.
                            val intent = Intent()
                            intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                            intent.putExtra(
                                "ARG_BRAND_ID",
                                moreInfo.value_type
                            )
                            // Goes through the fragment's startActivity rather than ctx, so the
                            // fragment must be attached when the click happens.
                            startActivity(intent)
                        } else if (!data.url.isNullOrEmpty()) {
                            InAppBrowserActivity.start(ctx, data.url.toString(), BANNER_SLUG)
                        }
                    }
                    !data.url.isNullOrEmpty() -> {
                        InAppBrowserActivity.start(ctx, data.url.toString(), BANNER_SLUG)
                    }
                }
            }

        } else {
            // Views are hidden only while the fragment has a view, so a response that arrives
            // without one leaves them alone.
            if (view != null) {
                ivPopBanner.visibility = View.INVISIBLE
                clMain.visibility = View.INVISIBLE
            }

        }
    }

    private fun onBannersResult(it: Resource<AllBannerData?>?) {
        // Non-success results change nothing on screen.
        if (it?.status == ResponseStatus.SUCCESS) {
            // Set on every successful response, even when there is no popup banner to show.
            BaseApplication.prefHelper.saveToPreference("coach", true)
            val bannerData = it.data
            // With no banner data the popup keeps whatever visibility it already had.
            if (bannerData != null) {
                val popupBanner = bannerData.popup_banner
                // Only the first popup banner is used. A null or empty list yields null, which
                // hides the popup.
                val data = if (popupBanner.isNullOrEmpty()) null else popupBanner[0]
                if (data != null) {
                    bannerWork(data)
                } else {
                    bannerWork(null)
                }
            }
        }
    }

}
