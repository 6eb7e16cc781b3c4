/*
 * Copies a share link to a clipboard supplied by the caller, then tells the user the outcome with
 * a toast.
 */
package com.belvarel.soco.ui.share

import android.content.ClipData
import android.content.ClipboardManager
import com.belvarel.soco.helper.Utils

internal class CopyLinkHandler(
    private val sheet: ShareReviewBottomSheet,
    private val clipboard: ClipboardManager
) : (String) -> Unit {

    override fun invoke(shareLink: String) {
        // An empty link leaves the clipboard untouched and shows only the failure toast.
        if (shareLink.isEmpty()) {
            Utils.showToast(sheet.ctx, "Unable to copy to clipboard")
        } else {
            clipboard.setPrimaryClip(
                ClipData.newPlainText("product_link", shareLink)
            )
            Utils.showToast(sheet.ctx, "Product Link is copied to clipboard")
        }
    }
}
