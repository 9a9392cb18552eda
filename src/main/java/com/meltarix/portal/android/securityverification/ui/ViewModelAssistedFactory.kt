package com.meltarix.portal.android.securityverification.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a view model from the SavedStateHandle that its factory is given at creation time.
 */
interface ViewModelAssistedFactory<T : ViewModel> {
    fun create(handle: SavedStateHandle): T
}
