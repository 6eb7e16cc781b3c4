/*
 * Function object that returns the activity's default ViewModelProvider.Factory each time it is
 * invoked.
 */
package com.belvarel.soco.explorebycategory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity : ComponentActivity) :() -> ViewModelProvider.Factory{
    override fun invoke()= activity.defaultViewModelProviderFactory
}
