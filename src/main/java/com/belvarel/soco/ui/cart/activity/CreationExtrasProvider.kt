/*
 * Supplies ViewModel creation extras at invocation time: the caller's producer when one is given,
 * otherwise the activity's default extras.
 */
package com.belvarel.soco.ui.cart.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
