/*
 * Calls the wrapped producer again on every invoke and caches nothing between calls.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
