/*
 * Passes each value that a LiveData emits straight to the wrapped function.
 */
package com.belvarel.soco.ui.collections

import androidx.lifecycle.Observer

internal class DetailCollectionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?> {
    public override fun onChanged(it: Any?) {
        function.invoke(it)
    }
}
