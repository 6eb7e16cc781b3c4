/*
 * A function object that returns the activity's default ViewModelProvider.Factory, read on each
 * call.
 */
package com.belvarel.soco.ui.cart.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
