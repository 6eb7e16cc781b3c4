/*
 * Supplies the activity's view-model store, read each time it is invoked.
 */
package com.belvarel.soco.activity.wishlist

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
