/*
 * Returns the owner by calling the wrapped producer on every invoke, without caching.
 */
package com.belvarel.soco.soco.fragment

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
