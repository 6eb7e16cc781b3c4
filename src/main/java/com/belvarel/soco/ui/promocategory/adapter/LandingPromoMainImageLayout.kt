/*
 * Inflates a featured-image layout into a FrameLayout, shows a promo banner's mobile image in it,
 * and routes taps on that image to a screen chosen by the banner's mobile-app link page type. Both
 * constructors run init, so the view holder and image helper exist before setDataMain is called.
 * Each setDataMain call loads the image and replaces the image's click listener. Link types with
 * no branch fall back to opening the banner URL in the in-app browser.
 */
package com.belvarel.soco.ui.promocategory.adapter

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belvarel.soco.R
import com.belvarel.soco.activity.LandingPageActivities
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.egiftcard.EGiftCardContainerActivity
import com.belvarel.soco.helper.ImageUtils
import com.belvarel.soco.helper.Utils
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.promocategory.PromoBanner
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity

/**
 * Layout which displays a promo banner image on the landing page
 */
class LandingPromoMainImageLayout : FrameLayout {
    /**
     * Assigned in init and holds the inflated image view, so it is ready by the time setDataMain
     * reads it.
     */
    lateinit var viewHolder: ViewHolder
    /**
     * Captured in init; some branches start screens with it, others with the view's own context.
     */
    private var ctx: Context? = null
    private var imageUtils: ImageUtils? = null
    internal var isLoggedIn: Boolean = false
    internal var position: Int = 0
    internal var border: Boolean = false
    var keyword: String? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        this.ctx = context
        // Passing this as the root attaches the inflated layout as a child, which lets the
        // ViewHolder find featureImage under this view.
        View.inflate(context, R.layout.activtity_landing_featured, this)
        imageUtils = ImageUtils()
        viewHolder = ViewHolder(this)
    }

    fun setDataMain(banner: PromoBanner) {
        imageUtils!!.showImageDefault(context, viewHolder.featureImage, banner.image?.mobile)

        viewHolder.featureImage.setOnClickListener(OnClickListener {
            val context = this@LandingPromoMainImageLayout.context
            val intentShop = Intent(context, ShopBrandProfileActivity::class.java)
            // Records whether a branch handled the tap; it stays false for a null or unmatched
            // page type.
            var valueRedirect = false
            // The safe-call chain turns a missing more_info or link into a null key, which matches
            // no branch.
            val key = banner.more_info?.mobile_apps_link?.page_type
            when(key) {
                "landing_page" -> {
                    // The !! assertions in the branches throw if the link or its value_type is
                    // null for a matched page type.
                    LandingPageActivities.start(context, banner.more_info!!.mobile_apps_link!!.value_type!!)
                    valueRedirect = true
                }
                "product_by_manufacturer" -> {
                    intentShop.putExtra("ARG_BRAND_ID", banner.more_info!!.mobile_apps_link!!.value_type)
                    // Inside this branch page_type is "product_by_manufacturer", so the else arm
                    // applies and CURRENT_PAGE is 0.
                    intentShop.putExtra("CURRENT_PAGE", when(banner.more_info!!.mobile_apps_link!!.page_type) {
                        "promo" -> 2
                        "product" -> 1
                        else -> 0
                    })
                    context.startActivity(intentShop)
                    valueRedirect = true
                }
                "product_by_promo_category" -> {
                    CategoryPromoActivity.start(context, banner.more_info!!.mobile_apps_link!!.value_type!!, banner.url)
                    valueRedirect = true
                }
                "store_promo_page_list" -> {
                    ctx?.let { SelectStoreActivity.start(it, false, null, true) }
                    valueRedirect = true
                }
                "great_mission_landing_page" -> {
                    ctx?.let { Utils.openCampaignPage(it, banner.more_info!!.code, banner.url) }
                    valueRedirect = true
                }
                "our_store" -> {
                    ctx?.let { SelectStoreActivity.start(it, true) }
                    valueRedirect = true
                }
                "egift" -> {
                    // A value_type that is not numeric makes toInt throw NumberFormatException.
                    EGiftCardContainerActivity.start(context, banner.more_info?.mobile_apps_link?.value_type!!.toInt())
                    valueRedirect = true
                }
                "show_product" -> {
                    // Retargets the same intent, so only product_id is added before it starts
                    // ProductDetailActivity.
                    intentShop.setClass(context, ProductDetailActivity::class.java)
                    intentShop.putExtra("product_id", banner.more_info!!.mobile_apps_link!!.value_type)
                    context.startActivity(intentShop)
                    valueRedirect = true
                }
                "product_by_category" -> {
                    CategoryPromoActivity.start(context, banner.more_info!!.mobile_apps_link!!.value_type!!, banner.url)
                    valueRedirect = true
                }
            }

            // Missing or unknown page types open banner.url in the in-app browser, but only when
            // the URL is non-empty.
            if(!valueRedirect) {
                if (banner.url != null && banner.url?.length!! > 0) {
                    InAppBrowserActivity.start(context, banner.url, "Example Shop")
                }
            }
        })
    }

    /**
     * Wraps this layout so featureImage is looked up once, at construction.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var featureImage: AppCompatImageView

        init {
            // The cast throws if the featureImage view in the layout is not an AppCompatImageView.
            featureImage = view.findViewById<View>(R.id.featureImage) as AppCompatImageView
        }
    }
}
