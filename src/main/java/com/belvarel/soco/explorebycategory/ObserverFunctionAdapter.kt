package com.belvarel.soco.explorebycategory

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function as a LiveData [Observer]; two wrappers are equal when they wrap equal functions.
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) = function(t)

    /**
     * Equality on the wrapped function lets removeObserver match a new wrapper around the same
     * function; hashCode uses the same value to stay consistent.
     */
    override fun equals(other: Any?) =
        other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
