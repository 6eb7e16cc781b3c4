package com.belvarel.soco.ui.share

import com.belvarel.soco.helper.Utils

internal class GoShareHandler2(
    private val sheet: ShareReviewBottomSheet
) : (String) -> Unit {

    override fun invoke(shareTextLink: String) {
        // Sends the share text unchanged to Utils.goShare with the sheet's context.
        Utils.goShare(sheet.ctx, shareTextLink)
    }
}
