package com.belvarel.soco.ui.share

/**
 * Forwards the share link to onSuccess as is, with no formatting.
 */
internal class ShareLinkHandler2(
    private val onSuccess: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(shareLink: String) {
        onSuccess(shareLink)
    }
}
