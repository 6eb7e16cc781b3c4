/*
 * Shows each BrandBanner as an ingredient card with its name, description and mobile image, and
 * turns a tap into navigation to a screen chosen by the banner's page type. onCreateViewHolder
 * inflates a SectionViewHolder. onBindViewHolder fills it and installs a click listener. That
 * listener first checks connectivity and only shows a connection_error toast when offline. Banners
 * with no more_info or a blank page_type open their url in the in-app browser. A few page types
 * open their screen directly, and most others also need a value_type that is not null, empty or
 * "0", which is passed on as the screen's argument.
 */
package com.belvarel.soco.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/**
 * The list is stored as passed, not copied, and items are looked up by position both when binding
 * and when a row is tapped.
 */
class KeyIngredientAdapter(private val ctx: Context, private val bannerList: ArrayList<BrandBanner>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return bannerList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SectionViewHolder(LayoutInflater.from(ctx).inflate(R.layout.ingredient_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder creates a SectionViewHolder for every
        // viewType.
        val sectionHolder = holder as SectionViewHolder
        val data = bannerList[position]
        // A banner without more_info sets null on both text views.
        sectionHolder.txtTitle.text = data.more_info?.name
        sectionHolder.txtDescription.text = data.more_info?.description
        // A missing mobile image URL is passed as an empty string rather than null, with
        // ic_default_product_2 as the placeholder drawable.
        ImageUtils.showImageWithCustomPlaceHolder(
            ctx,
            sectionHolder.imgIngredient,
            data.image.mobile ?: "",
            R.drawable.ic_default_product_2)

        holder.itemView.setOnClickListener {
            // The banner is read again at click time
            val data = bannerList[position]
            if (NetworkUtils.isNetworkConnected(ctx)) {
                if (data.more_info != null) {
                    val type = data.more_info.page_type
                    // A null page_type and an empty page_type are handled the same way: open the
                    // banner url, or do nothing when the url is empty as well.
                    if (type == null || type == "") {
                        if (data.url.isNotEmpty()) {
                            InAppBrowserActivity.start(
                                ctx,
                                data.url,
                                "Example Shop")
                        }
                    } else {
                        // The five types in this chain open their screen without reading
                        // value_type.
                        if (type == "partner_page") {
                            PartnerPromotionContainerActivity.start(ctx)
                        } else if (type == "great_mission_landing_page") {
                            // Campaign pages get both the more_info code and the banner url.
                            Utils.openCampaignPage(ctx, data.more_info.code, data.url)
                        } else if (type == "promotion_landing_page") {
                            ctx.startActivity(
                                Intent(
                                    ctx,
                                    PromotionPartnerActivity::class.java))
                        } else if (type == "our_store") {
                            // our_store and store_promo_page_list open the same store picker with
                            // different flags: (true) versus (false, null, true).
                            SelectStoreActivity.start(ctx, true)
                        } else if (type == "store_promo_page_list") {
                            SelectStoreActivity.start(ctx, false, null, true)
                        } else if (type != "landing_page" && data.more_info.value_type != null &&
                            data.more_info.value_type != "0" && data.more_info.value_type != "") {
                            if (type == "tactical_promo") {
                                TacticalPromoActivity.start(
                                    ctx, data.more_info.value_type!!)
                            } else if (type == "partner_detail") {
                                PartnerPromotionDetailNew.start(ctx, null, data.more_info.value_type!!)
                            } else if (type == "partner_page") {
                                PartnerPromotionContainerActivity.start(ctx)
                            } else if (type == "egift") {
                                data.more_info.value_type?.let {
                                    EGiftCardContainerActivity.start(
                                        ctx,
                                        it.toInt())
                                }
                            } else if (type == "show_product") {
                                ProductDetailActivity.start(
                                    ctx,
                                    data.more_info.value_type?.toInt()!!)
                            } else if (type == "product_by_promo_category") {
                                // Promo categories and plain categories both open
                                // CategoryPromoActivity with the same value_type and url
                                // arguments.
                                CategoryPromoActivity.start(
                                    ctx,
                                    data.more_info.value_type!!,
                                    data.url)
                            } else if (type == "product_by_manufacturer") {
                                ShopBrandProfileActivity.start(
                                    ctx, data.more_info.value_type!!)
                            } else if (type == "product_by_category") {
                                CategoryPromoActivity.start(ctx, data.more_info.value_type!!, data.url)
                            } else if (type == "product_by_main_category") {
                                // Main categories open the department detail screen with the fixed
                                // title "Shop", value_type, 0, an empty string and a freshly built
                                // Children.
                                val childrenTmp =
                                    Children()
                                ShopByDepartmentDetailActivity1.start(
                                    ctx,
                                    "Shop",
                                    data.more_info.value_type,
                                    0,
                                    "",
                                    childrenTmp,
                                    true)
                            } else if (data.url.length > 0) {
                                InAppBrowserActivity.start(
                                    ctx,
                                    data.url,
                                    "Example Shop")
                            }
                        } else {
                            // This branch is reached when type is landing_page or value_type is null,
                            // "0" or empty. Any type other than landing_page then does nothing.
                            if (type == "landing_page") {
                                // landing_page picks its screen by an exact match on two
                                // value_type strings and passes value_type on. Any other value,
                                // including null, falls back to the url.
                                if (data.more_info.value_type == "Sociolla Universe") {
                                    LandingPageActivity.start(
                                        ctx,
                                        data.more_info.value_type)
                                } else if (data.more_info.value_type == "9 Reasons Why") {
                                    LandingJanPageActivity.start(
                                        ctx,
                                        data.more_info.value_type)
                                } else if (data.url.length > 0) {
                                    InAppBrowserActivity.start(
                                        ctx,
                                        data.url,
                                        "Example Shop")
                                }
                            }
                        }
                    }
                } else {
                    // Without more_info, the banner behaves like one with a blank page_type and
                    // only its url is used.
                    if (data.url.isNotEmpty()) {
                        InAppBrowserActivity.start(
                            ctx,
                            data.url,
                            "Example Shop")
                    }
                }
            } else {
                Utils.showToast(ctx, ctx.resources.getString(R.string.connection_error))
            }
        }

    }

    class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTitle: TextView = itemView.findViewById(R.id.textTitle)
        val txtDescription: TextView = itemView.findViewById(R.id.textDescription)
        val imgIngredient: AppCompatImageView = itemView.findViewById(R.id.imgIngredient)
    }
}
