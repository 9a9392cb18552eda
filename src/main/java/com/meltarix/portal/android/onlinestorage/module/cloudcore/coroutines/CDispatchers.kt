package com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the cloud module runs its coroutines on, in one place.
 */
object CDispatchers {
    val IO: CoroutineDispatcher = Dispatchers.IO
    val main: CoroutineDispatcher = Dispatchers.Main
}
