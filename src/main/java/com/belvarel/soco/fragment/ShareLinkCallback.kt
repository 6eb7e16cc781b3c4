/*
 * Forwards each link it receives, unchanged, to the onSuccess function given at construction.
 */
package com.belvarel.soco.fragment

class ShareLinkCallback(private val onSuccess: (String) -> Unit) : (String) -> Unit {
    override fun invoke(link: String) {
        onSuccess(link)
    }
}
