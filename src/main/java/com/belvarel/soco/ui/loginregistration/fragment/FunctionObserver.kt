/*
 * Wraps a function as a LiveData Observer that forwards each value to it. Two wrappers count as
 * equal, and hash alike, when they wrap the same function, so equality checks on observers match
 * wrappers of one lambda.
 */
package com.belvarel.soco.ui.loginregistration.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer, comparing by the wrapped function.
internal class FunctionObserver(private val function: (T: Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(`this`: Any?) {
        function.invoke(`this`)
    }


    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter)
            functionDelegate == other.functionDelegate
        else false
    }


    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

}
