package com.belvarel.soco.helper

/**
 * Intent extra keys shared between screens, deep-link screen names of banners, and the default
 * quantity of an add to bag.
 */
object Constants {
    // Intent extras
    const val FROM_CART = "from_cart"
    const val ADD_MORE_ITEMS_FLAG = "add_more_items_flag"
    const val COME_FROM_PAYMENT = "come_from_payment"
    const val PDF_URL = "pdf_url"
    const val PDF_TITLE = "pdf_title"

    // Screen names in a banner's deep_link.screen
    const val productsDetail = "productsDetail"
    const val productListing = "productListing"
    const val NewArrivalsDetail = "NewArrivalsDetail"

    const val DEFAULT_PRODUCT_QTY = 1
}
