/*
 * Shows one promotion banner: the image is loaded from the promotion's first mobile image, and a
 * tap on it opens a screen chosen from that promotion. Each constructor runs init, which stores
 * the context, inflates the layout and builds the ViewHolder; the image and tap handling read
 * their views from that ViewHolder. setData must therefore run after construction. It loads the
 * image, then sets a click listener that reports the tap to analytics when every required field is
 * present. The listener then routes on more_info.page_type and value_type to a screen, a campaign
 * page, an in-app browser or an ACTION_VIEW intent for data.url.
 */
package com.belvarel.soco.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.brands.Image
import com.belvarel.soco.model.category.Children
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
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class TopBannerViewLayout : FrameLayout{

    /**
     * Holds the constructor's context; the click handler dereferences it with !! and also reaches
     * it through ctx?.let, so it stays set for the view's lifetime.
     */
    private var ctx: Context? = null
    private var imageUtils: ImageUtils? = null

    /**
     * Nullable in type, but every constructor fills it through init, so setData can use it with
     * !!.
     */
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

    private fun init(context: Context) {
        this.ctx = context
        imageUtils = ImageUtils()
        // Attaches the inflated layout to this view; this has to run before ViewHolder is built,
        // because the ViewHolder looks up its child ids inside this view.
        inflate(context, R.layout.top_banner_content, this)

        viewHolder = ViewHolder(this)
    }

    fun setData(data: ShopPromotion) {

        // With null or empty images nothing is loaded here, and the click listener is still
        // installed below.
        if (!data.images.isNullOrEmpty()) {
            var imageMobile: ArrayList<Image> = ArrayList()

            for (list_base_image in data.images!!) {
                // Only images typed image_mobile are kept; for example, a list of [desktop, mobile
                // A, mobile B] yields [A, B], and only A is shown.
                if(list_base_image.type == "image_mobile"){
                    imageMobile.add(list_base_image)
                }
            }

            if (imageMobile.isNotEmpty()) {
                // Only the first mobile image is tried; if its url is null, later mobile images
                // are not used.
                if (imageMobile[0].url != null) {

                    ImageUtils.showImageWithCustomPlaceHolder(ctx!!, viewHolder!!.banner_image, imageMobile[0].url!!, R.drawable.banner_placeholder)

                }
            }

        }

        // Each setData call replaces the previous listener, and the lambda captures this call's
        // data, so a reused view navigates for the latest promotion only.
        viewHolder!!.banner_image_ll.setOnClickListener {

            val context = ctx
            val more_info = data.more_info
            // The analytics events fire only when all six fields are non-null; more_info may still
            // be null, in which case the GA4 call gets null promo slug and name.
            if (data.title != null && data.location != null && data.url != null && data.position != null && data.start_date != null && data.end_date != null) {
                MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                    data.title,
                    data.location,
                    data.url,
                    data.position,
                    data.start_date,
                    data.end_date
                )
                FirebaseAnalyticsHelper.getInstance().sendCampaignClickEventToGA4(
                    more_info?.promo_slug,
                    data.location,
                    more_info?.promo_name,
                    data.url
                )
            }
            if (more_info != null) {
                val moreInfo = more_info
                // Requires a non-empty page_type other than partner_page; null, empty or
                // partner_page fall to the final else branch, which picks between the partner
                // screen and the in-app browser.
                if (!more_info.page_type.isNullOrEmpty() && more_info.page_type != "partner_page") {
                    // This branch covers page types that need a value_type; when it is null or
                    // empty, control goes to the sibling branches that use only code, url or fixed
                    // arguments.
                    if (!more_info.value_type.isNullOrEmpty()) {
                        if (more_info.page_type == "partner_detail") {
                            PartnerPromotionDetailNew.start(
                                context!!,
                                null,
                                more_info.value_type
                            )
                        } else if (more_info.page_type == "show_product") {
                            // value_type must parse as an Int; a non-numeric value throws
                            // NumberFormatException from toInt inside the click handler.
                            ProductDetailActivity.start(
                                ctx!!,
                                more_info.value_type!!.toInt()
                            )
                        } else if (more_info.page_type == "egift") {
                            EGiftCardContainerActivity.start(
                                ctx!!,
                                more_info.value_type!!.toInt()
                            )
                        } else if (more_info.page_type == "product_by_promo_category") {
                            CategoryPromoActivity.start(
                                context!!,
                                more_info.value_type,
                                data.url
                            )
                        } else if (more_info.page_type == "product_by_manufacturer") {
                            // page_tab picks the starting tab: promo gives 2, product gives 1, and
                            // null or any other value gives 0.
                            ShopBrandProfileActivity.start(ctx!!, more_info.value_type, when(more_info.page_tab) {
                                "promo" -> 2
                                "product" -> 1
                                else -> 0
                            })
                        } else if (more_info.page_type == "product_by_category") {
                            CategoryPromoActivity.start(
                                context!!,
                                more_info.value_type,
                                data.url
                            )
                        } else if (more_info.page_type == "product_by_main_category") {
                            // Passes value_type together with fixed remaining arguments, including
                            // a newly created Children.
                            ShopByDepartmentDetailActivity1.start(
                                ctx!!,
                                "Shop", more_info.value_type, 0, "", Children(), true
                            )
                        } else if (moreInfo.page_type == "landing_page") {
                            // Two fixed value_type strings each get a dedicated landing activity;
                            // any other non-empty value opens the generic landing page.
                            if (more_info.value_type == "Sociolla Universe") {
                                LandingPageActivity.start(ctx!!, more_info.value_type)
                            } else if (more_info.value_type == "9 Reasons Why") {
                                LandingJanPageActivity.start(ctx!!, more_info.value_type)
                            } else {
                                if (!more_info.value_type.isNullOrEmpty()) {
                                    LandingPageGenericActivity.start(
                                        context!!,
                                        more_info.value_type
                                    )
                                } else {
                                    // Reached only when value_type is empty, so data.url is opened
                                    // with whatever app handles ACTION_VIEW, and no
                                    // ActivityNotFoundException is caught at this point.
                                    if (!data.url.isNullOrEmpty()) {
                                        val intent =
                                            Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
                                        context!!.startActivity(intent)
                                    }
                                }
                            }
                        } else if (moreInfo.page_type == "tactical_promo") {
                            TacticalPromoActivity.start(ctx!!, more_info.value_type)
                        } else if (more_info.page_type == "great_mission_landing_page") {
                            // Uses more_info.code and data.url instead of value_type; the ?.let
                            // skips the call if ctx is null.
                            ctx?.let { context -> Utils.openCampaignPage(context, more_info.code, data.url) }
                        } else {
                            // Unknown page types with a value_type fall back to opening data.url
                            // externally; a missing handler is caught and the tap does nothing.
                            if (!data.url.isNullOrEmpty()) {
                                try {
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
                                    context!!.startActivity(intent)
                                } catch (ex: ActivityNotFoundException) {
                                    // no app can open the link; ignore the click
                                }
                            }
                        }
                    } else if (moreInfo.page_type.equals("landing_page")) {
                        if (more_info.value_type == "Sociolla Universe") {
                            LandingPageActivity.start(ctx!!, more_info.value_type)
                        } else if (more_info.value_type == "9 Reasons Why") {
                            LandingJanPageActivity.start(ctx!!, more_info.value_type)
                        } else {
                            if (!more_info.value_type.isNullOrEmpty()) {
                                LandingPageGenericActivity.start(
                                    context!!,
                                    more_info.value_type
                                )
                            } else {
                                if (!data.url.isNullOrEmpty()) {
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
                                    context!!.startActivity(intent)
                                }
                            }
                        }
                    } else if (more_info.page_type == "great_mission_landing_page") {
                        // Reached with null or empty value_type; this and the remaining page types
                        // need no value_type, only code, url or fixed arguments, and an unmatched
                        // page type here does nothing on tap.
                        ctx?.let { context -> Utils.openCampaignPage(context, more_info.code, data.url) }
                    } else if (more_info.page_type == "promotion_landing_page") {
                        // The intent is built from the view's own context but started through ctx;
                        // both come from the same constructor argument.
                        val promotionIntent = Intent(this.context, PromotionActivity::class.java)
                        ctx?.run { startActivity(promotionIntent) }
                    } else if (more_info.page_type == "see_more_flash_sale_banner") {
                        // Passes an empty string as the second argument.
                        ctx?.let { context -> FlashSaleActivity.start(context, "") }
                    } else if (more_info.page_type == "our_store") {
                        // our_store and store_promo_page_list both open SelectStoreActivity and
                        // differ only in the arguments passed.
                        ctx?.let { context-> SelectStoreActivity.start(context, true) }
                    } else if (more_info.page_type == "store_promo_page_list") {
                        ctx?.let { context-> SelectStoreActivity.start(context, false, null, true) }
                    }
                } else {
                    // Reached when page_type is null, empty or "partner_page".
                    if (!more_info.page_type.isNullOrEmpty() && more_info.page_type == "partner_page") {
                        // The isNullOrEmpty check only guards the comparison; only the exact value
                        // partner_page reaches this screen.
                        PartnerPromotionContainerActivity.start(context!!)
                    } else {
                        if (!data.url.isNullOrEmpty()) {
                            try {
                                // Null or empty page_type sends data.url to the in-app browser
                                // with a fixed title string, not to an external app.
                                InAppBrowserActivity.start(
                                    this.context,
                                    data.url,
                                    "Example Store"
                                )
                            } catch (ex: ActivityNotFoundException) {
                                // no app can open the link; ignore the click
                            }
                        }
                    }
                }
            } else {
                // With no more_info at all, data.url goes straight to ACTION_VIEW; an empty or
                // null url makes the tap do nothing.
                if (!data.url.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
                    context!!.startActivity(intent)
                }
            }
        }


    }

    /**
     * Extends RecyclerView.ViewHolder only to hold view references; itemView is this layout
     * itself, and the ViewHolder is not used with a RecyclerView here.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The image target for the banner load in setData.
         */
        internal var banner_image: AppCompatImageView
        /**
         * The container that receives the click listener, so taps anywhere in it trigger the same
         * navigation.
         */
        internal val banner_image_ll: LinearLayout

        init {
            banner_image = itemView.findViewById(R.id.banner_image)
            banner_image_ll = itemView.findViewById(R.id.banner_image_ll)
        }
    }
}
