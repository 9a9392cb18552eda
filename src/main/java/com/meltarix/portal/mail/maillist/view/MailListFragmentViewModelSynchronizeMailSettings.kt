package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType

/**
 * Checks whether One Inbox is chosen now and hands the result of the mail settings sync on.
 */
internal suspend fun MailListFragmentViewModel.checkOneInboxChosenAndHandle(
    oneInboxWasChosenBefore: Boolean,
    folderType: FolderType
) {
    // Read after the settings sync, so handleSyncMailSettingsResult can compare it with the choice
    // captured before the sync.
    val oneInboxChosen = mailListModuleAdapter.isOneInboxChosen(accountId)
    handleSyncMailSettingsResult(
        oneInboxChosen = oneInboxChosen,
        oneInboxWasChosenBefore = oneInboxWasChosenBefore,
        folderType = folderType
    )
}
