/*
 * Adapts a plain function into a LiveData Observer that forwards each value. A new wrapper around
 * the same function instance can remove an earlier one.
 */
package com.belvarel.soco.ui.reviewsection.fragment

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        function(data)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
