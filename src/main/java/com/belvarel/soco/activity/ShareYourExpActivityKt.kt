@file:JvmName("ShareYourExpActivityKt")

package com.belvarel.soco.activity

/**
 * Intent extra key for the ArrayList<Product> read by ShareYourExpActivity. The sender must use
 * the same key.
 */
const val RECENTLY_BOUGHT_PRODUCT_LIST = "recentlyBoughtProductList"
