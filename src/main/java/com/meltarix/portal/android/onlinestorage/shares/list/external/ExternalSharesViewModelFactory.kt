/*
 * Builds ExternalSharesViewModel for ViewModelProvider. Each create call makes a fresh
 * ConnectedSharesRepository from the injected account manager, expiry decider, event bus and
 * user-info repository. The same event bus instance goes to both the repository and the view
 * model, so both work with one stream of share-changed events.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository
import com.meltarix.portal.android.onlinestorage.search.EventBusToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus

/**
 * Creates the share-links list's [ExternalSharesViewModel]; the connected shares are read through a
 * [ConnectedSharesRepository] made of the component's objects.
 */
class ExternalSharesViewModelFactory(
    private val shareExpirityDecider: ShareExpirityDecider,
    private val accountManager: OnlineStorageAccountManager,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    @Suppress("unused") private val eventBusToRxJavaConverter: EventBusToRxJavaConverter,
    private val userInfoRepository: UserInfoRepository,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself. Any
        // unrelated class throws IllegalArgumentException with this message.
        require(modelClass.isAssignableFrom(ExternalSharesViewModel::class.java)) { "Unknown view model $modelClass" }
        // The unchecked cast holds because the check above ensures that T is
        // ExternalSharesViewModel or one of its supertypes.
        return ExternalSharesViewModel(
            ConnectedSharesRepository(accountManager, shareExpirityDecider, externalShareAlteredEventBus, userInfoRepository),
            externalShareAlteredEventBus,
            confirmationDialogEventBus
        ) as T
    }
}
