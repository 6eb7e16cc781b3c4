/*
 * Returns the wrapped activity's ViewModelStore on each call, so it can be passed wherever a
 * store-producing function is expected.
 */
package com.belvarel.soco.ui.filter.review

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }
