/*
 * Puts a share link on a caller-supplied clipboard as plain text, without any empty check or user
 * feedback.
 */
package com.belvarel.soco.ui.share

import android.content.ClipData
import android.content.ClipboardManager

internal class InstagramClipHandler(
    private val clipboard: ClipboardManager
) : (String) -> Unit {

    override fun invoke(shareLink: String) {
        val clip = ClipData.newPlainText("product_link", shareLink)
        clipboard.setPrimaryClip(clip)
    }
}
