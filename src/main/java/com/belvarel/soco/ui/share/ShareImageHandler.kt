/*
 * Forwards share text to the sheet's shareImageAndText, together with the stored intent and the
 * sheet's shareView.
 */
package com.belvarel.soco.ui.share

import android.content.Intent

internal class ShareImageHandler(
    private val sheet: ShareReviewBottomSheet,
    private val intent: Intent
) : (String) -> Unit {

    override fun invoke(shareTextLink: String) {
        sheet.shareImageAndText(intent, sheet.shareView, shareTextLink)
    }
}
