/*
 * Each value delivered through onChanged goes straight to the wrapped function.
 */
package com.belvarel.soco.ui.newsfeed.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts function reference to Observer
 */
private class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: T) {
        function(t)
    }

    /**
     * Equality and hash code follow the wrapped function, so two adapters built around the same
     * function compare equal and can match each other in observer lookups.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
