/*
 * Passes a share text and link to Utils.goShare with the sheet's context.
 */
package com.belvarel.soco.ui.share

import com.belvarel.soco.helper.Utils

internal class GoShareHandler(
    private val sheet: ShareReviewBottomSheet
) : (String) -> Unit {

    override fun invoke(shareTextLink: String) {
        Utils.goShare(sheet.ctx, shareTextLink)
    }
}
