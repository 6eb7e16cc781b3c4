/*
 * Shows one brand-launch promotion banner and turns a tap on it into navigation. Every constructor
 * inflates the layout and caches its child views in viewHolder. setData then fills the image, the
 * HTML description, the header, the terms text and the background from a ShopPromotion, and
 * installs a click listener on the content container. The listener checks connectivity and sends
 * tracking events. It then picks a destination screen from more_info.page_type and value_type, and
 * otherwise opens the promotion url in the in-app browser. setData depends on viewHolder and ctx,
 * which only init assigns.
 */
package com.belvarel.soco.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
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
import com.belvarel.soco.model.promotion.ShopPromotion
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
import com.belvarel.soco.utils.StringUtils

class BrandLaunchCustomLayout : FrameLayout {

    /**
     * Each constructor ends in init, so viewHolder and ctx are ready whichever constructor the
     * layout inflater or calling code uses.
     */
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
     * The layout is inflated into this FrameLayout itself, and only then is the ViewHolder built.
     * Its id lookups need those inflated children, so the two steps cannot swap order.
     */
    private fun init(context: Context) {
        ctx = context
        inflate(context, R.layout.brand_launch_content, this)
        viewHolder = ViewHolder(this)
    }

    /**
     * Public lateinit. Reading it before init has run throws, but every constructor calls init
     * first.
     */
    lateinit var viewHolder: ViewHolder

    private lateinit var ctx: Context

    /**
     * RecyclerView.ViewHolder serves here only as a holder of view references. The lookups run
     * once per layout, not on every setData call.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var imgLaunchBrand: AppCompatImageView = view.findViewById(R.id.img_launch_brand)
        internal val linearLaunchBrandContent: RelativeLayout = view.findViewById(R.id.linear_launch_brand_content)
        internal val headerText: TextViewBrandon = view.findViewById(R.id.header_text)
        internal val descriptionText: WebView = view.findViewById(R.id.description_text)
        internal val termsConditionText: TextViewBrandon = view.findViewById(R.id.terms_condition_text)
    }

    /**
     * A null promotion returns at once. No view is changed and no click listener is installed, so
     * any earlier listener stays active.
     */
    fun setData(brandLaunchPojo: ShopPromotion?) {
        if (brandLaunchPojo == null) return
        // Only images whose type is image_mobile are collected, and only the first in list order
        // is loaded. If there is none, the image view keeps whatever it showed before.
        if (brandLaunchPojo.images?.isNotEmpty() == true) {
            val images = arrayListOf<Image>()
            brandLaunchPojo.images?.forEach {
                if (it.type == "image_mobile") {
                    images.add(it)
                }
            }
            if (images.isNotEmpty()) {
                images[0].url?.let {
                    ImageUtils.setImageByUrlAndCache(ctx, viewHolder.imgLaunchBrand, it)
                }
            }
        }

        // A null or empty description hides the WebView. Otherwise StringUtils renders the HTML
        // into it.
        if (brandLaunchPojo.description?.isNotEmpty() == true) {
            viewHolder.descriptionText.visibility = View.VISIBLE
            try {
                StringUtils.descriptionInWebViewWithImageDMSerifDisplayRegular(viewHolder.descriptionText, brandLaunchPojo.description)
            } catch (e: Exception) {
                // Rendering failures are caught so the rest of setData still runs. A stack trace
                // is printed only when the message contains "webview". Any other failure is
                // dropped and the WebView stays visible.
                if (e.message != null) {
                    if (e.message!!.contains("webview")) {
                        e.printStackTrace()
                    }
                }
            }
        } else {
            viewHolder.descriptionText.visibility = View.GONE
        }

        // All of the more_info styling shares this one try. A failure such as an unparsable colour
        // string from Color.parseColor skips the rest of that styling. The header and terms
        // already set stay applied, and the click listener below is still installed.
        try {
            brandLaunchPojo.more_info?.let { more_info ->
                val headerText = more_info.header
                if (headerText?.isNotEmpty() == true) {
                    viewHolder.headerText.visibility = View.VISIBLE
                    // The header HTML is parsed in legacy mode and trimmed, because fromHtml can
                    // leave trailing newlines after block tags.
                    viewHolder.headerText.text = HtmlCompat.fromHtml(more_info.header!!, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
                } else {
                    // The header is cleared as well as hidden. The terms view below is only hidden
                    // and keeps its old text.
                    viewHolder.headerText.text = ""
                    viewHolder.headerText.visibility = View.GONE
                }
                if (more_info.tnc?.isNotEmpty() == true) {
                    viewHolder.termsConditionText.visibility = View.VISIBLE
                    viewHolder.termsConditionText.text = HtmlCompat.fromHtml(more_info.tnc!!, HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
                } else {
                    viewHolder.termsConditionText.visibility = View.GONE
                }
                // A single colour string gives a flat background. Two or more build a
                // left-to-right gradient in list order; for example, three strings give a
                // three-stop gradient. A null or empty list falls through to the fixed default
                // gradient.
                if (more_info.background_colors_sociolla != null && more_info.background_colors_sociolla?.size!! > 0) {
                    if (more_info.background_colors_sociolla?.size == 1) {
                        viewHolder.linearLaunchBrandContent.setBackgroundColor(Color.parseColor(more_info.background_colors_sociolla?.get(0)))
                    } else {
                        // The array has one slot per string, and i advances with the loop. So
                        // colors[k] is the parsed form of the k-th string.
                        val colors = IntArray(more_info.background_colors_sociolla?.size!!)
                        var i = 0
                        for (color in more_info.background_colors_sociolla!!) {
                            colors[i] = Color.parseColor(color)
                            i += 1
                        }
                        val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                        if (colors.isNotEmpty()) {
                            gd.cornerRadius = 0f
                            viewHolder.linearLaunchBrandContent.background = gd
                        }
                    }
                } else {
                    // The default is a fixed three-stop left-to-right gradient. It is used only
                    // when more_info exists but has no background colours.
                    val colors = IntArray(3)
                    colors[0] = Color.parseColor("#fef3f8")
                    colors[1] = Color.parseColor("#fce2ed")
                    colors[2] = Color.parseColor("#facfe2")
                    val gd = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                    if (colors != null) {
                        viewHolder.linearLaunchBrandContent.background = gd
                    }
                }
            }
        } catch (e: Exception) {
        }
        // The listener captures brandLaunchPojo. Each setData call replaces it, so a tap always
        // acts on the most recent promotion.
        viewHolder.linearLaunchBrandContent.setOnClickListener {
            // When offline, a tap only shows a connection-error toast. Nothing is tracked and no
            // screen opens.
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // The event label is the fixed prefix joined directly to _id with no separator. A
                // null _id becomes the text "null" in Kotlin string concatenation.
                BaseApplication.eventTracker("Commerce", "Brands-Launch" + brandLaunchPojo._id)
                // Banner-click events go to MixPanelEvent and GA4 only when title, location, url,
                // position, start_date and end_date are all non-null. The navigation below runs
                // either way.
                if (brandLaunchPojo.title != null && brandLaunchPojo.location != null &&
                        brandLaunchPojo.url != null && brandLaunchPojo.position != null) {
                    if (brandLaunchPojo.start_date != null && brandLaunchPojo.end_date != null) {
                        MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                                brandLaunchPojo.title!!, brandLaunchPojo.location!!, brandLaunchPojo.url!!,
                                brandLaunchPojo.position!!, brandLaunchPojo.start_date!!, brandLaunchPojo.end_date!!
                        )
                        FirebaseAnalyticsHelper.getInstance().sendCampaignClickEventToGA4(
                                brandLaunchPojo.more_info?.promo_slug, brandLaunchPojo.location, brandLaunchPojo.more_info?.promo_name, brandLaunchPojo.url
                        )
                    }
                }
                // If more_info is null, or page_type is null or empty, the url opens in the in-app
                // browser, and nothing happens if the url is also empty. The first five page types
                // route without reading value_type.
                brandLaunchPojo.more_info?.let {
                    if (!it.page_type.isNullOrEmpty()) {
                        if (it.page_type == "partner_page") {
                            PartnerPromotionContainerActivity.start(ctx)
                        } else if (it.page_type == "great_mission_landing_page") {
                            // Campaign pages receive the more_info code together with the
                            // promotion url.
                            Utils.openCampaignPage(ctx, it.code, brandLaunchPojo.url)
                        } else if (it.page_type == "our_store") {
                            SelectStoreActivity.start(ctx, true)
                        } else if (it.page_type == "store_promo_page_list") {
                            SelectStoreActivity.start(ctx, false, null, true)
                        } else if (it.page_type == "promotion_landing_page") {
                            // This uses the View's context property instead of ctx. Both refer to
                            // the Context passed to the constructor.
                            val intent = Intent(context, PromotionPartnerActivity::class.java)
                            context.startActivity(intent)
                        } else {
                            // A value_type of null, "0" or "" means no target. In that case only
                            // landing_page is routed, in the else branch below.
                            if (!it.value_type.isNullOrEmpty() && it.value_type != "0") {
                                if (it.page_type == "tactical_promo") {
                                    // From here on value_type is known to be non-null, non-empty
                                    // and not "0", so the !! assertions cannot fail.
                                    TacticalPromoActivity.start(ctx, it.value_type!!)
                                } else if (it.page_type == "partner_detail") {
                                    PartnerPromotionDetailNew.start(ctx, null, it.value_type!!)
                                } else if (it.page_type == "partner_page") {
                                    PartnerPromotionContainerActivity.start(ctx)
                                } else if (it.page_type == "egift") {
                                    // value_type is parsed with toInt. A non-numeric value such as
                                    // "abc" throws NumberFormatException inside the click handler.
                                    it.value_type?.let { valueType ->
                                        EGiftCardContainerActivity.start(ctx, valueType.toInt())
                                    }
                                } else if (it.page_type == "show_product") {
                                    // The product id also comes from toInt. For example,
                                    // value_type "1024" opens the product with id 1024.
                                    ProductDetailActivity.start(ctx, it.value_type?.toInt()!!)
                                } else if (it.page_type == "product_by_promo_category") {
                                    // The promo-category and category page types open the same
                                    // CategoryPromoActivity with value_type and the url.
                                    CategoryPromoActivity.start(context, it.value_type!!, brandLaunchPojo.url)
                                } else if (it.page_type == "product_by_manufacturer") {
                                    ShopBrandProfileActivity.start(ctx, it.value_type!!)
                                } else if (it.page_type == "product_by_main_category") {
                                    // value_type is passed with fixed remaining arguments and an
                                    // empty Children instance.
                                    ShopByDepartmentDetailActivity1.start(ctx, "Shop", it.value_type, 0, "", Children(), true)
                                } else if (it.page_type == "product_by_category") {
                                    CategoryPromoActivity.start(ctx, it.value_type!!, brandLaunchPojo.url)
                                } else if (it.page_type == "landing_page") {
                                    // Two exact value_type strings open dedicated landing screens.
                                    // Any other value opens the generic landing screen; for
                                    // example, "12" opens LandingPageGenericActivity with "12".
                                    if (it.value_type == "Sociolla Universe") {
                                        LandingPageActivity.start(context, it.value_type!!)
                                    } else if (it.value_type == "9 Reasons Why") {
                                        LandingJanPageActivity.start(context, it.value_type!!)
                                    } else if (it.value_type.isNullOrEmpty().not()) {
                                        LandingPageGenericActivity.start(ctx, it.value_type!!)
                                    } else {
                                        if (brandLaunchPojo.url.isNullOrEmpty().not()) {
                                            InAppBrowserActivity.start(context, brandLaunchPojo.url, "Sample Shop")
                                        }
                                    }
                                } else {
                                    // A page_type not matched above, with a usable value_type,
                                    // opens the url in the in-app browser. It does nothing when
                                    // the url is null or empty.
                                    if (brandLaunchPojo.url.isNullOrEmpty().not()) {
                                        InAppBrowserActivity.start(context, brandLaunchPojo.url, "Sample Shop")
                                    }
                                }
                            } else {
                                // With value_type "0", the generic landing page opens with "0"
                                // because it is non-empty. With null or "", the promotion url opens
                                // in the browser.
                                if (it.page_type == "landing_page") {
                                    if (it.value_type == "Sociolla Universe") {
                                        LandingPageActivity.start(context, it.value_type!!)
                                    } else if (it.value_type == "9 Reasons Why") {
                                        LandingJanPageActivity.start(context, it.value_type!!)
                                    } else if (it.value_type.isNullOrEmpty().not()) {
                                        LandingPageGenericActivity.start(ctx, it.value_type!!)
                                    } else {
                                        if (brandLaunchPojo.url.isNullOrEmpty().not()) {
                                            InAppBrowserActivity.start(context, brandLaunchPojo.url, "Sample Shop")
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (brandLaunchPojo.url.isNullOrEmpty().not()) {
                            InAppBrowserActivity.start(context, brandLaunchPojo.url, "Sample Shop")
                        }
                    }
                } ?: run {
                    if (brandLaunchPojo.url.isNullOrEmpty().not()) {
                        InAppBrowserActivity.start(context, brandLaunchPojo.url, "Sample Shop")
                    }
                }
            } else {
                // The toast text comes from the connection_error string resource.
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }
}
