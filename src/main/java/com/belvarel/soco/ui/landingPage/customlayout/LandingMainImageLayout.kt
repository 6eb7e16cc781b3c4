/*
 * Shows the first banner of a list as a single image and reacts to a tap on it. The tap is first
 * reported through MixPanelEvent, then either adds a calendar reminder, when the banner has an
 * enabled event timer, or opens a destination chosen by the banner's mobile_apps_link page_type.
 * Unknown page types and missing page types both fall back to the in-app browser with the banner
 * url, if that url is not empty. For an empty list no image is loaded and no click listener is
 * set; only banner[0] is ever used.
 */
package com.belvarel.soco.ui.landingPage.customlayout

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.LandingPageActivities
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class LandingMainImageLayout(private val view: View) : RecyclerView.ViewHolder(view) {


    private val featureImage: AppCompatImageView = view.findViewById(R.id.featureImage)

    fun setDataMain(banner: ArrayList<Banner>) {
        if (banner.isNotEmpty()){
                    ImageUtils().
                    showImageDefault(view.context, featureImage, banner[0].image.mobile)
        featureImage.setOnClickListener {
            MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                banner[0].title,
                view.context.getString(R.string.main_banner),
                banner[0].url,
                banner[0].position,
                banner[0].start_date,
                banner[0].end_date
            )
            // An enabled event timer takes priority: the tap adds a reminder and none of the
            // navigation below runs.
            if (banner[0].more_info?.event_timer != null && banner[0].more_info?.event_timer!!.enable) {
                banner[0].more_info.let {
                    if (it != null) {
                        val calendarDetail = it.event_timer
                        if (calendarDetail != null) {
                            Utils.addEventReminderCalender(view.context, calendarDetail)
                        }
                    }
                }
            } else {
                // Prepared for the "product_by_manufacturer" case; "show_product" reuses it by
                // switching its target class to ProductDetailActivity.
                val intent = Intent(view.context, ShopBrandProfileActivity::class.java)
                when (banner[0].more_info?.mobile_apps_link?.page_type) {
                    "landing_page" -> {
                        // Branches that apply !! to mobile_apps_link or value_type throw a
                        // NullPointerException when those fields are null.
                        LandingPageActivities.start(view.context,banner[0].more_info?.mobile_apps_link?.value_type!!)
                    }
                    "store_promo_page_list" -> {
                        SelectStoreActivity.start(view.context, false, null, true)
                    }
                    "product_by_category" -> {
                        CategoryPromoActivity.start(view.context,banner[0].more_info?.mobile_apps_link!!.value_type!!,banner[0].url)
                    }
                    "product_by_manufacturer" -> {
                        intent?.putExtra("ARG_BRAND_ID", banner[0].more_info?.mobile_apps_link?.value_type)
                        // Maps page_tab to the starting tab index: "promo" gives 2, "product"
                        // gives 1, and anything else, including null, gives 0.
                        intent?.putExtra("CURRENT_PAGE",when(banner[0].more_info?.mobile_apps_link?.page_tab){
                            "promo" -> { 2 }
                            "product" -> { 1 }
                            else -> { 0 }
                        })
                        view.context.startActivity(intent)
                    }
                    "product_by_promo_category" -> {
                        CategoryPromoActivity.start(view.context,banner[0].more_info?.mobile_apps_link!!.value_type!!,banner[0].url)
                    }
                    "egift" -> {
                        // value_type must hold a number here; toInt throws a NumberFormatException
                        // for any other text.
                        EGiftCardContainerActivity.start(view.context,banner[0].more_info?.mobile_apps_link!!.value_type!!.toInt())
                    }
                    "great_mission_landing_page" -> {
                        view?.context?.let {
                            Utils.openCampaignPage(
                                it,
                                banner[0].more_info?.code,
                                banner[0].url
                            )
                        }
                    }
                    "our_store" -> {
                        SelectStoreActivity.start(view.context,true)
                    }
                    "show_product" -> {
                        intent.setClass(view.context,ProductDetailActivity::class.java)
                        intent.putExtra("product_id", banner[0].more_info?.mobile_apps_link?.value_type)
                        view.context.startActivity(intent)
                    }
                    else -> {
                        // Reached for a non-empty page_type that matches no case above; an empty
                        // or null page_type also lands here but does nothing, leaving it to the
                        // check below.
                        if (banner[0].url.isNotEmpty() && !banner[0].more_info?.mobile_apps_link?.page_type.isNullOrEmpty())
                            InAppBrowserActivity.start(view.context, banner[0].url, "Example Shop")
                    }
                }
                // Handles banners with no page_type at all, so at most one of the two browser
                // calls runs for a tap.
                if (banner[0].more_info?.mobile_apps_link?.page_type.isNullOrEmpty()) {
                    if (banner[0].url.isNotEmpty())
                        InAppBrowserActivity.start(view.context, banner[0].url, "Example Shop")
                }

            }
        }
        }

    }
}
