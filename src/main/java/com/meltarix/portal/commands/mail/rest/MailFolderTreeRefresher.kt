package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import javax.inject.Inject

/**
 * Loads the account's folder tree (mail and smart folders) from the mail service into the
 * database.
 */
class MailFolderTreeRefresher @Inject constructor(
    private val listSmartFolderOperation: ListSmartFolderOperation
) {

    /** Throws CommandException when the service did not deliver the list. */
    @Throws(CommandException::class)
    fun refreshFolders(account: Account) {
        val result = listSmartFolderOperation.listFolders(account.uuid)
        if (result !is OperationResult.SUCCESS) {
            throw CommandException("Refreshing the folder list failed: ${result.message}", result.exception)
        }
    }
}
