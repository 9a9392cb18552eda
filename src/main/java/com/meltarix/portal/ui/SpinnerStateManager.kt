package com.meltarix.portal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * One shared state of the folder-list refresh spinner: true while the folder list is being
 * fetched. The folder listing operation stops it when the listing returns; the navigation drawer
 * observes it.
 */
class SpinnerStateManager {

    private val _state = MutableLiveData<Boolean>()
    val state: LiveData<Boolean> = _state

    fun stopListFolderSpinner() {
        _state.postValue(false)
    }
}
