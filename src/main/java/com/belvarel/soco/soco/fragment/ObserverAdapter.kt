/*
 * Adapts a plain function to an Observer, passing each changed value to it; equality and hash code
 * follow the wrapped function rather than the adapter instance.
 */
package com.belvarel.soco.soco.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverAdapter<T : Any?>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    /**
     * So two adapters around one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: T) {
        function(value)
    }
}
