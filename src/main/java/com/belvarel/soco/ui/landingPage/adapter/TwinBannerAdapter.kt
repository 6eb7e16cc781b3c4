/*
 * Shows each Banner's mobile image in a RecyclerView row and turns a tap into navigation chosen by
 * the banner's more_info. A tap first checks for an enabled event timer, which only adds a
 * calendar reminder. Otherwise the mobile_apps_link page_type picks the target screen, and
 * value_type supplies the id or key that screen needs. When no page_type is set but the banner has
 * a url, the url opens in the in-app browser. The adapter reads the passed-in banner list by
 * position and never changes it.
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
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.landingpage.Banner
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class TwinBannerAdapter(
    private val ctx: Context,
    private val bannerMini: ArrayList<Banner>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the featureImage view from hero_banner_image, which both shows the banner and receives
     * its clicks.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
    }

    override fun getItemCount(): Int = bannerMini.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).run {
            // Loads image.mobile into the view and shows ic_default_product_2 as the placeholder.
            ImageUtils.showImageWithCustomPlaceHolder(
                ctx, imgBanner, bannerMini[position].image.mobile, R.drawable.ic_default_product_2
            )
            // The listener is set again on each bind, and the tap reads bannerMini with the
            // position captured at bind time.
            imgBanner.setOnClickListener {
                // Both checks must pass, so a timer that is present but has enable false falls
                // through to the link routing below.
                if (bannerMini[position].more_info?.event_timer != null && bannerMini[position].more_info?.event_timer!!.enable) {
                    bannerMini[position].more_info?.event_timer?.let {
                        Utils.addEventReminderCalender(
                            ctx,
                            it
                        )
                    }
                    // An active event timer only adds a calendar reminder
                    return@setOnClickListener
                } else {
                    // The intent defaults to ShopBrandProfileActivity and only show_product
                    // retargets it; only show_product and product_by_manufacturer launch it, while
                    // the other cases use their own start helpers.
                    val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
                    // A null or unrecognised page_type matches no branch, so no screen opens here.
                    when (bannerMini[position].more_info?.mobile_apps_link?.page_type) {
                        "product_by_main_category" -> {
                            // The department screen opens only when value_type is non-empty, so a
                            // null or "" value_type opens nothing.
                            if (!bannerMini[position].more_info?.mobile_apps_link!!.value_type.isNullOrEmpty()) {
                                ShopByDepartmentDetailActivity1.start(
                                    ctx, "Shop", bannerMini[position].more_info?.mobile_apps_link!!.value_type, 0, "", Children(), true
                                )
                            }
                        }
                        "show_product" -> {
                            intent.setClass(
                                ctx,
                                ProductDetailActivity::class.java
                            )
                            // value_type is parsed to an Int, so "123" gives 123, while a
                            // non-numeric string throws NumberFormatException.
                            intent.putExtra(
                                "product_id",
                                bannerMini[position].more_info?.mobile_apps_link?.value_type?.toInt()
                            )
                            ctx.startActivity(intent)
                        }
                        "product_by_category" -> {
                            // Here value_type must be non-null, and the banner url is passed along
                            // with it.
                            CategoryPromoActivity.start(
                                ctx,
                                bannerMini[position].more_info?.mobile_apps_link!!.value_type!!,
                                bannerMini[position].url
                            )
                        }
                        "product_by_promo_category" -> {
                            // This makes the same call as product_by_category.
                            CategoryPromoActivity.start(
                                ctx,
                                bannerMini[position].more_info?.mobile_apps_link!!.value_type!!,
                                bannerMini[position].url
                            )
                        }
                        "our_store" -> {
                            SelectStoreActivity.start(ctx, true)
                        }
                        "product_by_manufacturer" -> {
                            // Unlike show_product, the brand id is passed as the raw value_type
                            // string.
                            intent.putExtra(
                                "ARG_BRAND_ID",
                                bannerMini[position].more_info?.mobile_apps_link?.value_type
                            )
                            ctx.startActivity(intent)
                        }
                        "store_promo_page_list" -> {
                            // Both this case and our_store open the store list, each with its own
                            // arguments.
                            SelectStoreActivity.start(
                                ctx,
                                false,
                                null,
                                true
                            )
                        }
                        "egift" -> {
                            // value_type must be non-null and numeric here.
                            EGiftCardContainerActivity.start(
                                ctx, bannerMini[position].more_info?.mobile_apps_link?.value_type!!.toInt()
                            )
                        }
                        "great_mission_landing_page" -> {
                            // Passes the more_info code and the banner url to the campaign page.
                            Utils.openCampaignPage(
                                ctx, bannerMini[position].more_info?.code,
                                bannerMini[position].url
                            )
                        }
                    }
                }
                // This check runs after the routing, and only when no enabled timer returned
                // early. It opens the browser only when page_type is null or empty, so any set
                // page_type, even an unknown one, never opens it. For example, page_type "" with a
                // non-empty url opens the url.
                if (bannerMini[position].more_info?.mobile_apps_link?.page_type.isNullOrEmpty() && bannerMini[position].url.isNotEmpty()) {
                    InAppBrowserActivity.start(
                        ctx, bannerMini[position].url,
                        "SOCO by Sociolla"
                    )
                }
            }
        }
    }

    /**
     * The view is inflated without attaching it to parent, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val miniBanner =
            LayoutInflater.from(parent.context).inflate(R.layout.hero_banner_image, parent, false)
        return ViewHolder(miniBanner)
    }
}
