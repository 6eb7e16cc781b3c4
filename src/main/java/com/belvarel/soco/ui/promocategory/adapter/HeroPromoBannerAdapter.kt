/*
 * Shows each promo banner's mobile image in a RecyclerView row and turns a tap into navigation.
 * addAll swaps the whole backing list, onCreateViewHolder inflates a row with one image, and
 * onBindViewHolder loads the image and attaches a click listener. The listener reads the tapped
 * banner's more_info.mobile_apps_link.page_type to pick a destination screen, passing value_type,
 * url or code along. When page_type is missing or empty, it opens the banner url in the in-app
 * browser instead.
 */
package com.belvarel.soco.ui.promocategory.adapter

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
import com.belvarel.soco.model.promocategory.PromoBanner
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

class HeroPromoBannerAdapter(
    private val ctx: Context,
    private val bannerMini: ArrayList<PromoBanner>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Clears before adding, so the adapter holds exactly the given list; notifyDataSetChanged
     * rebinds every row because no per-item diff is computed.
     */
    fun addAll(data: List<PromoBanner>) {
        bannerMini.clear()
        bannerMini.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return bannerMini.size
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds this adapter's ViewHolder for every
        // view type.
        val holder: ViewHolder = holder as ViewHolder

 val imgBanner = holder.imgBanner
        val image = bannerMini[position].image
 ImageUtils.showImageWithCustomPlaceHolder(
     ctx,
     imgBanner, image?.mobile,
     R.drawable.ic_default_product_2
 )
        holder.imgBanner.setOnClickListener {

            // Guards the reads at the tapped row's position below, since addAll can change the
            // list after this row was bound.
            val pos = holder.adapterPosition
            if (pos in bannerMini.indices) {
                // Built up front for ShopBrandProfileActivity; only the manufacturer branch starts
                // it as is, and show_product points it at another screen.
                val intent = Intent(ctx, ShopBrandProfileActivity::class.java)
                val bannerType =
                    bannerMini[pos].more_info?.mobile_apps_link?.page_type

                bannerType?.let {
                    // Page types not listed here do nothing; for example, page_type "foo" matches
                    // no branch and, being non-empty, also skips the browser fallback below.
                    when (it) {
                        "landing_page" -> {
                            // The !! on mobile_apps_link holds because a non-null page_type could
                            // only have been read through a present link.
                            LandingPageGenericActivity.start(
                                ctx,
                                bannerMini[pos].more_info?.mobile_apps_link!!.value_type.toString(),
                            )
                        }
                        "see_more_flash_sale_banner" -> {
                            FlashSaleActivity.start(ctx, "")
                        }
                        "product_by_manufacturer" -> {

                            // The brand id is value_type in string form, passed under
                            // ARG_BRAND_ID.
                            intent.putExtra(
                                "ARG_BRAND_ID",
                                bannerMini[pos].more_info?.mobile_apps_link?.value_type.toString()
                            )

                            ctx.startActivity(intent)
                        }
                        "product_by_promo_category" -> {
                            CategoryPromoActivity.start(
                                ctx,
                                bannerMini[pos].more_info?.mobile_apps_link!!.value_type.toString(),
                                bannerMini[pos].url
                            )
                        }
                        "great_mission_landing_page" -> {
                            Utils.openCampaignPage(
                                ctx, bannerMini[pos].more_info?.code,
                                bannerMini[pos].url
                            )
                        }
                        "egift" -> {

                            // Integer.valueOf needs value_type to be present and its string form
                            // to be a decimal integer, e.g. "25" gives 25.
                            EGiftCardContainerActivity.start(
                                ctx,
                                Integer.valueOf(bannerMini[pos].more_info?.mobile_apps_link?.value_type!!.toString())
                            )
                        }
                        "product_by_main_category" -> {

                            // Opens the department screen only when value_type's string form is
                            // non-empty; otherwise the tap does nothing.
                            if (bannerMini[pos].more_info?.mobile_apps_link!!.value_type.toString().isNotEmpty()) {
                                ShopByDepartmentDetailActivity1.start(
                                    ctx, "Shop",
                                    bannerMini[pos].more_info?.mobile_apps_link!!.value_type.toString(),
                                    0, "", Children(), true
                                )
                            }

                        }
                        "show_product" -> {
                            // Reuses the intent made above, pointing it at ProductDetailActivity
                            // instead of the brand profile.
                            intent.setClass(ctx, ProductDetailActivity::class.java)
                            val productId =
                                bannerMini[pos].more_info?.mobile_apps_link?.value_type?.toInt()
                            intent.putExtra("product_id", productId)
                            ctx.startActivity(intent)
                        }

                        "product_by_category" -> {

                            CategoryPromoActivity.start(
                                ctx,
                                bannerMini[pos].more_info?.mobile_apps_link!!.value_type.toString(),
                                bannerMini[pos].url
                            )
                        }
                    }

                }
                // Without a page type, fall back to opening the banner URL in the in-app browser
                val url = bannerMini[pos].more_info?.mobile_apps_link?.page_type
                // Runs after the when, not in place of it: page_type "" is non-null, so it enters
                // the when and matches nothing, and then a non-empty banner url is opened here.
                if (url == null || url.isEmpty()) {

                    bannerMini[pos].url?.let {
                        if (it.isNotEmpty())
                            InAppBrowserActivity.start(ctx, it, "Beauty Store App")
                    }
                }

            }
        }


    }

    inner class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * The row's only view; both the image load and the click listener target it.
         */
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.hero_banner_image, parent, false)
        return ViewHolder(v)
    }

}
