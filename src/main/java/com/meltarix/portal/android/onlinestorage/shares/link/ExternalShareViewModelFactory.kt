/*
 * Builds ExternalShareViewModel objects for the ViewModelProvider and passes each one the nine
 * objects this factory was given. Every view model made here therefore shares the same network
 * request, transfer helper, event buses, sorter and repository objects held by the factory.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogEventBus
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogEventBus
import com.meltarix.portal.android.onlinestorage.shares.ConnectedSharesRepository
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper

/**
 * Creates the share link screen's [ExternalShareViewModel] with the component's objects.
 */
class ExternalShareViewModelFactory(
    private val externalShareNetworkRequest: ExternalShareNetworkRequest,
    private val transferHelper: TransferHelper,
    private val externalShareContextEditor: ExternalShareContextEditor,
    private val listSorter: ResourceListSorter,
    private val externalShareAlteredEventBus: ExternalShareAlteredEventBus,
    private val resourceNameDialogEventBus: ResourceNameDialogEventBus,
    private val confirmationDialogEventBus: ConfirmationDialogEventBus,
    private val connectedSharesRepository: ConnectedSharesRepository,
    private val resourceOpenerDecider: ResourceOpenerDecider
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class fails with IllegalArgumentException. Because the test is
        // isAssignableFrom, asking for a supertype such as ViewModel itself also passes and gets
        // an ExternalShareViewModel.
        require(modelClass.isAssignableFrom(ExternalShareViewModel::class.java)) { "Unknown view model $modelClass" }
        // The cast to T holds because the check above admits only ExternalShareViewModel or one of
        // its supertypes. The arguments follow constructor order.
        return ExternalShareViewModel(
            externalShareNetworkRequest, transferHelper, externalShareContextEditor, listSorter,
            externalShareAlteredEventBus, resourceNameDialogEventBus, confirmationDialogEventBus,
            connectedSharesRepository, resourceOpenerDecider
        ) as T
    }
}
