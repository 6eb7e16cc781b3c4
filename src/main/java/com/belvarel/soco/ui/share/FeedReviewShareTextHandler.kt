/*
 * Formats share text from a feed review's product name, brand name and link, and hands it to the
 * success callback.
 */
package com.belvarel.soco.ui.share

import com.belvarel.soco.R

internal class FeedReviewShareTextHandler(
    private val sheet: ShareReviewBottomSheet,
    private val onSuccess: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(shareLink: String) {
        // A missing review, product or brand gives an empty string, so the callback still runs.
        val name = sheet.newsFeedPojo?.review?.product?.name.orEmpty()
        val brand = sheet.newsFeedPojo?.review?.product?.brand?.name.orEmpty()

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
