package com.belvarel.soco.filter

import androidx.lifecycle.Observer

/**
 * Adapts a plain function into a LiveData Observer.
 */
internal class FunctionObserver<T>(private val function: ((T) -> Unit)) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * Hashes the wrapped function so that the hash agrees with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
