/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each changed value to it. Equality
 * and hash code come from the wrapped function, so two adapters around the same function instance
 * count as one observer wherever observers are compared with equals.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter{
    override val functionDelegate = function

    override fun onChanged(value: T) {
        function(value)
    }
    /**
     * Any object that is both an Observer and a FunctionAdapter matches when its delegate equals
     * this one, not only instances of this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
