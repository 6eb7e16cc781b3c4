/*
 * Shows one promotion as an image and a title, and turns a tap on the image into navigation. Every
 * constructor runs init, which inflates the layout into this frame and stores the two child views
 * in a ViewHolder. setData clears and fills those views, then sets the image's click listener. The
 * listener records tracking events and picks a screen from the promotion's more_info page_type,
 * using value_type as that screen's argument. When more_info or page_type is missing, or no branch
 * matches, it opens the promotion url in the in-app browser and does nothing if that url is empty.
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
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.base.BaseApplication
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.FirebaseAnalyticsHelper
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.promotion.ShopPromotion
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

class PromotionContentLayout : FrameLayout {
    /**
     * Set in init, which every constructor calls, so it is ready before setData runs. Image
     * loading and every navigation start use it.
     */
    private lateinit var ctx: Context
    lateinit var viewHolder: ViewHolder

    private fun init(context: Context) {
        ctx = context
        // Passing this as the root attaches the inflated views as children of this frame, so the
        // ViewHolder on the next line can find them through this.
        inflate(context, R.layout.promotion_content, this)
        // The holder wraps this layout itself and only keeps references to the two child views.
        viewHolder = ViewHolder(this)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Looks up the title and image views once at construction, so each setData call reuses them
     * instead of searching the view tree again.
     */
    inner class ViewHolder(container_view: View) : RecyclerView.ViewHolder(container_view) {
        internal var titlePromotion: TextViewBrandon = container_view.findViewById(R.id.title_promotion)
        internal var imgPromotionContent: ImageView = container_view.findViewById(R.id.img_promotion_content)
    }

    /**
     * Null or empty image and title leave the image view and title blank, so a view bound twice
     * does not show the earlier promotion's image or title.
     */
    fun setData(shopPromotion: ShopPromotion) {
        viewHolder.imgPromotionContent.setImageDrawable(null)
        viewHolder.titlePromotion.setText("")
        if (!shopPromotion.images.isNullOrEmpty()) {
            val images = shopPromotion.images!!
            // Only the entry typed "image_400" is loaded; if no entry has that type, the image
            // view stays blank.
            val image = images.firstOrNull { it.type == "image_400" }
            if (image != null && !image.url.isNullOrEmpty()) {
                ImageUtils.setImageByUrlAndCache(ctx, viewHolder.imgPromotionContent, image.url)
            }
        }


        if (!shopPromotion.title.isNullOrEmpty()) {
            viewHolder.titlePromotion.setText(shopPromotion.title)
        }

        // Route the tap according to the promotion's page type, falling back to the in-app browser
        viewHolder.imgPromotionContent.setOnClickListener(View.OnClickListener {
            // This event is sent on every tap, before any check on more_info or url. Kotlin string
            // concatenation writes a null title as "null".
            BaseApplication.eventTracker(ctx.resources?.getString(R.string.commerce_event), "Promotion- " + shopPromotion.title)
            val values = shopPromotion.more_info
            // The analytics event is sent only when more_info exists. A promotion without
            // more_info goes straight to the browser fallback with just the tracking event above.
            if (values != null) {
                val firebaseAnalyticsHelper = FirebaseAnalyticsHelper(ctx)
                firebaseAnalyticsHelper.setId("Banner Promotion")
                firebaseAnalyticsHelper.sendEvent()

                val valueType = values.value_type
                val pageType = values.page_type

                // An empty page_type is handled the same way as a missing one, through the browser
                // fallback.
                if (!pageType.isNullOrEmpty()) {
                    if (values.page_type == "landing_page") {
                        // Two exact value_type strings get their own landing screens. Any other
                        // non-empty value_type opens the generic landing screen with that value as
                        // its key, and an empty one falls back to the url.
                        if (valueType == "Sociolla Universe") {
                            LandingPageActivity.start(ctx, valueType)
                        } else if (valueType == "9 Reasons Why") {
                            LandingJanPageActivity.start(ctx, valueType)
                        } else {
                            if (!valueType.isNullOrEmpty()) {
                                LandingPageGenericActivity.start(ctx, valueType)
                            } else {
                                // launch in app browser
                                val url = shopPromotion.url.orEmpty()
                                // With an empty url the tap opens nothing, although the tracking
                                // event has already been sent.
                                if (url.length > 0)
                                    InAppBrowserActivity.start(ctx, url, "SOCO by Sociolla")
                            }
                        }
                    } else if (values.page_type == "tactical_promo") {
                        TacticalPromoActivity.start(ctx, valueType!!)
                    } else if (values.page_type == "show_product") {
                        // Here value_type is read as a numeric id, so "123" becomes 123. The
                        // e-gift branch below reads it the same way.
                        ProductDetailActivity.start(ctx, valueType!!.toInt())
                    } else if (values.page_type == "egift") {
                        EGiftCardContainerActivity.start(ctx, valueType!!.toInt())
                    } else if (values.page_type == "product_by_promo_category") {
                        // The promo-category and category page types both open the same screen
                        // with value_type and the promotion url.
                        CategoryPromoActivity.start(ctx, valueType!!, shopPromotion.url)
                    } else if (values.page_type == "product_by_manufacturer") {
                        ShopBrandProfileActivity.start(ctx, valueType!!)
                    } else if (values.page_type == "product_by_category") {
                        CategoryPromoActivity.start(ctx, valueType!!, shopPromotion.url)
                    } else if (values.page_type == "product_by_main_category") {
                        // A null value_type makes this tap do nothing. Otherwise the screen gets a
                        // fixed title, a new empty Children, and fixed 0, empty-string and true
                        // arguments.
                        valueType?.let {
                            val category = Children()
                            ShopByDepartmentDetailActivity1.start(ctx, "Shop", it, 0, "", category, true)
                        }
                    } else if (values.page_type == "partner_page") {
                        PartnerPromotionContainerActivity.start(ctx)
                    } else if (values.page_type == "partner_detail") {
                        // The detail screen receives null first and value_type second.
                        PartnerPromotionDetailNew.start(ctx, null, valueType)
                    } else if (values.page_type == "great_mission_landing_page") {
                        // This is the only branch that reads more_info.code rather than
                        // value_type.
                        Utils.openCampaignPage(ctx, values.code, shopPromotion.url)
                    } else if (values.page_type == "promotion_landing_page") {
                        // Uses the view's own context property, which is the same context that
                        // init stored in ctx.
                        val intent = Intent(context, PromotionPartnerActivity::class.java)
                        context!!.startActivity(intent)
                    } else if (values.page_type == "our_store") {
                        SelectStoreActivity.start(ctx, true)
                    } else if (values.page_type == "store_promo_page_list") {
                        // The our_store and store_promo_page_list page types open the same
                        // store-selection screen, differing only in the arguments passed.
                        SelectStoreActivity.start(ctx, false, null, true)
                    } else {
                        // launch in app browser
                        val url = shopPromotion.url.orEmpty()
                        // Any page_type without a branch ends up here, so a new page type opens
                        // the promotion url until a branch is added for it.
                        if (url.length > 0)
                            InAppBrowserActivity.start(ctx, url, "SOCO by Sociolla")
                    }
                } else {
                    // launch in app browser
                    val url = shopPromotion.url.orEmpty()
                    if (url.length > 0)
                        InAppBrowserActivity.start(ctx, url, "SOCO by Sociolla")
                }
            } else {
                // launch in app browser
                val url = shopPromotion.url.orEmpty()
                if (url.length > 0)
                    InAppBrowserActivity.start(ctx, url, "SOCO by Sociolla")
            }
        })
    }
}
