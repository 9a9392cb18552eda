/*
 * Builds AccountNotificationScreenViewModel with a repository and dispatcher supplied by
 * dependency injection. The init block fills the lateinit fields from AlertCenterModule's
 * component during construction, so they are set before the lifecycle library calls create.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.account_notification

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModule
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class AccountNotificationScreenViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * Reading this or backgroundDispatcher before injection throws
     * UninitializedPropertyAccessException, which is why injection happens in init.
     */
    @Inject
    lateinit var alertCenterRepository: AlertCenterRepository

    @Inject
    lateinit var backgroundDispatcher: CoroutineDispatcher

    init {
        // The component fills in alertCenterRepository and backgroundDispatcher
        AlertCenterModule.getComponent().inject(this)
    }

    /**
     * Ignores key, modelClass and handle, so every request yields a new
     * AccountNotificationScreenViewModel cast to T.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return AccountNotificationScreenViewModel(
            alertCenterRepository,
            backgroundDispatcher
        ) as T
    }
}
