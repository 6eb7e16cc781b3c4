/*
 * Supplies the activity's default view-model factory, read each time it is invoked.
 */
package com.belvarel.soco.activity.wishlist

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryProvider(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
