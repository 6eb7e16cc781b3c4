/*
 * Groups many banner and promotion lists into one immutable value, with one nullable list per
 * placement. Each list holds one of four item models: ExclusiveDailyPojo, ShopPromotion,
 * AnnouncementPojo or StorePagePromoModel.
 */
package com.belvarel.soco.model

import com.belvarel.soco.model.announcement.AnnouncementPojo
import com.belvarel.soco.model.exclusivedailydeals.ExclusiveDailyPojo
import com.belvarel.soco.model.promotion.ShopPromotion
import com.belvarel.soco.model.promotion.StorePagePromoModel

/**
 * Each property can be null, empty or filled, so readers must check for null before iterating. As
 * a data class, equals, hashCode, toString and copy use every property, so two instances are equal
 * only when all lists match. Destructuring follows declaration order, so reordering properties
 * changes what each componentN returns.
 */
data class AllBannerData(
    val home: List<ExclusiveDailyPojo>?,
    val regular_flashsale_theme: List<ShopPromotion>?,
    val brand_launch: List<ShopPromotion>?,
    val daily_deals: List<ExclusiveDailyPojo>?,
    val daily_deals_title: List<ExclusiveDailyPojo>?,
    val sociolla_exclusive: List<ExclusiveDailyPojo>?,
    val top_middle_banner: List<ShopPromotion>?,
    val fullscreen_popup_banner: List<ShopPromotion>?,
    val popup_banner: List<ShopPromotion>?,
    val top_banners: List<ShopPromotion>?,
    val home_mask_subscription: List<ShopPromotion>?,
    val partner_bank_promotion: List<ShopPromotion>?,
    val emergency_anouncement: List<AnnouncementPojo>?,
    val flexible_banner: List<ExclusiveDailyPojo>?,
    val title_flexible_banner: List<ExclusiveDailyPojo>?,
    val promo_text_banner: List<ShopPromotion>?,
    val featured_brand_title: List<ShopPromotion>?,
    val floating_icon_apps: List<ExclusiveDailyPojo>?,
    val horizontal_icon_apps: List<ExclusiveDailyPojo>?,
    val sociolla_logo_thematic: List<ShopPromotion>?,
    val searchbar_promo_text: List<ShopPromotion>?,
    val tactical_promo_banner: List<ShopPromotion>?,
    val tactical_timing_bar_banner: List<ShopPromotion>?,
    val voucher_top_banner: List<ShopPromotion>?,
    val offline_store_page: List<StorePagePromoModel>?,
    val value_pack_title: List<ExclusiveDailyPojo>?,
    val recently_viewed_title: List<ExclusiveDailyPojo>?,
    val sociolla_exclusive_title: List<ExclusiveDailyPojo>?,
)
