package com.belvarel.soco.helper

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.belvarel.soco.activity.ProductDetailActivity
import com.belvarel.soco.inappbrowser.InAppBrowserActivity
import com.belvarel.soco.model.promotion.PromotionInfo
import com.belvarel.soco.model.promotion.PromotionMeta
import com.belvarel.soco.ui.promocategory.activity.CategoryPromoActivity
import com.belvarel.soco.ui.shop_brand_profile.ShopBrandProfileActivity

/**
 * Opens what a shop popup ("mask") banner points to: one product, the brand or category listing
 * of its promotion items, or else the promotion's own page through its page_type, or its url.
 */
object MaskBannerUtil {

    /**
     * A banner naming exactly one promotion item that is a product id opens that product; any other
     * banner goes through the promotion routing (page_type / value_type) or, failing that, its url.
     */
    fun maskBanner(
        moreInfo: PromotionInfo?,
        promotionItems: List<String>?,
        activity: FragmentActivity,
        flag: Boolean = false,
        fromNewArrivalTitle: Boolean = false
    ) {
        if (moreInfo == null) return
        val single = promotionItems?.singleOrNull()?.toIntOrNull()
        if (!flag && !fromNewArrivalTitle && single != null) {
            ProductDetailActivity.start(activity, single, null, "mask_banner")
            return
        }
        openPromotion(activity, moreInfo)
    }

    /**
     * Brand listing: one brand item opens that brand's products tab; otherwise the promotion's own
     * page (a hashtag banner included) is opened.
     */
    fun openFilterBrands(
        hashtag: String?,
        meta: PromotionMeta?,
        activity: FragmentActivity?,
        isHashtag: Boolean,
        moreInfo: PromotionInfo?,
        promotionItems: List<String>?,
        title: String?,
        b1: Boolean,
        b2: Boolean,
        b3: Boolean
    ) {
        if (activity == null) return
        val brandId = (promotionItems ?: meta?.promotion_items)?.singleOrNull()
        if (!isHashtag && !brandId.isNullOrEmpty()) {
            ShopBrandProfileActivity.start(activity, brandId, title ?: "")
            return
        }
        moreInfo?.let { openPromotion(activity, it) }
    }

    /**
     * Category listing of the banner's subcategory (its promo category page), or the promotion's
     * own page when the banner names no category.
     */
    fun openFilterCategory(
        meta: PromotionMeta?,
        activity: FragmentActivity?,
        moreInfo: PromotionInfo?,
        promotionItems: List<String>?,
        title: String?,
        b1: Boolean = false,
        b2: Boolean = false
    ) {
        if (activity == null) return
        val categoryId = meta?.subcategory?.category_id
        if (!categoryId.isNullOrEmpty()) {
            CategoryPromoActivity.start(activity, categoryId, moreInfo?.url)
            return
        }
        moreInfo?.let { openPromotion(activity, it) }
    }

    private fun openPromotion(ctx: Context, moreInfo: PromotionInfo) {
        if (!moreInfo.page_type.isNullOrEmpty()) {
            Utils.handlePromoRedirection(ctx, moreInfo)
        } else if (!moreInfo.url.isNullOrEmpty()) {
            InAppBrowserActivity.start(ctx, moreInfo.url, moreInfo.title ?: "")
        }
    }
}
