package com.meltarix.portal.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

/**
 * A scope for background work that belongs to no screen: a failing coroutine is logged and does
 * not cancel its siblings.
 */
class CustomScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default +
        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable, "Coroutine of a custom scope failed") }
}
