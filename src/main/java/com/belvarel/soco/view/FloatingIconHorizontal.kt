/*
 * Shows a floating promo image with a close button and sends taps on the image to a screen chosen
 * by the promo data. Each constructor inflates the layout and looks up the two image views once,
 * through init. setData must come after construction; it loads the first "mobile_web" image and
 * sets both click listeners. Tapping the close image only posts an event bus message, and the
 * routing reads page_type, value_type and url at tap time.
 */
package com.belvarel.soco.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.activity.TacticalPromoActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.category.Children
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.promotion.PartnerPromotionDetailNew
import com.belvarel.soco.soco.event.MessageEvent
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.PromotionPartnerActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import org.greenrobot.eventbus.EventBus

class FloatingIconHorizontal : FrameLayout {

    /**
     * Set in init to the constructor's context, so it is the same context the View holds; screens
     * below are started from it.
     */
    private lateinit var ctx: Context
    internal lateinit var viewHolder: ViewHolder
    /**
     * Nullable but always set in init, which the non-null assertion in setData relies on.
     */
    private var imageUtils: ImageUtils? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Every constructor calls this, so the layout and ViewHolder exist before setData can run.
     */
    private fun init(context: Context) {
        ctx = context
        // Inflates into this layout, so the ViewHolder's findViewById lookups on this find the
        // layout's image views; it must run before the ViewHolder is built.
        inflate(context, R.layout.flotaing_icon_view, this)
        viewHolder = ViewHolder(this)
        imageUtils = ImageUtils()
    }

    /**
     * Calling this again replaces both click listeners, and the new ones capture the new data.
     */
    fun setData(data: ExclusiveDailyPojo) {                           //set hiding of floating menu


        viewHolder.floatingCrossImg.setOnClickListener {

            // The view does not hide itself; whichever subscriber receives this message with the
            // flag true must remove or hide it.
            EventBus.getDefault().post(MessageEvent(MessageEvent.CLOSE_FLOATING_HORIZONTAL_ICON, true))
        }

        if (data.images != null && data.images.isNotEmpty()) {
            // Only the first matching image is shown; if the list is null, empty or has no
            // "mobile_web" entry, the image view keeps whatever it showed before.
            val mobileWebImages = data.images.filter { it.type == "mobile_web" }
            if (mobileWebImages.isNotEmpty()) {
                imageUtils!!.showImageWithCache(context, viewHolder.floatingImage, mobileWebImages[0].url)
            }
        }
        // With more_info null, the tap opens url in the in-app browser when url is non-empty;
        // otherwise nothing happens.
        viewHolder.floatingImage.setOnClickListener {
            if (data.more_info != null) {
                // This branch needs a non-empty page_type and a non-null value_type; an empty
                // value_type still enters it and goes to the second when.
                if (!data.more_info.page_type.isNullOrEmpty() && data.more_info.value_type != null) {
                    val page_type = data.more_info.page_type
                    val value_type = data.more_info.value_type
                    // A non-empty value_type is the id or key passed to the target screen. The
                    // second when runs when value_type is empty or page_type is "landing_page".
                    if (!value_type.isEmpty() && page_type != "landing_page") {
                        // "show_product" and "egift" need value_type to be a decimal integer
                        // string; otherwise the click does nothing. Any unknown
                        // page_type falls through to the in-app browser when a url exists.
                        when (page_type) {
                            "tactical_promo" -> {
                                val promotill = value_type
                                TacticalPromoActivity.start(ctx, promotill)
                            }
                            "partner_detail" -> {
                                val partnerDetail = value_type
                                PartnerPromotionDetailNew.start(ctx, null, partnerDetail)
                            }
                            "show_product" -> value_type.toIntOrNull()?.let { ProductDetailActivity.start(ctx, it) }
                            "egift" -> value_type.toIntOrNull()?.let { EGiftCardContainerActivity.start(ctx, it) }
                            "product_by_promo_category" -> CategoryPromoActivity.start(ctx, value_type, data.url)
                            "product_by_manufacturer" -> {
                                val intent = Intent()
                                intent.setClass(ctx, ShopBrandProfileActivity::class.java)
                                intent.putExtra("ARG_BRAND_ID", value_type)
                                ctx.startActivity(intent)
                            }
                            "product_by_category" -> CategoryPromoActivity.start(ctx, value_type, data.url)
                            "product_by_main_category" -> ShopByDepartmentDetailActivity1.start(ctx, "Shop", value_type, 0, "", Children(), true)
                            "partner_page" -> {
                                val intent = Intent(ctx, PartnerPromotionContainerActivity::class.java)
                                ctx.startActivity(intent)
                            }
                            else -> if (!data.url.isNullOrEmpty()) {
                                try {
                                    InAppBrowserActivity.start(context!!, data.url, "Example Shop")
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                        }
                    } else {
                        // This when has no else branch, so an empty value_type with any other
                        // page_type ignores the tap. For example page_type "tactical_promo" with
                        // value_type "" starts nothing.
                        when (page_type) {
                            "landing_page" -> {
                                // Two exact value_type strings open dedicated landing screens with
                                // the name in the "landing_Page_name" extra; any other non-empty
                                // value opens the generic landing screen, and an empty one falls
                                // back to url.
                                if (value_type == "Sociolla Universe") {
                                    val intent = Intent()
                                    intent.setClass(ctx, LandingPageActivity::class.java)
                                    intent.putExtra("landing_Page_name", value_type)
                                    ctx.startActivity(intent)
                                } else if (value_type == "9 Reasons Why") {
                                    val intent = Intent()
                                    intent.setClass(ctx, LandingJanPageActivity::class.java)
                                    intent.putExtra("landing_Page_name", value_type)
                                    ctx.startActivity(intent)
                                } else if (!value_type.isEmpty()) {
                                    LandingPageGenericActivity.start(ctx, value_type)
                                } else if (!data.url.isNullOrEmpty()) {
                                    InAppBrowserActivity.start(context!!, data.url, "Example Shop")
                                }
                            }
                            "great_mission_landing_page" -> Utils.openCampaignPage(ctx, data.more_info.code, data.url)
                            "promotion_landing_page" -> {
                                val intent = Intent(context, PromotionPartnerActivity::class.java)
                                context!!.startActivity(intent)
                            }
                            "our_store" -> SelectStoreActivity.start(ctx, true)
                            "store_promo_page_list" -> SelectStoreActivity.start(ctx, false, null, true)
                        }
                    }
                } else if (!data.more_info.page_type.isNullOrEmpty() && data.more_info.page_type == "partner_page") {
                    val intent = Intent(ctx, PartnerPromotionContainerActivity::class.java)
                    ctx.startActivity(intent)
                } else if (!data.url.isNullOrEmpty()) {
                    try {
                        InAppBrowserActivity.start(context!!, data.url, "Example Shop")
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            } else if (!data.url.isNullOrEmpty()) {
                InAppBrowserActivity.start(context!!, data.url, "Example Shop")
            }
        }
    }

    /**
     * Holds the image and close views found once on the inflated layout, so setData does not
     * repeat the lookups.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val floatingImage: AppCompatImageView = itemView.findViewById(R.id.floating_image)
        val floatingCrossImg: AppCompatImageView = itemView.findViewById(R.id.floating_cross_img)
    }
}
