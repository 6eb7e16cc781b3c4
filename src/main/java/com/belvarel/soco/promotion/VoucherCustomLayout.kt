/*
 * A FrameLayout that inflates the special voucher layout into itself and binds a ShopPromotion in
 * one of three ways. Each of setData, setDataVoucher and setPartnerPromotion picks the first image
 * of a given type and replaces the click listener on the content row. The listener from setData
 * routes by more_info page_type and value_type to an activity or the in-app browser. The other two
 * open the partner promotion detail with the whole promotion and then may send a banner click
 * event. Each constructor runs init, so ctx, imageUtils and viewHolder are set before any bind
 * call.
 */
package com.belvarel.soco.promotion

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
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
import com.belvarel.soco.model.promotion.PromotionInfo
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.moengage.MixPanelEvent
import com.belvarel.soco.ui.landingPage.activity.LandingJanPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageActivity
import com.belvarel.soco.ui.landingPage.activity.LandingPageGenericActivity
import com.belvarel.soco.ui.partnerpromotion.activity.PartnerPromotionContainerActivity
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop.activity.ShopByDepartmentDetailActivity1
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity
import com.belvarel.soco.ui.storepage.activity.SelectStoreActivity
import com.belvarel.soco.view.TextViewBrandon

class VoucherCustomLayout : FrameLayout {

    /**
     * Set once in init from the constructor's context, so it matches the view's own context.
     */
    private lateinit var ctx: Context
    private lateinit var imageUtils: ImageUtils
    /**
     * Nullable in type but assigned in init, which is why the bind methods dereference it with !!.
     */
    var viewHolder: ViewHolder? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    /**
     * Inflation must come before ViewHolder creation, because the holder's findViewById calls need
     * the inflated children attached to this layout.
     */
    private fun init(context: Context) {
        this.ctx = context
        View.inflate(context, R.layout.special_voucher_content, this)
        imageUtils = ImageUtils()
        viewHolder = ViewHolder(this)
    }

    fun setData(data: ShopPromotion) {
        if (!data.images.isNullOrEmpty()) {
            // If no image has type "image_400", the image view is not cleared and keeps whatever
            // it showed before.
            data.images!!.firstOrNull {
                it.type == "image_400"
            }?.let {
                imageUtils.showImageWithCache(context, viewHolder!!.mImgSpecialVoucher, it.url)
            }
        }
        viewHolder!!.mLinearSpecialVoucherContent.setOnClickListener {
            val moreInfo: PromotionInfo? = data.more_info
            if (moreInfo != null) {
                val pageType: String? = moreInfo.page_type
                val valueType: String? = moreInfo.value_type

                // Here page_type "partner_page" can only match when value_type is null, for
                // example page_type "partner_page" with value_type null opens the partner
                // container. Every other case here opens data.url in the browser, or does nothing
                // when the url is empty.
                if (pageType.isNullOrEmpty() || valueType == null) {
                    if (!pageType.isNullOrEmpty() && pageType == "partner_page")
                        PartnerPromotionContainerActivity.start(ctx)
                    else {
                        if (!data.url.isNullOrEmpty()) {
                            try {
                                InAppBrowserActivity.start(context, data.url, "Acme Beauty")
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }

                } else if (!valueType.isNullOrEmpty() && pageType != "landing_page") {
                    // This branch is reached only with a non-empty value_type and a page_type
                    // other than "landing_page".
                    when (pageType) {
                        "tactical_promo" ->
                            TacticalPromoActivity.start(ctx, valueType)
                        "partner_detail" ->
                            PartnerPromotionDetailNew.start(ctx, null, valueType)
                        "show_product" ->
                            ProductDetailActivity.start(ctx, valueType.toInt())
                        "egift" ->
                            EGiftCardContainerActivity.start(ctx, valueType.toInt())
                        "product_by_promo_category" ->
                            CategoryPromoActivity.start(ctx, valueType, data.url)
                        "product_by_manufacturer" ->
                            ShopBrandProfileActivity.start(ctx, valueType, "Shop")
                        "product_by_category" ->
                            CategoryPromoActivity.start(ctx, valueType, data.url)
                        "product_by_main_category" -> {
                            // The department screen gets fixed arguments: "Shop", the category
                            // from value_type, 0, an empty string, an empty Children and true.
                            ShopByDepartmentDetailActivity1.start(ctx,
                                    "Shop", valueType, 0, "", Children(), true)
                        }
                        "partner_page" ->
                            PartnerPromotionContainerActivity.start(ctx)
                        "our_store" -> // Deep Link to SelectStoreActivity
                            SelectStoreActivity.start(ctx, true)

                        //for banners of type store promotion; DeepLink to the stores activity in promo tab
                        "store_promo_page_list" ->
                            SelectStoreActivity.start(ctx, false, null, true)

                        else -> {
                            // Unknown page types fall back to the browser, for example
                            // "great_mission_landing_page" with value_type "abc" lands here rather
                            // than in the campaign branch below. A missing browser activity is
                            // swallowed, so the click then does nothing.
                            if (!data.url.isNullOrEmpty()) {
                                try {
                                    InAppBrowserActivity.start(context, data.url, "Acme Beauty")
                                } catch (e: ActivityNotFoundException) {
                                }
                            }
                        }
                    }

                } else if (pageType == "landing_page") {
                    // Reached only when page_type is "landing_page" and value_type is non-null.
                    if (valueType == "Sociolla Universe") {
                        // Exact, case-sensitive string matches pick the two dedicated landing
                        // screens.
                        LandingPageActivity.start(context, valueType)
                    } else if (valueType == "9 Reasons Why") {
                        LandingJanPageActivity.start(context, valueType)
                    } else if (!valueType.isNullOrEmpty()) {
                        // Any other non-empty value_type becomes the key for the generic landing
                        // page.
                        LandingPageGenericActivity.start(ctx, valueType)
                    } else {
                        // Only an empty value_type reaches this point. Unlike the earlier browser
                        // calls, this one has no ActivityNotFoundException guard.
                        if (!data.url.isNullOrEmpty()) {
                            InAppBrowserActivity.start(context, data.url, "Acme Beauty")
                        }
                    }
                } else if (pageType == "great_mission_landing_page") {
                    // Reached only when value_type is the empty string, because a non-empty one is
                    // taken by the when branch. Page types other than those named above, with an
                    // empty value_type, make the click do nothing.
                    Utils.openCampaignPage(ctx, moreInfo.code, data.url)
                }
            } else {
                // Without more_info, the url alone decides: the browser opens if it is non-empty,
                // and nothing happens otherwise.
                if (!data.url.isNullOrEmpty()) {
                    InAppBrowserActivity.start(context, data.url, "Acme Beauty")
                }
            }
        }
    }

    /**
     * Binds with the "mobile_web" image. A click opens the partner promotion detail and then sends
     * a banner click event only when title, location, url, position, start_date and end_date are
     * all non-null.
     */
    fun setDataVoucher(data: ShopPromotion) {
        if (!data.images.isNullOrEmpty()) {
            data.images!!.firstOrNull {
                it.type == "mobile_web"
            }?.let {
                imageUtils.showImageWithCache(context, viewHolder!!.mImgSpecialVoucher, it.url)
            }
        }
        viewHolder!!.mLinearSpecialVoucherContent.setOnClickListener {
            PartnerPromotionDetailNew.start(ctx, data, null)
            if (data.title != null && data.location != null && data.url != null && data.position != null && data.start_date != null && data.end_date != null) {
                MixPanelEvent.SetUserAttributes.sendBannerClickDetails(data.title!!, data.location!!, data.url!!, data.position!!, data.start_date!!, data.end_date!!)
            }
        }
    }

    /**
     * Same click behaviour as setDataVoucher, but it uses the "featured_banner" image and also
     * binds the title.
     */
    fun setPartnerPromotion(data: ShopPromotion) {
        if (!data.images.isNullOrEmpty()) {
            data.images!!.firstOrNull {
                it.type == "featured_banner"
            }?.let {
                imageUtils.showImageWithCache(context, viewHolder!!.mImgSpecialVoucher, it.url)
            }
        }

        // The title is shown only for a non-empty title and is otherwise GONE, so it takes no
        // space in the layout.
        if (!data.title.isNullOrEmpty()) {
            viewHolder?.mVoucherTitle?.visibility = View.VISIBLE
            viewHolder?.mVoucherTitle?.text = data.title
        }else {
            viewHolder?.mVoucherTitle?.visibility = View.GONE
        }

        viewHolder!!.mLinearSpecialVoucherContent.setOnClickListener {
            PartnerPromotionDetailNew.start(ctx, data, null)
            if (data.title != null && data.location != null && data.url != null && data.position != null && data.start_date != null && data.end_date != null) {
                MixPanelEvent.SetUserAttributes.sendBannerClickDetails(data.title!!, data.location!!, data.url!!, data.position!!, data.start_date!!, data.end_date!!)
            }
        }
    }

    /**
     * Wraps this layout so its child lookups are done once at construction and reused by every
     * bind call.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal var mImgSpecialVoucher: AppCompatImageView = view.findViewById(R.id.img_special_voucher)
        internal var mVoucherTitle: TextViewBrandon = view.findViewById(R.id.voucher_title)
        internal val mLinearSpecialVoucherContent: LinearLayout = view.findViewById(R.id.linear_special_voucher_content)
    }

    /**
     * Used when the view is inflated from XML. Like the other constructors, it runs init.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Takes a default style attribute and runs the same init.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }
}
