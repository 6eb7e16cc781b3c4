/*
 * Adapts a function that takes any value into a LiveData Observer and forwards each change to it.
 * Equality and hashing follow the wrapped function.
 */
package com.belvarel.soco.activity.wishlist

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(
        other: Any?
    ): Boolean = if (other is Observer<*> && other is FunctionAdapter)
        getFunctionDelegate() == other.getFunctionDelegate()
    else
        false

    /**
     * The hash comes from the same delegate that equals compares, so equal adapters share a hash
     * code.
     */
    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) =
        function(value)
}
