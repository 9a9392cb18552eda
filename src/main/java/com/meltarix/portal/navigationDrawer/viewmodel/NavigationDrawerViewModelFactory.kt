/*
 * Builds the navigation drawer view model with a saved state handle. When the factory is
 * constructed, it fills that view model's many collaborators by field injection from the
 * application component. On each create call it hands those collaborators to
 * NavigationDrawerViewModelImpl. Before that, if the saved state asks for it, it pushes a chosen
 * account and folder into the injected navigation drawer manager. Injection must finish in init
 * before create runs, since every dependency is a lateinit field.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.looksui.components.accountspicker.AccountPickerStateManager
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.core.controller.rest.CommandsProvider
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.helper.update.InAppUpdateHelper
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.repo.DefaultNavigationDrawerRepo
import com.meltarix.portal.navigationDrawer.repo.DrawerAccountListRepo
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.ui.SpinnerStateManager
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The base class builds the SavedStateHandle from the owner's registry. When nothing was saved
 * yet, defaultArgs supply its values, so the drawer keys read in create can arrive through that
 * bundle.
 */
class NavigationDrawerViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) : AbstractSavedStateViewModelFactory(
    owner,
    defaultArgs
) {

    /**
     * Every lateinit field below is set only by the inject call in init; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var drawerAccountListRepo: DrawerAccountListRepo

    @Inject
    lateinit var folderHelperWrapper: FolderHelperWrapper

    @Inject
    lateinit var inAppUpdateHelper: InAppUpdateHelper

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var commandEnqueuer: PersistentCommandEnqueuer

    @Inject
    lateinit var commandsProvider: CommandsProvider

    @Inject
    lateinit var navigationDrawerRepo: DefaultNavigationDrawerRepo

    @Inject
    lateinit var folderRepository: FolderRepository

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var spinnerStateManager: SpinnerStateManager

    @Inject
    lateinit var payMailManager: PayMailManager

    @Inject
    lateinit var iapWrapper: IapWrapper

    @Inject
    lateinit var pinLockManager: PinLockManager

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var accountPickerStateManager: AccountPickerStateManager

    @Inject
    lateinit var trackerHelper: MailModuleTracker

    @Inject
    lateinit var alertCenterRepository: AlertCenterRepository

    @Inject
    lateinit var esimApi: EsimApi

    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    init {
        // Runs after the base constructor, so the application component must already exist when
        // the factory is made.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * key and modelClass are ignored, and a NavigationDrawerViewModelImpl is returned whatever
     * class is requested. Callers must ask for that type or a supertype, or the unchecked cast
     * fails where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        // The view model gets the injected backgroundDispatcher. Its
        // shared preferences are the default ones of the injected context.
        return NavigationDrawerViewModelImpl(
            backgroundDispatcher = backgroundDispatcher,
            preferences = preferences,
            drawerAccountListRepo = drawerAccountListRepo,
            inAppUpdateHelper = inAppUpdateHelper,
            featureManager = featureManager,
            navigationDrawerRepo = navigationDrawerRepo,
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
            payMailManager = payMailManager,
            iapWrapper = iapWrapper,
            pinLockManager = pinLockManager,
            smartInboxPermissionStore = smartInboxPermissionStore,
            tracker = trackerHelper,
            commandEnqueuer = commandEnqueuer,
            commandsProvider = commandsProvider,
            spinnerStateManager = spinnerStateManager,
            navigationDrawerManager = navigationDrawerManager.apply {
                // Apply the account and folder handed over in the saved state before the view model is built
                if (handle.get<Boolean>("NavigationDrawerFragment.ForceSetFolder") == true) {
                    // Only an exact true flag gets here; false or a missing key skips both steps.
                    // The account is set first, and a missing id leaves the current account as it
                    // is.
                    handle.get<Long?>("NavigationDrawerFragment.AccountId")?.let {
                        navigationDrawerManager.setSelectedAccount(it)
                    }
                    // With a folder present, forceSetFolder takes that same saved folder and then
                    // it becomes the selected folder; with none, both stay untouched. The view
                    // model receives the manager already updated.
                    handle.get<Folder?>("NavigationDrawerFragment.Folder")?.let { folder ->
                        navigationDrawerManager.forceSetFolder.set(handle.get("NavigationDrawerFragment.Folder"))
                        navigationDrawerManager.setSelectedFolder(folder)
                    }
                }
            },
            folderHelperWrapper = folderHelperWrapper,
            accountPickerStateManager = accountPickerStateManager,
            alertCenterRepository = alertCenterRepository,
            esimApi = esimApi
        ) as T
    }
}
