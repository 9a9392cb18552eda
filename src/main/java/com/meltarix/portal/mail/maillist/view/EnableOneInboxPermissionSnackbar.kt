package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.tracking.MailListTrackerSections

/**
 * Shows the smart inbox permission snackbar for [accountUuid] when OneInbox was activated from UPP
 * and the smart folder feature is not activated for the account.
 * */
internal class EnableOneInboxPermissionSnackbar(
    private val externalOneInboxActivationState: FragmentsSharedViewModel.ExternalOneInboxActivationState,
    private val model: MailListFragmentViewModel,
    private val accountUuid: String
) {

    /**
     * Emits the snackbar only for UPP activations when the smart folder feature is still off for
     * the account.
     */
    suspend fun run() {
        if (externalOneInboxActivationState.source != FragmentsSharedViewModel.ExternalOneInboxActivationSource.UPP) return
        if (model.isSmartFolderFeatureActivatedForAccount(accountUuid)) return

        model._smartInboxPermissionSnackbar.emit(
            MailListFragmentViewModel.AccountIdAndEmail(
                accountUuid,
                model.getEmailOrNull(accountUuid)
            )
        )
        // The snackbar is already emitted when this runs; the !! throws if no account id exists
        // for accountUuid.
        model.trackerHelper.callTracker(
            model.mailListModuleAdapter.getAccountId(accountUuid)!!.toLong(),
            MailListTrackerSections.SMARTINBOX_PERMISSION_SNACKBAR_SHOWN_UPP_EVENT
        )
    }
}
