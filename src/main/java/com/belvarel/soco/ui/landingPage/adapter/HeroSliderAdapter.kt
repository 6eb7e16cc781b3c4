/*
 * Shows a list of banners as image cards in a RecyclerView and turns a tap on a card into
 * navigation. Each bind loads the banner's mobile image and attaches a click listener. The
 * listener first reports the click to analytics. It then either adds a calendar reminder, when the
 * banner has an enabled event timer, or routes by the app-link page type to a screen. When no page
 * type is set, it falls back to the in-app browser. The tab values used by the category product
 * route live in mutable fields that listeners read at tap time, so updateTabValues also affects
 * cards that are already bound.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.belvarel.soco.ui.bestseller.CategoryProductListBestSeller
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

/**
 * The vertical flag only changes the size of each inflated card. The three nullable strings start
 * as passed in and can be replaced later through updateTabValues.
 */
class HeroSliderAdapter(private val ctx: Context
, private val data: ArrayList<Banner>, private val isVerticalSlider: Boolean, private var sectionTitle:String? = null, private var category:String? = null, private var toolbarTitle:String?= null) :RecyclerView.Adapter<HeroSliderAdapter.ViewHolder>(){

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Parameter order here is category, sectionTitle, toolbarTitle, unlike the constructor's
     * sectionTitle then category. No notify call is needed, because listeners read these fields
     * only when a card is tapped.
     */
    fun updateTabValues(category: String?, sectionTitle: String?, toolbarTitle: String?) {
        this.sectionTitle = sectionTitle
        this.category = category
        this.toolbarTitle = toolbarTitle
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.hero_banner_image_container, parent, false)
        // In vertical mode the card fills the parent's width and wraps its height, replacing the
        // layout params taken from the layout file's root.
        if (isVerticalSlider) {
            view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return ViewHolder(view)
    }

    inner class ViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val imageView:AppCompatImageView = view.findViewById(R.id.image)
        fun bind(banner: Banner){
            ImageUtils.showImageWithoutPlaceHolder(imageView, banner.image.mobile)
            imageView.setOnClickListener {
                // The banner's own position field, not the adapter position, is sent as the click
                // index.
                val index = banner.position
                MixPanelEvent.SetUserAttributes.sendBannerClickDetails(banner.title, ctx.getString(R.string.hero_banner), banner.url, index, banner.start_date, banner.end_date)
                // An enabled event timer takes precedence: only the calendar reminder is added and
                // no screen is opened.
                if (banner.more_info?.event_timer != null && banner.more_info.event_timer.enable) {
                    val event = banner.more_info.event_timer
                    Utils.addEventReminderCalender(ctx, event)
                } else {
                    // This intent is shared by the manufacturer and show_product routes;
                    // show_product retargets it with setClass before starting it.
                    val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
                    // An empty page_type passes this null check but matches no branch; the browser
                    // fallback below then handles it.
                    if (banner.more_info?.mobile_apps_link?.page_type != null) {
                        when (banner.more_info.mobile_apps_link.page_type) {
                            "our_store" -> {
                                SelectStoreActivity.start(ctx, true)
                            }
                            "great_mission_landing_page" -> {
                                Utils.openCampaignPage(ctx, banner.more_info.code, banner.url)
                            }
                            "egift" -> {
                                // Here value_type carries a numeric value that is converted with
                                // toInt; a null value_type skips the route.
                                banner.more_info.mobile_apps_link.value_type?.let {
                                    EGiftCardContainerActivity.start(ctx, it.toInt())
                                }
                            }
                            "product_by_main_category" -> {
                                // A null or empty value_type skips navigation entirely.
                                if (!banner.more_info.mobile_apps_link.value_type.isNullOrEmpty()) {
                                    ShopByDepartmentDetailActivity1.start(ctx, "Shop", banner.more_info.mobile_apps_link.value_type!!, 0, "", Children(),true)
                                }
                            }
                            "best_seller" -> {
                                val intent4 = Intent(ctx, BestSellerActivity::class.java)
                                ctx.startActivity(intent4)
                            }
                            "product_by_category" -> {
                                banner.more_info.mobile_apps_link.value_type?.let {
                                    CategoryPromoActivity.start(ctx, it, banner.url)
                                }
                            }
                            "see_more_flash_sale_banner" -> {
                                FlashSaleActivity.start(ctx, "")
                            }
                            "landing_page" -> {
                                banner.more_info.mobile_apps_link.value_type?.let {
                                    LandingPageGenericActivity.start(ctx, it)
                                }
                            }
                            "product_by_manufacturer" -> {
                                // The brand id is passed as the raw value_type string, which may
                                // be null.
                                intent.putExtra("ARG_BRAND_ID", banner.more_info.mobile_apps_link.value_type)
                                intent.putExtra(
                                        "CURRENT_PAGE", when {
                                    // page_tab picks the starting page: promo gives 2, product
                                    // gives 1, and any other value, including null, gives 0.
                                    banner.more_info.mobile_apps_link.page_tab == "promo" -> 2
                                    banner.more_info.mobile_apps_link.page_tab == "product" -> 1
                                    else -> 0
                                }
                                )
                                ctx.startActivity(intent)
                            }
                            "store_promo_page_list" -> {
                                SelectStoreActivity.start(ctx, false, null, true)
                            }
                            "product_by_promo_category" -> {
                                banner.more_info.mobile_apps_link.value_type?.let {
                                    CategoryPromoActivity.start(ctx, it, banner.url)
                                }
                            }
                            "show_product" -> {
                                // Reuses the intent created above, now pointed at the product
                                // detail screen, with value_type converted to an Int product id.
                                intent.setClass(ctx, ProductDetailActivity::class.java)
                                intent.putExtra("product_id", banner.more_info.mobile_apps_link.value_type?.toInt())
                                ctx.startActivity(intent)
                            }
                            "category_product_page" -> {
                                // Navigates only when both category and sectionTitle are set;
                                // toolbarTitle may still be null. The toolbar extra key is written
                                // with a space, exactly as shown.
                                if (category != null && sectionTitle != null) {
                                    val bestSellerintent = Intent(ctx, CategoryProductListBestSeller::class.java)
                                    bestSellerintent.putExtra("sectionTitle", sectionTitle)
                                    bestSellerintent.putExtra("category", category)
                                    bestSellerintent.putExtra("title toolbar", toolbarTitle)
                                    ctx.startActivity(bestSellerintent)
                                }
                            }

                        }
                    }

                    // Without an app link, open the banner URL in the in-app browser
                    if (banner.more_info?.mobile_apps_link?.page_type.isNullOrEmpty()) {
                        // A non-empty page type that matches no branch also skips this fallback,
                        // so such a tap does nothing beyond the analytics call. An empty URL
                        // likewise opens nothing.
                        if (banner.url.isNotEmpty()) {
                            InAppBrowserActivity.start(ctx, banner.url, "SOCO by Sociolla")
                        }

                    }
                }
            }
        }
    }


}
