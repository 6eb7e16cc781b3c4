/*
 * Saves a bitmap through the sheet and fills the stored intent with the image URI and the share
 * text. If a URI comes back, it launches the share and closes the sheet; if not, it keeps the
 * intent on the sheet for a later attempt.
 */
package com.belvarel.soco.ui.share

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import com.belvarel.soco.R

internal class ShareImageTextHandler(
    private val sheet: ShareReviewBottomSheet,
    private val intent: Intent,
    private val bitmap: Bitmap
) : (String) -> Unit {

    override fun invoke(shareText: String) {
        val uri = sheet.saveImageToStorage(bitmap)

        intent.apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, uri)
            putExtra(Intent.EXTRA_TEXT, shareText)
            putExtra(Intent.EXTRA_EMAIL, "")
            putExtra(Intent.EXTRA_SUBJECT, "Share Review")
            type = "image/*"
            // Lets the receiving app read the saved image through its URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        if (uri != null) {
            intent.setDataAndType(uri, "image/*")
            sheet.shareToApp(intent)

            sheet.view!!
                .findViewById<ProgressBar>(R.id.share_progress_bar)
                ?.visibility = View.GONE

            sheet.dismiss()
        } else {
            // Image not saved yet; keep the intent for a later attempt
            sheet.shareIntent = intent
        }
    }
}
