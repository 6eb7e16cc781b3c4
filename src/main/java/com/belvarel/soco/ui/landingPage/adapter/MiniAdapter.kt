/*
 * Shows each Banner in the list as a mini banner image and turns a tap into either a calendar
 * reminder or navigation. onBindViewHolder loads the banner's mobile image and sets a click
 * listener. That listener first reports the click through MixPanelEvent and then checks
 * more_info.event_timer. An enabled timer only adds a calendar reminder. Otherwise page_type picks
 * an activity to start, and a banner with no page_type but a url opens in InAppBrowserActivity.
 * All lookups read bannerMini by position at tap time, so the list's contents when tapped decide
 * the outcome.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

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
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

import java.util.ArrayList

class MiniAdapter(private val ctx: Context, private val bannerMini: ArrayList<Banner>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.minibannerlayout, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // The count follows the current size of bannerMini, so changes to that list must be paired
        // with RecyclerView notify calls.
        return bannerMini.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder here only returns this adapter's ViewHolder.
        val holder = holder as ViewHolder
        ImageUtils.showImageWithCustomPlaceHolder(
            ctx,
            holder.imgBanner,
            bannerMini[position].image.mobile,
            R.drawable.ic_default_product_2
        )

        if (bannerMini.size > 1) {
            if (!bannerMini[0].mobile_banner_slide) {
                val wm = ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                wm.defaultDisplay.getSize(size)
            }
        }

        holder.imgBanner.setOnClickListener {
            // This report is sent on every tap before any branch is chosen, so taps that add a
            // reminder or lead nowhere are reported too. The banner's title, url, position and
            // start and end dates are passed, with the mini_banner string resource as the label.
            MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                bannerMini[position].title,
                ctx.getString(R.string.mini_banner),
                bannerMini[position].url,
                bannerMini[position].position,
                bannerMini[position].start_date,
                bannerMini[position].end_date
            )
            // The reminder path needs event_timer to be present and its enable to be exactly true.
            // A timer whose enable is false or null falls through to navigation.
            if (bannerMini[position].more_info?.event_timer != null && bannerMini[position].more_info?.event_timer?.enable == true) {
                val event_timer = bannerMini[position].more_info?.event_timer
                // Only the calendar reminder is added on this path. Neither the page_type dispatch
                // nor the in-app browser fallback runs.
                event_timer?.let { event_timer ->
                    Utils.addEventReminderCalender(ctx, event_timer)
                }
            } else {

                // One Intent aimed at ShopBrandProfileActivity is built per tap. The manufacturer
                // branch sends it unchanged, and show_product retargets it with setClass.
                val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
                // A page_type that matches no branch, e.g. "foo", starts nothing. Because it is
                // non-empty, the browser fallback below is also skipped.
                when (bannerMini[position].more_info?.mobile_apps_link?.page_type) {

                    "landing_page" -> {
                        bannerMini[position].more_info?.mobile_apps_link?.value_type!!.let {
                            LandingPageActivities.start(
                                ctx,
                                it
                            )
                        }
                    }

                    "product_by_category" -> {
                        // product_by_category and product_by_promo_category make the identical
                        // call, passing value_type and the banner url.
                        CategoryPromoActivity.start(
                            ctx,
                            bannerMini[position].more_info?.mobile_apps_link!!.value_type!!,
                            bannerMini[position].url
                        )
                    }
                    "product_by_promo_category" -> {
                        CategoryPromoActivity.start(
                            ctx,
                            bannerMini[position].more_info?.mobile_apps_link!!.value_type!!,
                            bannerMini[position].url
                        )
                    }
                    "see_more_flash_sale_banner" -> {
                        FlashSaleActivity.start(ctx, "")
                    }
                    "egift" -> {
                        // value_type must parse as a decimal integer for toInt, so "12" is passed
                        // as 12.
                        bannerMini[position].more_info?.mobile_apps_link?.value_type!!.let {
                            EGiftCardContainerActivity.start(
                                ctx, it.toInt()
                            )
                        }
                    }

                    "product_by_manufacturer" -> {
                        // The raw value_type string, possibly null, is sent under the
                        // "ARG_BRAND_ID" extra key.
                        intent.putExtra(
                            "ARG_BRAND_ID",
                            bannerMini[position].more_info?.mobile_apps_link?.value_type
                        )
                        ctx.startActivity(intent)
                    }

                    "show_product" -> {
                        // The same Intent is retargeted to ProductDetailActivity, and value_type
                        // goes under "product_id".
                        intent.setClass(ctx, ProductDetailActivity::class.java)
                        intent.putExtra(
                            "product_id",
                            bannerMini[position].more_info?.mobile_apps_link?.value_type
                        )
                        ctx.startActivity(intent)

                    }
                    "our_store" -> {
                        // our_store and store_promo_page_list both open SelectStoreActivity and
                        // differ only in the arguments passed to start.
                        SelectStoreActivity.start(ctx, true)
                    }
                    "store_promo_page_list" -> {
                        SelectStoreActivity.start(ctx, false, null, true)
                    }
                    "great_mission_landing_page" -> {
                        // more_info.code and the banner url are handed over exactly as the banner
                        // holds them.
                        Utils.openCampaignPage(
                            ctx,
                            bannerMini[position].more_info?.code,
                            bannerMini[position].url
                        )
                    }
                }
                // Banners without an app link open their url in the in-app browser
                if ((bannerMini[position].more_info?.mobile_apps_link?.page_type.isNullOrEmpty()) && bannerMini[position].url.isNotEmpty())
                    InAppBrowserActivity.start(ctx, bannerMini[position].url, "SOCO by Sociolla")
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * featureImage is found once when the holder is created, so each bind reuses the same
         * view.
         */
        val imgBanner: AppCompatImageView =
            itemView.findViewById(R.id.featureImage)
    }

}
