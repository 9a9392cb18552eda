/*
 * Builds the drawer fragment's view model with a SavedStateHandle bound to the given owner, so the
 * account and folder it saves survive recreation. The dependencies are set on this factory by the
 * application component in init, before any call to create can read them.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds NavigationDrawerFragmentViewModel; its dependencies come from the application component
 * through field injection.
 */
class NavigationDrawerFragmentViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Field injection needs these as non-private lateinit vars, because the injector writes each
     * field directly from outside the class.
     */
    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var inAppUpdateHelper: InAppUpdateHelper

    @Inject
    lateinit var trackerHelper: MailModuleTracker

    @Inject
    lateinit var iapWrapper: IapWrapper

    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var folderHelperWrapper: FolderHelperWrapper

    /**
     * This runs during construction, so all injected fields are set before the framework calls
     * create. Reading one before injection would throw UninitializedPropertyAccessException.
     */
    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * key and modelClass are not consulted. The result is always a
     * NavigationDrawerFragmentViewModel cast to T, built from the handle the base factory
     * supplies.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        NavigationDrawerFragmentViewModel(
            handle = handle,
            preferences = preferences,
            folderHelperWrapper = folderHelperWrapper,
            iapWrapper = iapWrapper,
            trackerHelper = trackerHelper,
            backgroundDispatcher = backgroundDispatcher,
        ) as T
}
