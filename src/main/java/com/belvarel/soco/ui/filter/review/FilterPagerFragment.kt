package com.belvarel.soco.ui.filter.review

/**
 * File-private keys naming the product and the selected page.
 */
private const val PRODUCT = "product"
private const val  SELECTED_TAB = "selectedPage"
