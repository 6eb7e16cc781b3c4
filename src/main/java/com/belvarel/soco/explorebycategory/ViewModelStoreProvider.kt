/*
 * Function object that hands back the given activity's ViewModelStore on each invocation.
 */
package com.belvarel.soco.explorebycategory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity : ComponentActivity) : () -> ViewModelStore{
    override fun invoke()=activity.viewModelStore
}
