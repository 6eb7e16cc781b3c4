/*
 * Shows each Banner in the given list as one tappable image and turns a tap into navigation.
 * onBindViewHolder loads the banner's mobile image and attaches a click listener. That listener
 * dispatches on more_info.mobile_apps_link.page_type to a matching activity starter. When
 * page_type is null or empty and the banner has a url, the url opens in InAppBrowserActivity
 * instead. No state is kept beyond ctx and bannerMini, so every lookup goes back to the list by
 * position.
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
import com.belvarel.soco.activity.LandingPageActivities
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

import java.util.ArrayList

class MainAdapter(private val ctx: Context, private val bannerMini: ArrayList<Banner>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.activtity_landing_featured, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // The count follows the live size of bannerMini, so any change to that list needs the
        // usual RecyclerView notify calls to keep the rows in step.
        return bannerMini.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder here only ever returns this adapter's
        // ViewHolder.
        val holder = holder as ViewHolder
        ImageUtils.showImageWithCustomPlaceHolder(
            ctx,
            holder.imgBanner,
            bannerMini[position].image.mobile,
            R.drawable.ic_default_product_2
        )

        // The listener reads bannerMini[position] at tap time, using the position captured at bind
        // time. A page_type that matches no branch, e.g. "foo", starts nothing. Because that value
        // is non-empty, the browser fallback below is skipped as well.
        holder.imgBanner.setOnClickListener {
            // One Intent aimed at ShopBrandProfileActivity is built per tap. The manufacturer
            // branch sends it unchanged, and the show_product branch retargets it.
            val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
            when (bannerMini[position].more_info?.mobile_apps_link?.page_type) {
                "product_by_category" -> {
                    CategoryPromoActivity.start(
                        ctx,
                        bannerMini[position].more_info?.mobile_apps_link!!.value_type!!,
                        bannerMini[position].url
                    )
                }

                "product_by_main_category" -> {
                    // value_type is passed as the id. An empty value, e.g. "", starts nothing, and
                    // the fallback still does not run because page_type is set.
                    val mainId = bannerMini[position].more_info?.mobile_apps_link!!.value_type
                    mainId?.let { id ->
                        if (id.isNotEmpty()) {
                            ShopByDepartmentDetailActivity1.start(ctx, "Shop", id,0, "", Children(), true)
                        }
                    }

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
                    // value_type must parse as a decimal integer for toInt, so "25" is passed as
                    // 25.
                    bannerMini[position].more_info?.mobile_apps_link?.value_type!!.let {
                        EGiftCardContainerActivity.start(
                            ctx, it.toInt()
                        )
                    }
                }

                "landing_page" -> {
                    bannerMini[position].more_info?.mobile_apps_link?.value_type!!.let {
                        LandingPageActivities.start(
                            ctx, it
                        )
                    }
                }

                "product_by_manufacturer" -> {
                    // The raw value_type string, which may be null, travels under the
                    // "ARG_BRAND_ID" extra key.
                    intent.putExtra(
                        "ARG_BRAND_ID",
                        bannerMini[position].more_info?.mobile_apps_link?.value_type
                    )
                    ctx.startActivity(intent)
                }

                "show_product" -> {
                    // setClass switches the target to ProductDetailActivity while keeping the same
                    // Intent, so value_type is sent under "product_id".
                    intent.setClass(ctx, ProductDetailActivity::class.java)
                    intent.putExtra(
                        "product_id",
                        bannerMini[position].more_info?.mobile_apps_link?.value_type
                    )
                    ctx.startActivity(intent)
                }

                "great_mission_landing_page" -> {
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

    /**
     * featureImage is looked up once per holder when the row is inflated, so later binds reuse the
     * same view reference.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView =
            itemView.findViewById(R.id.featureImage)
    }
}
