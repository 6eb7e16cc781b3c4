/*
 * Wraps a one-argument function as a LiveData Observer. Its equality and hash come from the
 * wrapped function, so two wrappers of the same function compare equal and hash alike.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer
class FragmentRegistrationNewSamObserver(private val function:Function1<Any?, Unit>):Observer<Any?>,FunctionAdapter{
    /**
     * Any Observer that is also a FunctionAdapter with the same delegate counts as equal, not only
     * this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?)=function.invoke(value)
}
