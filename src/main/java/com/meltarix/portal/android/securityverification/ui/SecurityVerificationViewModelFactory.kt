/*
 * Builds a SecurityVerificationViewModel from a SavedStateHandle supplied at creation time plus
 * collaborators fixed when the factory is constructed. Each call passes the same collaborator
 * instances, and only the handle differs between calls. That split lets a saved-state provider
 * factory such as ViewModelFactoryAlt supply the handle while this class supplies everything else.
 */
package com.meltarix.portal.android.securityverification.ui

import androidx.lifecycle.SavedStateHandle
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds every dependency the view model needs besides its saved state; they are kept as given and
 * shared by all view models this factory creates.
 */
class SecurityVerificationViewModelFactory(
    private val moduleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    private val tracker: Tracker,
    private val securityNotificationManager: SecurityNotificationManager,
    private val confirmationProcessMetadataResponseProcessor: ConfirmationProcessMetadataResponseProcessor,
    private val unverifiedLoginUseCase: UnverifiedLoginUseCase,
    private val dispatcher: CoroutineDispatcher,
) : ViewModelAssistedFactory<SecurityVerificationViewModel> {

    /**
     * Each call returns a new view model bound to the handle passed in, so state written to that
     * handle belongs to that instance.
     */
    override fun create(handle: SavedStateHandle): SecurityVerificationViewModel {
        return SecurityVerificationViewModel(
            savedStateHandle = handle,
            moduleAdapter = moduleAdapter,
            accountManager = accountManager,
            tracker = tracker,
            securityNotificationManager = securityNotificationManager,
            confirmationProcessMetadataResponseProcessor = confirmationProcessMetadataResponseProcessor,
            unverifiedLoginUseCase = unverifiedLoginUseCase,
            dispatcher = dispatcher,
        )
    }
}
