/*
 * Binds a list of brand banners to image tiles and turns a tap on a tile into navigation to a
 * screen. onBindViewHolder loads each banner's mobile image and attaches a click listener that
 * first checks the network, then routes on the banner's more_info: page_type picks the screen,
 * value_type carries the id or page name, and url is the fallback for the in-app browser. With no
 * more_info, an empty page_type or an unrecognised one, the banner url is opened when non-empty.
 * The adapter only reads the list it is given.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.belvarel.soco.model.brands.BrandBanner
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

class TwinBannerAdapter(private val ctx: Context, private val packages: ArrayList<BrandBanner>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return packages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val old = (holder as ViewHolder)
        // A null mobile image is passed as an empty string, so the placeholder drawable is what
        // the tile shows in that case.
        ImageUtils.showImageWithCustomPlaceHolder(ctx, old.imgBanner, packages[position].image.mobile?:"", R.drawable.ic_default_product_2)

        old.itemView.setOnClickListener {
            // The banner is read from the list when the tap happens, using the position captured
            // at bind time.
            val banner: BrandBanner = packages[position]
            if (NetworkUtils.isNetworkConnected(ctx)) {
                val more_info = banner.more_info
                if (more_info != null) {
                    // A null or empty page_type skips all routing and goes straight to the browser
                    // check.
                    if (more_info.page_type.isNullOrEmpty()) {
                        if (banner.url.length > 0)
                            InAppBrowserActivity.start(ctx, banner.url, "Beauty Store")
                    } else {
                        // These page types need no id, so they are matched before value_type is
                        // checked and open even when value_type is empty or "0".
                        if (more_info.page_type.equals("partner_page")) {
                            PartnerPromotionContainerActivity.start(ctx)
                        } else if (more_info.page_type.equals("great_mission_landing_page")) {
                            Utils.openCampaignPage(ctx, more_info.code, banner.url)
                        } else if (more_info.page_type.equals("promotion_landing_page")) {
                            val intent = Intent(ctx, PromotionPartnerActivity::class.java)
                            ctx.startActivity(intent)
                        } else if (more_info.page_type.equals("our_store")) {
                            SelectStoreActivity.start(ctx, true)
                        } else if (more_info.page_type.equals("store_promo_page_list")) {
                            SelectStoreActivity.start(ctx, false, null, true)
                        } else if (!more_info.page_type.equals("landing_page") && !more_info.value_type.equals("0") && !more_info.value_type.isNullOrEmpty()) {
                            if (more_info.page_type.equals("tactical_promo")) {
                                // The check above guarantees value_type is non-empty here, so the
                                // non-null assertions in this chain hold.
                                TacticalPromoActivity.start(ctx, more_info.value_type!!)
                            } else if (more_info.page_type.equals("partner_detail")) {
                                    PartnerPromotionDetailNew.start(ctx, null, more_info.value_type!!)
                            } else if (more_info.page_type.equals("partner_page")) {
                                PartnerPromotionContainerActivity.start(ctx)
                            } else if (more_info.page_type.equals("egift")) {
                                more_info.value_type?.let {
                                    // value_type must be numeric here because it is parsed with
                                    // toInt.
                                    EGiftCardContainerActivity.start(ctx, it.toInt())
                                }
                            } else if (more_info.page_type.equals("show_product")) {
                                // For example, value_type "42" opens the product detail for
                                // product id 42.
                                ProductDetailActivity.start(ctx, more_info.value_type!!.toInt())
                            } else if (more_info.page_type.equals("product_by_promo_category")) {
                                CategoryPromoActivity.start(ctx, more_info.value_type!!, banner.url)
                            } else if (more_info.page_type.equals("product_by_manufacturer")) {
                                ShopBrandProfileActivity.start(ctx, more_info.value_type!!)
                            } else if (more_info.page_type.equals("product_by_category")) {
                                CategoryPromoActivity.start(ctx, more_info.value_type!!, banner.url)
                            } else if (more_info.page_type.equals("product_by_main_category")) {
                                if (!more_info.value_type.isNullOrEmpty()) {
                                    // The department screen gets the fixed title "Shop", the
                                    // value_type as its id and an empty Children.
                                    ShopByDepartmentDetailActivity1.start(ctx, "Shop", more_info.value_type, 0, "", Children(), true)
                                }
                            } else {
                                // Any page_type not matched in this chain falls back to the banner
                                // url in the in-app browser.
                                if (banner.url.length > 0)
                                    InAppBrowserActivity.start(ctx, banner.url, "Beauty Store")
                            }
                        } else {
                            // Reached for landing_page or without a usable id. Only landing_page is
                            // handled, and it is matched by value_type holding a fixed page name.
                            // Any other page_type opens nothing.
                            if (more_info.page_type.equals("landing_page")) {
                                if (more_info.value_type.equals("Sociolla Universe")) {
                                    LandingPageActivity.start(ctx, more_info.value_type!!)
                                } else {
                                    if (more_info.value_type.equals("9 Reasons Why")) {
                                        LandingJanPageActivity.start(ctx, more_info.value_type!!)
                                    } else {
                                        // A landing_page whose value_type names neither known page
                                        // falls back to the banner url.
                                        if (banner.url.length > 0)
                                            InAppBrowserActivity.start(ctx, banner.url, "Beauty Store")
                                    }
                                }
                            }
                        }
                    }
                }
                else {
                    // Without more_info the banner can only open its url, and an empty url leaves
                    // the tap with no effect.
                    if (banner.url.length > 0)
                        InAppBrowserActivity.start(ctx, banner.url, "Beauty Store")
                }
            } else {
                // When offline, no routing is tried and only a connection error toast is shown.
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // There is one view type, so every row uses the same twin_banner_item layout.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.twin_banner_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.imgBanner)
        init {
            // Clipping to the outline keeps the image drawing inside the view's outline shape.
            imgBanner.clipToOutline = true
        }
    }
}
