package com.belvarel.soco.ui.share

import com.belvarel.soco.helper.Utils

internal class GoShareHandler3(
    private val sheet: ShareReviewBottomSheet
) : (String) -> Unit {

    override fun invoke(shareTextLink: String) {
        // The text goes to Utils.goShare as is, using the sheet's context.
        Utils.goShare(sheet.ctx, shareTextLink)
    }
}
