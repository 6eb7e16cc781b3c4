/*
 * Compile-time string keys, fragment tags and integer codes, kept in one place so that every
 * caller compares against the same values.
 */
package com.belvarel.soco.utils

object UiKitConstants {
    const val POPUP_BANNER_MOBILE_LOCATION = "android-my-profile"
    const val POPUP_BANNER_1X_PER_DAY = "1x-per-day"
    const val STOCK_AVAILABLE_FRAGMENT_TAG = "stockAvailableFragment"
    const val STORE_PAGE_FRAGMENT_TAG = "storePageFragment"
    const val EXPERT_FILTER_CONSTANT = 3012
    const val INTENT_CODE_GOPAY = 345
    const val INTENT_CODE_SHOPEE_PAY = 346
    const val STORE_PAGE_PERMISSION_REQ_CODE = 1243
    const val STORE_PAGE_LOC_REQ_CODE = 1235
}
