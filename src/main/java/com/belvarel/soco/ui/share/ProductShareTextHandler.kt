/*
 * Formats share text from the sheet's product name, its brand name and the link, and hands the
 * result to the success callback.
 */
package com.belvarel.soco.ui.share

import com.belvarel.soco.R

internal class ProductShareTextHandler(
    private val sheet: ShareReviewBottomSheet,
    private val onSuccess: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(shareLink: String) {
        // A null product or brand becomes an empty string.
        val name = sheet.product?.name.orEmpty()
        val brand = sheet.product?.brand?.name.orEmpty()

        onSuccess(
            sheet.ctx.getString(
                R.string.share_text_with_image,
                name,
                brand,
                shareLink
            )
        )
    }
}
