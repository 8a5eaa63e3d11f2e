/*
 * Wraps a lambda as a LiveData Observer whose equality and hash delegate to the lambda, so two
 * wrappers around the same function instance compare equal.
 */
package com.alrezo.tornado.intelligent.device

import androidx.lifecycle.Observer

internal class ObserverAdapter<T>(private val function: (t: T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is ObserverAdapter<*> && this.function == other.function
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
