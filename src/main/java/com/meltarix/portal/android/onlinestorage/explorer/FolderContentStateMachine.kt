package com.meltarix.portal.android.onlinestorage.explorer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

/**
 * The state of the folder a list shows: loading, its content, empty, or failed. A reload of a folder
 * already shown keeps its content on screen until the new content arrives.
 */
class FolderContentStateMachine {

    sealed class State {
        object Loading : State()
        data class Loaded(val resources: List<Resource>) : State()
        object Empty : State()
        data class Failed(val throwable: Throwable) : State()
    }

    private val mutableState = MutableLiveData<State>(State.Loading)
    val state: LiveData<State> = mutableState

    val currentResources: List<Resource>
        get() = (mutableState.value as? State.Loaded)?.resources.orEmpty()

    /** Another folder is opened: nothing of the previous one stays. */
    fun onFolderChanged() {
        mutableState.value = State.Loading
    }

    /** The same folder is loaded again: loaded content stays until the new one arrives. */
    fun onReload() {
        if (mutableState.value !is State.Loaded) {
            mutableState.value = State.Loading
        }
    }

    fun onContentLoaded(resources: List<Resource>) {
        mutableState.value = if (resources.isEmpty()) State.Empty else State.Loaded(resources)
    }

    /** A failure replaces only a loading state; content already shown stays. */
    fun onLoadingFailed(throwable: Throwable) {
        if (mutableState.value !is State.Loaded) {
            mutableState.value = State.Failed(throwable)
        }
    }
}
