package com.belvarel.soco.ui.address.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a plain lambda as an Observer. Equality and hash follow the wrapped function.
 */
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> by Observer(function), FunctionAdapter {

    /**
     * Two observers wrapping the same function compare equal, whichever wrapper instance was
     * registered.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false

    /**
     * [hashCode] is the same as that of [getFunctionDelegate], which is the same as that
     * of `function`; required by the contract since [equals] is overridden.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
