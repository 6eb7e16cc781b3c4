/*
 * A banner view that shows the first "default" image of an ExclusiveDailyPojo and, when tapped,
 * opens a screen chosen from the banner's more_info page type and value type. Every constructor
 * calls init, which inflates R.layout.image_exclusive into this FrameLayout and builds the
 * ViewHolder, so setDataExclusive can be called on any constructed instance. A tap first checks
 * connectivity, then sends analytics events, then dispatches through a chain of page-type checks,
 * and falls back to opening the banner url in the in-app browser. Each call to setDataExclusive
 * replaces the click listener from any earlier call.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.brands.Image
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.PromotionPartnerActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class SociollaExclusiveContentLayout : FrameLayout {

    /**
     * Holds the same context passed to the constructor; the click handler uses it to start
     * activities and show the toast.
     */
    private var ctx: Context? = null
    private var imageUtils: ImageUtils? = null
    /**
     * Assigned in init, so it is ready once any constructor returns.
     */
    lateinit var viewHolder: ViewHolder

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
     * Inflation must come before the ViewHolder is built, because the ViewHolder looks up
     * R.id.img_exclusive among the children just inflated.
     */
    private fun init(context: Context) {
        ctx = context
        View.inflate(context, R.layout.image_exclusive, this)
        viewHolder = ViewHolder(this)
        imageUtils = ImageUtils()

    }


    /**
     * Reuses RecyclerView.ViewHolder only as a holder for the image view lookup; this layout is
     * not part of a RecyclerView adapter.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var imgExclusive: AppCompatImageView = itemView.findViewById(R.id.img_exclusive) as AppCompatImageView

    }

    /**
     * Loads the banner image and installs the click routing for one banner.
     */
    fun setDataExclusive(exclusivePojo: ExclusiveDailyPojo) {

        // set image
        val images = exclusivePojo.images
        // images must not be null here. If the list is empty, or holds no usable "default" entry,
        // no image is loaded and the view keeps whatever it showed before.
        if (!images!!.isEmpty()) {
            val defaultImage = ArrayList<Image>()
            for (image in images) {
                // Only entries typed "default" count; for [thumbnail, default A, default B], image
                // A is shown.
                if (image.type == "default") {
                    defaultImage.add(image)
                }
            }
            if (!defaultImage.isEmpty() && defaultImage[0].url != null) {
                imageUtils!!.showImageWithCache(context,viewHolder.imgExclusive,defaultImage[0].url)
            }
        }
        // route the banner click by the page type and value type of its extra info
        viewHolder.imgExclusive.setOnClickListener {

            // With no connection, only the toast is shown, and no analytics or navigation happens.
            if (NetworkUtils.isNetworkConnected(ctx!!)) {

                // This event fires on every connected tap; the Mixpanel and GA4 events below need
                // all six banner fields to be non-null.
                BaseApplication.eventTracker("Commerce", "sociolla exclusive-".plus(exclusivePojo.title))
                if (exclusivePojo.title != null && exclusivePojo.location != null && exclusivePojo.url != null && exclusivePojo.position != null && exclusivePojo.start_date != null && exclusivePojo.end_date != null) {
                    MixPanelEvent.SetUserAttributes.sendBannerClickDetails(exclusivePojo.title!!, exclusivePojo.location!!, exclusivePojo.url!!,
                            exclusivePojo.position, exclusivePojo.start_date!!, exclusivePojo.end_date!!)

                    FirebaseAnalyticsHelper.getInstance().sendCampaignClickEventToGA4(exclusivePojo.more_info?.promo_slug, exclusivePojo.location,
                            exclusivePojo?.more_info?.promo_name, exclusivePojo.url)
                }

                val pageType: String?
                val valueType: String?
                if (exclusivePojo.more_info != null) {
                    pageType = exclusivePojo.more_info!!.page_type
                    val codeType = exclusivePojo.more_info!!.code
                    valueType = exclusivePojo.more_info!!.value_type

                    // A null or empty page type skips all routing and goes to the in-app browser
                    // fallback. partner_page needs no value, while every page type in the next
                    // branch needs a non-empty value type.
                    if (pageType != null && !pageType.isEmpty()) {
                        if (pageType == "partner_page") {
                            PartnerPromotionContainerActivity.start(ctx!!)
                        } else if (valueType != null && !valueType.isEmpty()) {
                            if (pageType == "tactical_promo") {
                                TacticalPromoActivity.start(ctx!!, valueType)
                            } else if (pageType == "partner_detail") {
                                PartnerPromotionDetailNew.start(ctx!!, null, valueType)

                            } else if (pageType == "show_product") {
                                // The value type must be a numeric string here, for example
                                // "1024", which becomes 1024; the same holds for egift.
                                ProductDetailActivity.start(ctx!!, valueType.toInt())
                            } else if (pageType == "egift") {
                                EGiftCardContainerActivity.start(ctx!!, valueType.toInt())
                            } else if (pageType == "product_by_promo_category") {
                                CategoryPromoActivity.start(context,valueType,exclusivePojo.url)
                            } else if (pageType == "product_by_manufacturer") {
                                ShopBrandProfileActivity.start(ctx!!, valueType)
                            } else if (pageType == "product_by_category") {
                                CategoryPromoActivity.start(context,valueType,exclusivePojo.url)
                            } else if (pageType == "product_by_main_category") {
                                val children = Children()
                                ShopByDepartmentDetailActivity1.start(ctx!!, "Shop", valueType, 0, "", children, true)
                            } else if (pageType == "landing_page") {

                                // Two fixed value strings open dedicated landing screens, using
                                // the banner title. Any other non-empty value opens the generic
                                // landing page with that value.
                                if (valueType == "Sociolla Universe") {
                                    LandingPageActivity.start(ctx!!, exclusivePojo.title!!)
                                } else if (valueType == "9 Reasons Why") {
                                    LandingJanPageActivity.start(ctx!!, exclusivePojo.title!!)
                                } else {
                                    if (valueType != null && !valueType.isEmpty()) {
                                        LandingPageGenericActivity.start(ctx!!, valueType)
                                    } else {
                                        if (!exclusivePojo.url.isNullOrEmpty()) {
                                            InAppBrowserActivity.start(context, exclusivePojo.url, "Beauty Store")
                                        }

                                    }
                                }
                            } else {
                                // Any other page type that has a value type is handed to the
                                // system as an ACTION_VIEW intent on the banner url, and only when
                                // the url is present.
                                if (!exclusivePojo.url.isNullOrEmpty()) {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(exclusivePojo.url))
                                    context.startActivity(intent)
                                }
                            }
                        } else if (pageType == "landing_page") {
                            if (valueType.equals("Sociolla Universe")) {
                                LandingPageActivity.start(ctx!!, exclusivePojo.title!!)
                            } else if (valueType.equals("9 Reasons Why")) {
                                LandingJanPageActivity.start(ctx!!, exclusivePojo.title!!)
                            } else {
                                if (valueType != null && !valueType.isEmpty()) {
                                    LandingPageGenericActivity.start(ctx!!, valueType)
                                } else {
                                    if (!exclusivePojo.url.isNullOrEmpty()) {
                                        InAppBrowserActivity.start(context, exclusivePojo.url, "Beauty Store")
                                    }

                                }
                            }
                        } else if (pageType == "great_mission_landing_page") {
                            // Passes more_info.code together with the url to
                            // Utils.openCampaignPage.
                            ctx?.let { Utils.openCampaignPage(it, codeType, exclusivePojo.url) }
                        } else if (pageType == "promotion_landing_page") {
                            val intent = Intent(context, PromotionPartnerActivity::class.java)
                            context.startActivity(intent)
                        } else if (pageType == "our_store") {
                            // our_store and store_promo_page_list open the same activity and
                            // differ only in the flags passed.
                            SelectStoreActivity.start(ctx!!, true)
                        } else if (pageType == "store_promo_page_list") {
                            SelectStoreActivity.start(ctx!!, false, null, true)
                        }
                    } else {

                        // A blank page type means more_info gives no routing, so the url alone is
                        // used.
                        if (!exclusivePojo.url.isNullOrEmpty()) {
                            InAppBrowserActivity.start(context, exclusivePojo.url, "Beauty Store")
                        }
                    }
                } else {

                    // With no more_info at all, the tap behaves like a plain link to the banner
                    // url.
                    if (!exclusivePojo.url.isNullOrEmpty()) {
                        InAppBrowserActivity.start(context, exclusivePojo.url, "Beauty Store")
                    }
                }

            } else
                Utils.showToast(ctx!!,ctx!!.resources.getString(R.string.connection_error))
        }

    }



}
