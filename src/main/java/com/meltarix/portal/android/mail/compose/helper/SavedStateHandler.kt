package com.meltarix.portal.android.mail.compose.helper

import androidx.lifecycle.MutableLiveData

/**
 * The compose screen's saved state (what survives process death), behind an interface so the view
 * model does not need a SavedStateHandle.
 */
interface SavedStateHandler {
    fun <T> get(key: String): T

    fun <T> set(key: String, value: T)

    fun <T> getLiveData(key: String, initialValue: T): MutableLiveData<T>
}
