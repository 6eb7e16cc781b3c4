/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner. An owner that offers its own
 * default factory supplies it, and any other owner gets the fragment's default factory instead.
 * Reading ownerDelegate.value forces the lazy owner to be created.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelProviderFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return when (val owner = ownerDelegate.value) {
            is HasDefaultViewModelProviderFactory -> {
                // A null factory from the owner also falls back to the fragment's factory.
                owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
            else ->
                // Delegate to default factory returned by fragment
                fragment.defaultViewModelProviderFactory
        }
    }
}
