/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to it in onChanged.
 * equals and hashCode both use the wrapped function, so two wrappers around one lambda count as
 * the same observer in hashed collections.
 */
package com.belvarel.soco.ui.cart.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observers are equal when they wrap the same function
internal class ChangeObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter; anything else is
        // unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
