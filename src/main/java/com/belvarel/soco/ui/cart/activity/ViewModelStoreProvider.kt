/*
 * A function object that returns the activity's ViewModelStore, fetched on each call rather than
 * captured once.
 */
package com.belvarel.soco.ui.cart.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
