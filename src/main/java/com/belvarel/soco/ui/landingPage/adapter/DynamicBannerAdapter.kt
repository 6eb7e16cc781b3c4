/*
 * Shows a list of banners as image tiles with optional label text, and turns each tap into one
 * action: a bottom sheet, a calendar reminder, a popup dialog or slider, or a jump to another
 * screen. onCreateViewHolder inflates one tile layout and can narrow it for horizontal lists. bind
 * fills the text and image and attaches the click listener that picks the action.
 * popUpImageClickRedirection maps a page type string to a destination and is shared by the tile
 * tap and the popup dialog tap. The flags isHorizontal, isBestSeller and isPopupExist are read
 * when views are created, bound or tapped, so they must be set before that moment.
 */
package com.belvarel.soco.ui.landingPage.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.ui.bestseller.BottomSheetProductDetail
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.landingPage.fragment.DynamicBannerPopupSlider
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

class DynamicBannerAdapter(
    private val ctx: Context,
    private val bannerMini: ArrayList<Banner>
) : RecyclerView.Adapter<DynamicBannerAdapter.ViewHolder>() {
    /**
     * Read only in onCreateViewHolder, so setHorizontalPadding must be called before the
     * RecyclerView creates its holders; holders created earlier keep their width.
     */
    private var isHorizontal: Boolean = false
    /**
     * Chooses between the bottom label and the dynamic text in bind, and together with
     * isPopupExist decides whether a tap opens the product bottom sheet.
     */
    var isBestSeller: Boolean = false
    /**
     * Nullable; only an explicit true takes the bottom-sheet path, so null behaves like false.
     */
    var isPopupExist: Boolean? = false

    override fun getItemCount(): Int {
        return bannerMini.size
    }

    /**
     * Sets no padding itself; it only turns on the width narrowing in onCreateViewHolder.
     */
    fun setHorizontalPadding() {
        isHorizontal = true
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(bannerMini[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dynamic_column_layout_image, parent, false)
        // When more than one banner is present, each tile is set to 90% of the parent's measured
        // width, e.g. a 1000 px parent gives 900 px tiles; a single banner keeps the layout's own
        // width.
        if (isHorizontal) {
            if (bannerMini.size > 1) {
                val width = parent.measuredWidth * 0.9
                val lp = view.layoutParams
                lp.width = width.toInt()
                view.layoutParams = lp
            }
        }
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView:
    View) : RecyclerView.ViewHolder(itemView) {
        private val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
        private val dynamicText: TextView = itemView.findViewById(R.id.dynamic_text)
        private val textBottom: TextView = itemView.findViewById(R.id.text_bottom)

        /**
         * Unknown non-empty page types do nothing. A null or empty page type skips the when and
         * opens the url in the in-app browser if the url is non-empty.
         */
        private fun popUpImageClickRedirection(
            pageType: String?,
            valueType: String?,
            pageTab: String?,
            url: String?,
            code: String?,
            category: String?
        ) {
            when (pageType) {
                "landing_page" -> {
                    valueType?.let { LandingPageGenericActivity.start(ctx, it) }
                }
                "see_more_flash_sale_banner" -> {
                    FlashSaleActivity.start(ctx, "")
                }
                "product_by_manufacturer" -> {
                    // The brand profile tab index stays 0 unless pageTab is "product" (1) or
                    // "promo" (2).
                    var i = 0
                    when (pageTab) {
                        "product" -> {
                            i = 1
                        }
                        "promo" -> {
                            i = 2
                        }
                    }
                    valueType?.let { ShopBrandProfileActivity.start(ctx, it, i) }
                }

                "product_by_promo_category" -> {
                    valueType?.let { CategoryPromoActivity.start(ctx, it, url) }
                }
                "store_promo_page_list" -> {
                    SelectStoreActivity.start(ctx, false,null,true)
                }
                "promotion_landing_page" -> {
                    ctx.startActivity(Intent(ctx, PromotionActivity::class.java))

                }
                "great_mission_landing_page" -> {
                    Utils.openCampaignPage(ctx, code, url)
                }
                "our_store" -> {
                    SelectStoreActivity.start(ctx, true)
                }
                "egift" -> {
                    // valueType is parsed with toInt, so a non-numeric value throws
                    // NumberFormatException.
                    valueType?.let { EGiftCardContainerActivity.start(ctx, it.toInt()) }
                }
                "product_by_main_category" -> {
                    // This local Children shadows the category parameter inside this branch, so
                    // the banner's category id is not used here.
                    val category = Children()
                    ShopByDepartmentDetailActivity1.start(
                        ctx,
                        "Shop",
                        valueType,
                        0,
                        "",
                        category,
                        true
                    )
                }
                "show_product" -> {
                    valueType?.let {
                        val i = Intent(ctx, ProductDetailActivity::class.java)
                        // The product id is sent as an Int extra parsed from valueType;
                        // non-numeric text throws.
                        i.putExtra("product_id", it.toInt())
                        ctx.startActivity(i)
                    }
                }
                "product_by_category" -> {
                    valueType?.let { CategoryPromoActivity.start(ctx, it, url) }
                }
                "best_seller" -> {
                    val intent = Intent(ctx, BestSellerActivity::class.java)
                    // Uses the category parameter, which callers fill from the banner's category
                    // id.
                    intent.putExtra("id", category)
                    ctx.startActivity(intent)
                }
            }
            // Checked after the when, so the browser opens only when no page type was given.
            if (pageType.isNullOrEmpty()) {
                if (!url.isNullOrEmpty()) {
                    InAppBrowserActivity.start(ctx, url, "Example Store")
                }
            }
        }

        /**
         * The popup image tap routes through popup_banner's own mobile_apps_link rather than the
         * banner's main link, passing no page tab or code. Only the url and category id come from
         * the banner itself.
         */
        private fun showDialog(banner: Banner) {
            val dialog = Dialog(ctx)
            dialog.setCancelable(true)
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background leaves only the popup layout's own content visible.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            var layout: Int
            layout = R.layout.pop_up_friday
            dialog.setContentView(layout)

            val pop_up_image = dialog.findViewById<View>(R.id.pop_up_image) as ImageView
            val cross = dialog.findViewById<View>(R.id.cross)

            ImageUtils().showImageDefault(
                ctx,
                pop_up_image,
                banner.more_info?.popup_banner?.mobile
            )
            // Layout is set after setContentView, giving full screen width and a height that wraps
            // the content.
            val displayWidth = ctx.resources.displayMetrics.widthPixels
            dialog.window?.setLayout(
                displayWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            dialog.show()
            // Guards against a layout that has no cross view, since findViewById then returns
            // null.
            if (cross != null) {
                cross.setOnClickListener { dialog.dismiss() }
            }

            pop_up_image.setOnClickListener {
                val pageType = banner.more_info?.popup_banner?.mobile_apps_link?.page_type
                val valueType = banner.more_info?.popup_banner?.mobile_apps_link?.value_type
                popUpImageClickRedirection(
                    pageType,
                    valueType,
                    null,
                    banner.url,
                    null,
                    banner.more_info?.category?.id
                )
            }
        }

        fun bind(banner: Banner) {
            // In best-seller mode the top text is hidden and the label goes to the bottom text,
            // which is shown only for a non-empty label.
            if (isBestSeller) {
                dynamicText.visibility = View.GONE
                val textToNoticeSize = banner.more_info?.label
                if (textToNoticeSize?.isNotEmpty() == true) {
                    textBottom.text = textToNoticeSize
                    textBottom.visibility = View.VISIBLE
                } else {
                    textBottom.visibility = View.GONE
                }
            } else {
                // Cleared first because holders are recycled; without this, a banner with no label
                // would keep the previous banner's text.
                dynamicText.text = null
                banner.more_info?.let {
                    val textToNoticeSize = it.label
                    if (textToNoticeSize != null) {
                        dynamicText.text = textToNoticeSize
                    }
                }
            }
            ImageUtils.setImageRoundByUrlFitCenter(ctx, imgBanner, banner.image.mobile)


            imgBanner.setOnClickListener {
                // With best-seller mode and popups enabled, a tap opens the bottom sheet only when
                // the single popup is active. Otherwise the tap does nothing at all: no analytics
                // and no navigation.
                if (isBestSeller && isPopupExist == true) {
                    if (banner.more_info?.popup != null && banner.more_info?.popup?.single?.is_active == true) {
                        val detail = BottomSheetProductDetail()
                        val bundle = Bundle()
                        bundle.putParcelable("data", banner.more_info?.popup)
                        detail.arguments = bundle
                        // ctx is cast to AppCompatActivity, so this path throws ClassCastException
                        // if the adapter was built with any other Context.
                        detail.show(
                            (ctx as AppCompatActivity).supportFragmentManager,
                            "bottomSheetProductDetail"
                        )
                    }
                } else {
                    // Sent on every tap outside the best-seller popup path, before the action is
                    // chosen.
                    MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                        banner.title,
                        banner.banner_type,
                        banner.url,
                        banner.position,
                        banner.start_date,
                        banner.end_date
                    )
                    // Only one action runs per tap, checked in order: event reminder, popup_banner
                    // dialog, popup slider, then navigation by the main link.
                    if (banner.more_info?.event_timer?.enable == true) {
                        // event_timer is non-null here because its enable field was just read as
                        // true.
                        Utils.addEventReminderCalender(ctx, banner.more_info?.event_timer!!)
                    } else {
                        if (banner.more_info?.popup_banner?.mobile?.isNotEmpty() == true) {
                            showDialog(banner)
                        } else if (banner.more_info?.popup?.single?.is_active == true && !banner.more_info?.popup?.single?.data?.image?.mobile.isNullOrEmpty() ||
                            banner.more_info?.popup?.multiple?.is_active == true && !banner.more_info?.popup?.multiple?.data.isNullOrEmpty()
                        ) {
                            // Reached when the single popup is active with a non-empty mobile
                            // image, or the multiple popup is active with non-empty data; && binds
                            // tighter than || in that condition.
                            val bannerPopupSlider = DynamicBannerPopupSlider.newInstance(banner)
                            // The slider is shown only when hosted by LandingPageGenericActivity;
                            // in any other host this branch ends the tap with no visible action.
                            if(ctx is LandingPageGenericActivity){
                                bannerPopupSlider.show(
                                    ctx.supportFragmentManager,
                                    DynamicBannerPopupSlider::class.simpleName
                                )
                            }
                        } else {
                            // Fallback: navigate by the banner's main mobile_apps_link, which also
                            // supplies the page tab and code.
                            popUpImageClickRedirection(
                                banner.more_info?.mobile_apps_link?.page_type,
                                banner.more_info?.mobile_apps_link?.value_type,
                                banner.more_info?.mobile_apps_link?.page_tab,
                                banner.url,
                                banner.more_info?.code,
                                banner.more_info?.category?.id
                            )
                        }
                    }
                }
            }
        }
    }

}
