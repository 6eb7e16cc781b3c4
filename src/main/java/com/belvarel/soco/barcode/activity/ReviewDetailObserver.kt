/*
 * Wraps a Kotlin function as a LiveData Observer and forwards every emitted value to it. equals
 * and hashCode defer to the wrapped function, so two wrappers around the same function count as
 * the same observer.
 */
package com.belvarel.soco.barcode.activity

import androidx.lifecycle.Observer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ReviewDetailObserver(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = this.function

    override fun equals(other: Any?): Boolean {
        val result: Boolean
        // Compares only against observers that also expose a function delegate; anything else is
        // unequal.
        if (other is Observer<*> && other is FunctionAdapter) {
            result = getFunctionDelegate() == (other as FunctionAdapter)
                .functionDelegate
        } else {
            result = false
        }

        return result
    }

    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }

}
