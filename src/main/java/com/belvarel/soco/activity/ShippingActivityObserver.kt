/*
 * Wraps a function as a LiveData Observer. Equality and hash come from the wrapped function, so
 * two wrappers of the same function count as the same observer, for example when removing it.
 */
package com.belvarel.soco.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ShippingActivityObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
         function(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
