/*
 * Forwards reads, writes and live-data lookups by key straight to the wrapped SavedStateHandle.
 */
package com.meltarix.portal.android.mail.compose.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

/**
 * Exposes a [SavedStateHandle] as a [SavedStateHandler].
 */
class SavedStateHandlerWrapper(
    private val savedStateHandle: SavedStateHandle
) : SavedStateHandler {
    /**
     * A missing key or a stored null makes !! throw a NullPointerException, so callers must set
     * the key first.
     */
    override fun <T> get(key: String): T = savedStateHandle.get<T>(key)!!
    override fun <T> set(key: String, value: T) {
        savedStateHandle.set(key, value)
    }

    override fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T> =
        savedStateHandle.getLiveData(key, initialValue)
}
