/*
 * Equality and the hash code both come from the wrapped function.
 */
package com.meltarix.portal.mailview.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * The ObserverFunctionAdapter allows lambda functions to be used as LiveData Observers.
 */
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter counts as equal when its delegate equals
        // this one's, even if it is a different adapter class.
        return (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate();
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode();
    }
}
