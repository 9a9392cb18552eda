/*
 * Each method builds a new REST mail command from its arguments and returns it, one method per
 * command type. Nothing is cached, so repeated calls with the same arguments give separate command
 * objects.
 */
package com.meltarix.portal.core.controller.rest

import com.meltarix.portal.account.Account
import com.meltarix.portal.commands.mail.rest.ClearNewRestCommand
import com.meltarix.portal.commands.mail.rest.DownloadMessageRFCHeaderCommand
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.commands.mail.rest.DeleteMessagesCommand
import com.meltarix.portal.commands.mail.rest.MoveMessagesRestCommand
import com.meltarix.portal.commands.mail.rest.SetFlagRestCommand
import com.meltarix.portal.core.Flag
import javax.inject.Inject

/**
 * Builds the REST commands that the mail operations and the screens run; each command gets its
 * collaborators from the app's component.
 */
class CommandsProvider @Inject constructor(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val mailProviderClient: MailProviderClient
) {

    fun getSpamSettingCommand(account: Account, commitNow: Boolean): GetSpamSettingCommand =
        GetSpamSettingCommand(account, commitNow)

    fun getClearNewRestCommand(accountUuid: String, virtualFolderId: Long): ClearNewRestCommand =
        ClearNewRestCommand(accountUuid, virtualFolderId)

    fun getDownloadMessageRFCHeaderCommand(accountId: Long, mailId: Long): DownloadMessageRFCHeaderCommand =
        DownloadMessageRFCHeaderCommand(accountId, mailId)

    /**
     * The flag, its new state and the uid list go into the command unchanged. Each call covers
     * every listed mail at once.
     */
    fun getSetFlagRestCommand(account: Account, mailUids: List<String>, flag: Flag, newState: Boolean) =
        SetFlagRestCommand(account, mailUids, flag, newState)

    fun getMoveMessagesRestCommand(account: Account, mailUids: List<String>, targetFolderId: Long, asSpam: Boolean = false) =
        MoveMessagesRestCommand(account, mailUids, targetFolderId, asSpam)

    fun getDeleteMessagesCommand(account: Account, mailUids: List<String>, moveToTrash: Boolean) =
        DeleteMessagesCommand(account, mailUids, moveToTrash)
}
