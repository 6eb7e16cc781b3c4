/*
 * Binds a list of Banner objects to RecyclerView rows that show each banner's mobile image and, on
 * tap, open an in-app screen chosen from the banner's more_info.mobile_apps_link page_type and
 * value_type. onCreateViewHolder inflates a row and the ViewHolder caches its views.
 * onBindViewHolder loads the image, installs the tap router and, in mini mode, shrinks the row.
 * Routing runs only while the network is connected; otherwise a connection-error toast is shown.
 * Several paths fall back to opening banner.url in the in-app browser when no dedicated screen
 * matches, and do nothing if that url is null or empty.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.NetworkUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.banner.Banner
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.PromotionPartnerActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

import java.util.ArrayList

/**
 * ctx is used both to load images and to start every destination screen. packages is read by index
 * on each bind and again on each tap, so changes to the list need matching notify calls. isMini
 * sets the row size for every row of this adapter.
 */
class CategoryBannerAdapter(
    private val ctx: Context,
    private val packages: ArrayList<Banner>,
    private val isMini:Boolean=false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Looks up the image and its container once per inflated row so that later binds reuse them.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.img_banner)
        val main_content: RelativeLayout = itemView.findViewById(R.id.main_content)

        init {
            // Set once here because holders are recycled; it clips the image to its view outline,
            // so a shaped background also crops the picture.
            imgBanner.clipToOutline = true
        }
    }

    override fun getItemCount(): Int {
        return packages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        // Requires image.mobile to be present, because the !! throws if image or mobile is null;
        // the drawable is passed to the loader as the placeholder.
        ImageUtils.showImageWithCustomPlaceHolder(
            ctx,
            holder.imgBanner,
            packages[position].image?.mobile!!,
            R.drawable.ic_default_product_2
        )
        // Each bind replaces the previous listener. The lambda captures position, so the banner is
        // looked up again from that index when the tap happens.
        holder.itemView.setOnClickListener {
            val banner = packages[position]
            if (NetworkUtils.isNetworkConnected(ctx)) {
                // Without a mobile_apps_link the tap goes to the browser fallback at the end of
                // this chain.
                if (banner.more_info?.mobile_apps_link != null) {
                    // A null or empty page_type also goes to the browser fallback.
                    if (!banner.more_info!!.mobile_apps_link!!.page_type.isNullOrEmpty()) {
                        // The first three page types are routed without looking at value_type.
                        if (banner.more_info!!.mobile_apps_link!!.page_type == "partner_page") {
                            PartnerPromotionContainerActivity.start(ctx)
                        } else if (banner.more_info!!.mobile_apps_link!!.page_type == "great_mission_landing_page") {
                            // The campaign page takes its code from more_info itself, not from
                            // mobile_apps_link, together with banner.url.
                            Utils.openCampaignPage(
                                ctx,
                                code = banner.more_info!!.code,
                                url = banner.url
                            )
                        } else if (banner.more_info!!.mobile_apps_link!!.page_type == "promotion_landing_page") {
                            val intent = Intent(ctx, PromotionPartnerActivity::class.java)
                            ctx.startActivity(intent)
                        } else if (banner.more_info!!.mobile_apps_link!!.page_type != "landing_page" && !banner.more_info!!.mobile_apps_link!!.value_type.isNullOrEmpty() && banner.more_info!!.mobile_apps_link!!.value_type != "0") {
                            if (banner.more_info!!.mobile_apps_link!!.page_type == "tactical_promo") {
                                // Utils.getValueType turns the raw value_type string into the
                                // argument each destination screen is given.
                                TacticalPromoActivity.start(
                                    ctx,
                                    Utils.getValueType(banner.more_info!!.mobile_apps_link!!.value_type!!)
                                )

                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "partner_detail") {

                                PartnerPromotionDetailNew.start(
                                    ctx,
                                    null ,
                                    Utils.getValueType(banner.more_info!!.mobile_apps_link!!.value_type!!)
                                )

                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "partner_page") {
                                PartnerPromotionContainerActivity.start(ctx)

                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "our_store") {
                                // The two store routes open the same store picker with different
                                // flag arguments.
                                SelectStoreActivity.start(
                                    ctx,
                                    true
                                )

                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "store_promo_page_list") {
                                SelectStoreActivity.start(
                                    ctx,
                                    false, null, true
                                )

                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "egift") {

                                // egift and show_product pass the converted value through toInt()
                                // because these screens are given an Int id.
                                EGiftCardContainerActivity.start(
                                    ctx,
                                    Utils.getValueType(banner.more_info!!.mobile_apps_link!!.value_type!!).toInt()
                                )

                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "show_product") {
                                ProductDetailActivity.start(
                                    ctx,
                                    Utils.getValueType(banner.more_info!!.mobile_apps_link!!.value_type!!).toInt()
                                )

                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "product_by_promo_category") {

                                // product_by_promo_category and product_by_category open the same
                                // screen with the converted id and banner.url.
                                CategoryPromoActivity.start(
                                    ctx,
                                    Utils.getValueType(banner.more_info!!.mobile_apps_link!!.value_type!!),
                                    banner.url
                                )
                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "product_by_manufacturer") {


                                // The brand profile screen gets a fixed title rather than one
                                // taken from the banner.
                                ShopBrandProfileActivity.start(
                                    ctx = ctx,
                                    id = Utils.getValueType(banner.more_info!!.mobile_apps_link!!.value_type!!),
                                    title = "Shop"
                                )

                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "product_by_category") {

                                CategoryPromoActivity.start(
                                    ctx,
                                    Utils.getValueType(banner.more_info!!.mobile_apps_link!!.value_type!!),
                                    banner.url
                                )

                            } else if (banner.more_info!!.mobile_apps_link!!.page_type == "product_by_main_category") {

                                // Unlike the other routes, this one reads value_type from
                                // more_info rather than from mobile_apps_link, and does nothing
                                // when that value is null.
                                if (banner.more_info!!.value_type != null) {
                                    val children = Children()
                                    // Opened as a parent department with an empty Children object,
                                    // a zero MySQL id and an empty name, so departmentId is the
                                    // only real identifier passed.
                                    ShopByDepartmentDetailActivity1.start(
                                        ctx = ctx,
                                        comingFrom = "Shop",
                                        departmentId = banner.more_info!!.value_type!!,
                                        departmentMySqlId = 0,
                                        departmentName = "",
                                        category = children,
                                        isParrent = true
                                    )
                                }


                            } else {
                                // Any other page_type that passed the id check falls back to the
                                // browser, but only when url is non-empty.
                                if (!banner.url.isNullOrEmpty()) {
                                    InAppBrowserActivity.start(
                                        ctx,
                                        url = banner.url!!,
                                        screenName = "Example Shop"
                                    )
                                }
                            }
                        } else {
                            // Reached for landing_page, or when value_type is null, "0" or "". Any
                            // page type other than landing_page does nothing here.
                            if (banner.more_info!!.mobile_apps_link!!.page_type == "landing_page") {
                                // Only two exact value_type titles map to dedicated landing
                                // screens. Any other value, including null, goes to the browser
                                // when url is set.
                                if (banner.more_info!!.mobile_apps_link!!.value_type == "Sociolla Universe") {
                                    LandingPageActivity.start(
                                        ctx,
                                        Utils.getValueType(banner.more_info!!.mobile_apps_link!!.value_type!!)
                                    )
                                } else if (banner.more_info!!.mobile_apps_link!!.value_type == "9 Reasons Why") {
                                    LandingJanPageActivity.start(
                                        ctx,
                                        Utils.getValueType(banner.more_info!!.mobile_apps_link!!.value_type!!)
                                    )
                                } else {
                                    if (!banner.url.isNullOrEmpty()) {
                                        InAppBrowserActivity.start(
                                            ctx,
                                            url = banner.url!!,
                                            screenName = "Example Shop"
                                        )
                                    }
                                }
                            }

                        }
                    } else {
                        // Reached when mobile_apps_link exists but page_type is null or empty.
                        if (!banner.url.isNullOrEmpty()) {
                            InAppBrowserActivity.start(
                                ctx,
                                url = banner.url!!,
                                screenName = "Example Shop"
                            )
                        }
                    }
                } else {
                    // Reached when more_info or its mobile_apps_link is null.
                    if (!banner.url.isNullOrEmpty()) {
                        InAppBrowserActivity.start(
                            ctx,
                            url = banner.url!!,
                            screenName = "Example Shop"
                        )
                    }
                }

            } else {
                // No route runs while offline; the tap only shows this message.
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }

        }

        // isMini does not change within an adapter, so every row gets the same smaller size. When
        // it is false, the size from the XML layout is kept.
        if(isMini){
            val params = FrameLayout.LayoutParams(
                ctx.resources.getDimensionPixelSize(R.dimen.size_160),
                ctx.resources.getDimensionPixelSize(R.dimen.size_80dp)
            )
            holder.main_content.layoutParams = params
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the XML layout params are applied.
        val view =
            inflater.inflate(R.layout.category_banner_item, parent, false)
        return ViewHolder(view)
    }
}
