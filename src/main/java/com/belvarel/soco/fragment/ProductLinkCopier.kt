/*
 * Function object that copies a product link to the system clipboard as plain text labelled
 * "product_link".
 */
package com.belvarel.soco.fragment

import android.content.ClipData
import android.content.ClipboardManager

class ProductLinkCopier(private val clipboard: ClipboardManager) : (String) -> Unit {
    override fun invoke(productLink: String) {
        val clipData = ClipData.newPlainText("product_link", productLink)
        clipboard.setPrimaryClip(clipData)
    }
}
