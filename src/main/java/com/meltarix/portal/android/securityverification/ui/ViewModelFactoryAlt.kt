/*
 * Adapts a ViewModelAssistedFactory to the AndroidX saved-state factory API: the framework builds
 * the SavedStateHandle for the owner and default arguments, then this forwards it.
 */
package com.meltarix.portal.android.securityverification.ui

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelFactoryAlt<V : ViewModel>(
    private val viewModelFactory: ViewModelAssistedFactory<V>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // Key and requested class are ignored; callers must request the type the wrapped factory
        // produces.
        return viewModelFactory.create(handle) as T
    }
}
