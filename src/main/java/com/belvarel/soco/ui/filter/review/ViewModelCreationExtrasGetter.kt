package com.belvarel.soco.ui.filter.review

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * This class exists to get the default creation extras for the ViewModel.
 */
class ViewModelCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * A supplied extrasProducer always wins; the activity's defaults are used only when it is
     * null.
     */
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        return activity.defaultViewModelCreationExtras
    }

}
