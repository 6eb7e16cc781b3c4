/*
 * Supplies ViewModel CreationExtras as a function, returning the given producer's result when a
 * producer exists, otherwise the activity's default extras.
 */
package com.belvarel.soco.explorebycategory

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                              private val activity : ComponentActivity) : (() -> CreationExtras) {
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
