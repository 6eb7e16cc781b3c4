/*
 * Copies a share link to the system clipboard as plain text, looking up the clipboard service
 * through the sheet's context on every call.
 */
package com.belvarel.soco.ui.share

import android.content.ClipData
import android.content.ClipboardManager

internal class ClipboardCopyHandler(
    private val sheet: ShareReviewBottomSheet
) : (String) -> Unit {

    override fun invoke(shareLink: String) {
        val clipboard =
            sheet.ctx.getSystemService(android.content.Context.CLIPBOARD_SERVICE)
                    as ClipboardManager

        val clip = ClipData.newPlainText("product_link", shareLink)
        clipboard.setPrimaryClip(clip)
    }
}
