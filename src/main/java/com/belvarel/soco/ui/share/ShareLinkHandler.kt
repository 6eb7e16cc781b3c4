/*
 * Passes the share link unchanged to the success callback.
 */
package com.belvarel.soco.ui.share

internal class ShareLinkHandler(
    private val onSuccess: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(shareLink: String) {
        onSuccess(shareLink)
    }
}
