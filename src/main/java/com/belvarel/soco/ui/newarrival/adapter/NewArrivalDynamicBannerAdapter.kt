/*
 * Shows a list of banner images with optional labels and turns each tap into navigation. A tap
 * first logs the banner's click details. If the banner has an enabled event timer, the tap adds a
 * calendar reminder and stops there. Otherwise, a banner with a popup image opens a full-width
 * dialog whose image routes by the popup link's page type, and a banner without one routes at once
 * by its own link, category or URL. Call setHorizontalPadding before any holders are created so
 * that items get the narrower horizontal width.
 */
package com.belvarel.soco.ui.newarrival.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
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
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.promotion.PromotionActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.FlashSaleActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import com.belvarel.soco.view.TextViewBrandon

class NewArrivalDynamicBannerAdapter(private val ctx: Context, private val bannerMini: ArrayList<Banner>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the most recently built popup dialog. Each popup tap replaces it, and the close button
     * dismisses whatever dialog is stored here when it is pressed.
     */
    private var settingsDialog: Dialog? = null
    /**
     * False by default and set only by setHorizontalPadding. It is read only in
     * onCreateViewHolder, so it affects only holders created after that call.
     */
    private var isHorizontal: Boolean = false


    override fun getItemCount(): Int = bannerMini.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns this adapter's inner
        // ViewHolder.
        val holderKenCur : ViewHolder = holder as ViewHolder

        ImageUtils.setImageRoundByUrlFitCenter(ctx, holderKenCur.imgBanner, bannerMini[position].image.mobile)

        // A null label is written as an empty string, so a recycled row never keeps the label of
        // the banner it showed before.
        if (bannerMini[position].more_info?.label!=null){
            holderKenCur.imgTitle.text = bannerMini[position].more_info?.label ?:""
        } else {
            holderKenCur.imgTitle.text = ""
        }

        // The listener captures the position from bind time and reads bannerMini[position] again
        // on each tap.
        holderKenCur.imgBanner.setOnClickListener {

            // Click details are sent before any routing, so every tap is logged, including taps
            // that only add a reminder.
            MixPanelEvent.SetUserAttributes.sendBannerClickDetails(
                    bannerMini[position].title,
                    bannerMini[position].banner_type,
                    bannerMini[position].url,
                    bannerMini[position].position,
                    bannerMini[position].start_date,
                    bannerMini[position].end_date
            )

            // An enabled event timer comes before every other action: the reminder is added and
            // the return skips both the popup and all navigation.
            if (bannerMini[position].more_info?.event_timer != null &&
                    bannerMini[position].more_info?.event_timer!!.enable) {
                    bannerMini[position].more_info?.event_timer?.let { it1 ->
                        Utils.addEventReminderCalender(ctx,
                            it1
                        )
                    }
                    return@setOnClickListener

            }

            // One intent is created per tap and aimed at ShopBrandProfileActivity. Some branches
            // retarget it with setClass, while the popup's manufacturer branch starts it unchanged
            // with a brand extra.
            val intent = Intent(ctx, ShopBrandProfileActivity::class.java)


            // A non-null, non-empty popup image URL selects the dialog path. A null or empty one
            // selects direct routing.
            if (!bannerMini[position].more_info?.popup_banner?.mobile.isNullOrEmpty()) {


                settingsDialog = Dialog(ctx).apply { setCancelable(true) }

                // requestFeature has to run before setContentView, because Android rejects feature
                // requests once content has been added.
                settingsDialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

                // A transparent window background leaves only the inflated popup layout visible.
                settingsDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)


                settingsDialog?.setContentView(R.layout.pop_up_friday)

                val view2: ImageView? = settingsDialog?.findViewById(R.id.pop_up_image)
                val view3: View? = settingsDialog?.findViewById(R.id.cross)


                ImageUtils().showImageDefault(ctx,
                        view2!!,
                        bannerMini[position].more_info?.popup_banner?.mobile
                )

                val width = ctx.resources.displayMetrics.widthPixels

                // setLayout runs after setContentView so the window takes the full screen width:
                // on a 1080 px wide screen the dialog is 1080 px wide with its height wrapping the
                // content.
                settingsDialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

                settingsDialog?.show()

                view3?.setOnClickListener {
                    settingsDialog?.dismiss()
                }

                // Navigation starts only when the popup image itself is tapped, and this listener
                // does not dismiss the dialog.
                view2.setOnClickListener {

                    // Routing here uses the popup banner's own link, not the banner's main
                    // mobile_apps_link. A non-empty page type that matches no branch does nothing.
                    when (bannerMini[position].more_info?.popup_banner?.mobile_apps_link?.page_type) {
                        "landing_page" -> {
                            LandingPageGenericActivity.start(
                                    ctx,
                                    bannerMini[position].more_info?.popup_banner?.mobile_apps_link!!.value_type!!
                            )
                        }
                        "see_more_flash_sale_banner" -> {
                            FlashSaleActivity.start(ctx, "")
                        }
                        "product_by_manufacturer" -> {
                            intent.putExtra(
                                    "ARG_BRAND_ID",
                                    bannerMini[position].more_info?.popup_banner?.mobile_apps_link?.value_type
                            )
                            ctx.startActivity(intent)
                        }
                        "product_by_promo_category" -> {
                            CategoryPromoActivity.start(
                                    ctx,
                                    bannerMini[position].more_info?.popup_banner?.mobile_apps_link!!.value_type!!,
                                    bannerMini[position].url
                            )
                        }
                        "store_promo_page_list" -> {
                            SelectStoreActivity.start(
                                    ctx,
                                    false,
                                    null,
                                    true
                            )
                        }
                        "our_store" -> {
                            SelectStoreActivity.start(
                                    ctx,
                                    true
                            )
                        }
                        "egift" -> {
                            // The value_type is parsed with toInt, so a non-numeric value throws
                            // NumberFormatException when tapped.
                            EGiftCardContainerActivity.start(ctx,
                                    bannerMini[position].more_info?.popup_banner?.mobile_apps_link!!.value_type!!.toInt())
                        }
                        "product_by_main_category"->{
                            // The main-category screen opens only when value_type is non-empty.
                            // Otherwise the tap does nothing.
                            if (!bannerMini[position].more_info?.popup_banner?.mobile_apps_link!!.value_type.isNullOrEmpty()) {
                                ShopByDepartmentDetailActivity1.start(
                                        ctx, "Shop",
                                        bannerMini[position].more_info?.popup_banner?.mobile_apps_link!!.value_type,
                                        0,"", Children(),true
                                )
                            }
                        }
                        "show_product"->{
                            intent.setClass(ctx, ProductDetailActivity::class.java)
                            // The product id is passed as a nullable Int, so a value_type of "123"
                            // becomes 123, and a null value_type puts a null extra.
                            intent.putExtra("product_id",bannerMini[position].more_info?.popup_banner?.mobile_apps_link?.value_type?.toInt())
                            ctx.startActivity(intent)
                        }
                        "product_by_category"->{
                            CategoryPromoActivity.start(
                                    ctx,
                                    bannerMini[position].more_info?.popup_banner?.mobile_apps_link!!.value_type!!,
                                    bannerMini[position].url
                            )
                        }

                    }

                    // A null or empty popup page type falls back to opening the banner URL in the
                    // in-app browser titled "Beauty Store". If that URL is also empty, nothing
                    // opens.
                    if (bannerMini[position].more_info?.popup_banner?.mobile_apps_link?.page_type.isNullOrEmpty()) {
                        if (bannerMini[position].url.isNotEmpty()) {

                            InAppBrowserActivity.start(
                                    ctx,
                                    bannerMini[position].url,
                                    "Beauty Store"
                            )
                        }
                    }
                }

            } else {
                // This is the direct path with no popup, and it routes by the banner's own
                // mobile_apps_link page type.
                when (bannerMini[position].more_info?.mobile_apps_link?.page_type) {
                    "landing_page" -> {
                        LandingPageGenericActivity.start(
                                ctx,
                                bannerMini[position].more_info?.mobile_apps_link!!.value_type!!
                        )
                    }
                    "see_more_flash_sale_banner" -> {
                        FlashSaleActivity.start(ctx, "")
                    }
                    "product_by_manufacturer" -> {
                        // Tab to open on the brand profile: 1 = products, 2 = promo, 0 = home
                        val type = when (bannerMini[position].more_info?.mobile_apps_link?.page_tab) {
                            "product" -> 1
                            "promo" -> 2
                            else -> 0
                        }
                        // The brand id comes from value_type and is passed with the tab index from
                        // the mapping above. For example, page_tab "promo" opens with tab 2.
                        ShopBrandProfileActivity.start(
                                ctx,
                                bannerMini[position].more_info?.mobile_apps_link!!.value_type!!,
                                type
                        )
                    }
                    "product_by_promo_category" -> {
                        CategoryPromoActivity.start(
                                ctx,
                                bannerMini[position].more_info?.mobile_apps_link!!.value_type!!,
                                bannerMini[position].url
                        )
                    }
                    "promotion_landing_page" -> {
                        // The shared intent is retargeted to PromotionActivity and started with no
                        // extras.
                        intent.setClass(ctx, PromotionActivity::class.java)
                        ctx.startActivity(intent)
                    }
                    "great_mission_landing_page" -> {
                        // The campaign code may be null and is passed as is, together with the
                        // banner URL.
                        Utils.openCampaignPage(
                                ctx,
                                bannerMini[position].more_info?.code,
                                bannerMini[position].url
                        )
                    }
                    "egift" -> {
                        // As in the popup branch, value_type must parse as an Int or toInt throws.
                        EGiftCardContainerActivity.start(ctx,
                                bannerMini[position].more_info?.mobile_apps_link!!.value_type!!.toInt())
                    }
                    "product_by_main_category"->{
                        if (!bannerMini[position].more_info?.mobile_apps_link!!.value_type.isNullOrEmpty()) {
                            ShopByDepartmentDetailActivity1.start(
                                    ctx, "Shop",
                                    bannerMini[position].more_info?.mobile_apps_link!!.value_type,
                                    0,"", Children(),true
                            )
                        }
                    }
                    "show_product"->{
                        intent.setClass(ctx, ProductDetailActivity::class.java)
                        intent.putExtra("product_id",bannerMini[position].more_info?.mobile_apps_link?.value_type?.toInt())
                        ctx.startActivity(intent)
                    }
                    "product_by_category"->{
                        CategoryPromoActivity.start(
                                ctx,
                                bannerMini[position].more_info?.mobile_apps_link!!.value_type!!,
                                bannerMini[position].url
                        )
                    }
                }
                // This check is independent of the page type switch above. A banner with a
                // category also opens the department screen tagged "new_arrival_campaign", even
                // after a page type branch has already started a screen.
                if (bannerMini[position].more_info?.category != null) {

                    ShopByDepartmentDetailActivity1.start(
                            ctx, "Shop",
                            bannerMini[position].more_info?.category?.id ,
                            0, "", Children(), true, "new_arrival_campaign")

                }

                // This is the same fallback as on the popup path: with no page type, a non-empty
                // banner URL opens in the in-app browser.
                if (bannerMini[position].more_info?.mobile_apps_link?.page_type.isNullOrEmpty()) {
                    if (bannerMini[position].url.isNotEmpty()) {
                        InAppBrowserActivity.start(
                                ctx,
                                bannerMini[position].url,
                                "Beauty Store"
                        )
                    }
                }
            }

        }
    }

    /**
     * The row is inflated against the parent without attaching, so it gets RecyclerView layout
     * params that the width change below can adjust.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.arrival_dynamic_column_layout,parent, false)

        // The width changes only when horizontal mode is on and there is more than one banner.
        // Each row becomes 90% of the parent's measured width, so a 1000 px parent gives rows 900
        // px wide.
        if (isHorizontal && bannerMini.size > 1) {
            val width = parent.measuredWidth
            val layoutParams = view.layoutParams
            layoutParams.width = (width * 0.9).toInt()
            view.layoutParams = layoutParams
        }

        return ViewHolder(view)
    }

    /**
     * This only sets a flag. It changes rows created after the call, not rows that already exist.
     */
    fun setHorizontalPadding(){
        isHorizontal = true;
    }

    /**
     * The two views are looked up once per holder and reused each time the holder is bound again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgBanner: AppCompatImageView = itemView.findViewById(R.id.featureImage)
        val imgTitle: TextViewBrandon = itemView.findViewById(R.id.labelTitle)
    }
}
