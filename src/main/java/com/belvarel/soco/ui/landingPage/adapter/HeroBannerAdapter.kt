/*
 * Shows hero banners as images and turns a tap on one into an action. Each bind loads the banner's
 * mobile image and sets a click handler. That handler first reports the click as an analytics
 * event. It then picks one of three actions: add a calendar reminder when the banner's event timer
 * is enabled, show a popup dialog when the banner has a popup image, or otherwise route by page
 * type. popUpImageClickRedirection maps a page-type string to the screen it opens and passes on
 * the value type, URL, code or category id that screen needs. The popup dialog reuses the same
 * routing with the popup's own link.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.BestSellerActivity
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.PromotionPartnerActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

/**
 * ctx is used to start every activity and to build the popup dialog; the banner list is only read
 * by position here.
 */
class HeroBannerAdapter(
    private val ctx: Context,
    private val bannerMini: ArrayList<Banner>
) : RecyclerView.Adapter<HeroBannerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.hero_banner_image, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bannerMini.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banner = bannerMini[position]
        // All per-banner view work lives in ViewHolder.bind, so the adapter only selects the
        // banner.
        holder.bind(banner)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
        fun bind(banner: Banner) {
            // No placeholder is used, so the recycled view may briefly keep its previous image
            // until the new one loads.
            ImageUtils.showImageWithoutPlaceHolder(imgBanner, banner.image.mobile)
            imgBanner.setOnClickListener {
                // Analytics are sent before any action is chosen, so every tap is recorded
                // whichever branch follows.
                MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                    banner.title,
                    banner.banner_type,
                    banner.url,
                    banner.position,
                    banner.start_date,
                    banner.end_date
                )
                // The timer is checked first, so a banner with an enabled event timer and a popup
                // image adds the reminder and never shows the popup.
                if (banner.more_info?.event_timer != null && banner.more_info.event_timer?.enable == true) {
                    Utils.addEventReminderCalender(ctx, banner.more_info.event_timer)
                } else if(!banner.more_info?.popup_banner?.mobile.isNullOrEmpty()) {
                    // The popup is reached only when popup_banner.mobile is non-null and
                    // non-empty; otherwise the banner's own link is routed.
                    showDialog(banner)
                } else
                    popUpImageClickRedirection(
                        banner.more_info?.mobile_apps_link?.page_type,
                        banner.more_info?.mobile_apps_link?.value_type, banner.url,
                        banner.more_info?.code, banner.more_info?.category?.id
                    )
            }
        }
    }

    // Opens the screen for the given page type; without a page type, a URL opens in the in-app browser
    private fun popUpImageClickRedirection(
        pageType: String?, valueType: String?,
        url: String?, code: String?, category: String?
    ) {

        // A page type matching no branch opens nothing here; with a non-empty page type, the
        // browser fallback below does not run either.
        when (pageType) {
            "landing_page" -> valueType?.let {
                // Branches wrapped in valueType?.let do nothing when valueType is null, for
                // example a "landing_page" link without a value.
                LandingPageGenericActivity.start(ctx, it)
            }
            "product_by_category" -> valueType?.let {
                CategoryPromoActivity.start(
                    ctx,
                    it, url
                )
            }
            "product_by_main_category" -> {
                // Unlike most branches, this one runs with a null valueType and passes it on
                // together with fixed arguments.
                ShopByDepartmentDetailActivity1.start(
                    ctx,
                    "Shop", valueType,
                    0, "",
                    Children(), true
                )
            }
            "show_product" -> {
                valueType?.let {
                    val intent = Intent(ctx, ProductDetailActivity::class.java)
                    // valueType is parsed as the integer product id; "egift" parses it the same
                    // way.
                    intent.putExtra("product_id", it.toInt())
                    ctx.startActivity(intent)
                }
            }
            "our_store" -> SelectStoreActivity.start(ctx, true)

            "product_by_manufacturer" -> valueType?.let {
                ShopBrandProfileActivity.start(
                    ctx,
                    it
                )
            }
            "see_more_flash_sale_banner" -> {
                FlashSaleActivity.start(ctx, "")

            }
            "product_by_promo_category" -> valueType?.let {
                // Opens the same screen with the same arguments as "product_by_category".
                CategoryPromoActivity.start(ctx, it, url)
            }
            "best_seller" -> {
                val intent = Intent(ctx, BestSellerActivity::class.java)
                // best_seller uses the category id rather than valueType.
                intent.putExtra("id", category)
                ctx.startActivity(intent)
            }
            "egift" -> {
                valueType?.let { EGiftCardContainerActivity.start(ctx, it.toInt()) }
            }
            "great_mission_landing_page" -> {
                // Only this branch uses code, passing it together with the URL.
                Utils.openCampaignPage(ctx, code, url)
            }

            "promotion_landing_page" -> {
                ctx.startActivity(Intent(ctx, PromotionPartnerActivity::class.java))
            }
            "store_promo_page_list" -> SelectStoreActivity.start(ctx, false, null, true)

        }

        // Example: a null or empty pageType with a non-empty URL opens that URL in the in-app
        // browser, and nothing above has run.
        if (pageType.isNullOrEmpty() && !url.isNullOrEmpty())
            InAppBrowserActivity.start(ctx, url, "Example Store")
    }

    private fun showDialog(banner: Banner) {

        val dialog = Dialog(ctx)
        // Being cancelable lets the back button dismiss the popup as well as the cross.
        dialog.setCancelable(true)
        // requestFeature must run before setContentView, or Android rejects it once content is
        // added.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The transparent background leaves only the layout's own content visible around the
        // image.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.pop_up_friday)
        val popUpImage = dialog.findViewById<ImageView>(R.id.pop_up_image)
        val crossButton = dialog.findViewById<View>(R.id.cross)
        val imageUtils = ImageUtils()

        imageUtils.showImageDefault(
            ctx, popUpImage, banner.
                    more_info?.popup_banner?.mobile
        )
        // The dialog spans the full screen width and wraps its height; setLayout is applied after
        // the content view is set.
        val width = ctx.resources.displayMetrics.widthPixels
        val height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)
        dialog.show()

        // The cross closes the dialog; tapping the image starts a redirection but does not dismiss
        // it.
        crossButton?.setOnClickListener { dialog.dismiss() }
        popUpImage.setOnClickListener {
            // url is passed as null, so a tap on the popup never falls back to the in-app browser.
            // The code argument receives the banner's campaign code, which is only used by the
            // campaign-page branch.
            popUpImageClickRedirection(
                pageType = banner.more_info?.
                popup_banner?.mobile_apps_link?.page_type,
                valueType = banner.more_info?.popup_banner?.mobile_apps_link?.
                    value_type,
                url = null,
                code = banner.more_info?.code,
                category = banner.more_info?.category?.id
            )
        }
    }
}
