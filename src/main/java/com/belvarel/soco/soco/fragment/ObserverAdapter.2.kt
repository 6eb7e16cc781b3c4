package com.belvarel.soco.soco.fragment

import androidx.lifecycle.Observer

/**
 * Wraps a Kotlin function as an Observer. Equality follows the wrapped function, so two adapters
 * around one function compare equal.
 */
class ObserverAdapter<T>(private val function: Function1<T?, Unit>) : Observer<T?>,
    kotlin.jvm.internal.FunctionAdapter {

    override fun onChanged(value: T?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) {
            return function == (other as kotlin.jvm.internal.FunctionAdapter).functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function

}
