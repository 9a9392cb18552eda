/*
 * Emits a OneInbox switch state for the activation's account and records a tracking event only for
 * UPP-sourced activations. It then expands the categories header and ends with the permission
 * snackbar step.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.tracking.MailListTrackerSections
import kotlinx.coroutines.withContext

/**
 * Enables OneInbox for the account of an external OneInbox activation.
 * */
internal class EnableOneInboxSequence(
    private val externalOneInboxActivationState: FragmentsSharedViewModel.ExternalOneInboxActivationState,
    private val model: MailListFragmentViewModel
) {

    suspend fun run() {
        val accountUuId = externalOneInboxActivationState.accountUUID
        model._oneInboxSwitchFlow.emit(MailListFragmentViewModel.OneInboxState(true, true, accountUuId))
        if (externalOneInboxActivationState.source == FragmentsSharedViewModel.ExternalOneInboxActivationSource.UPP) {
            // The !! throws if the adapter returns no account id for this UUID, which skips every
            // later step.
            model.trackerHelper.callTracker(
                model.mailListModuleAdapter.getAccountId(accountUuId)!!.toLong(),
                MailListTrackerSections.ONEINBOX_ENABLED_BY_UPP_EVENT
            )
        }
        model.setCategoriesHeaderLayoutIsExpanded(true, accountUuId)
        // withContext suspends run until the snackbar step finishes on the background dispatcher.
        withContext(model.backgroundDispatcher) {
            EnableOneInboxPermissionSnackbar(
                externalOneInboxActivationState,
                model,
                accountUuId
            ).run()
        }
    }
}
