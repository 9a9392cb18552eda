package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils

/**
 * The outcome of a request: its value, or the error that stopped it.
 */
sealed class Result<out V, out E> {
    data class Success<out V>(val data: V) : Result<V, Nothing>()
    data class Error<out E>(val error: E) : Result<Nothing, E>()
}
