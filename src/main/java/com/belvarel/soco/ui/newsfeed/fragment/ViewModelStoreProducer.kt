/*
 * Returns the ViewModelStore of the lazily resolved owner.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call runs the Lazy initializer, and later calls reuse that same owner.
        return ownerDelegate.value.viewModelStore
    }
}
