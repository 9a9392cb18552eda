/*
 * Runs one DoAdditionalServiceCommand for an account, cast to the app's concrete Account type. Any
 * CommandException is logged and not rethrown, so a caller such as the post-login sequence keeps
 * going after the command fails.
 */
package com.meltarix.portal.gradlemoduleadapter

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.commands.DoAdditionalServiceCommand
import timber.log.Timber

/**
 * Runs the additional service command for an account.
 */
class CommandsHelper {

    fun runAdditionalServiceCommand(account: AccountInterfaceJava) {
        try {
            val command = DoAdditionalServiceCommand(account as Account)
            command.doCommand()
        } catch (exception: CommandException) {
            Timber.e(exception, "some error happened during executing additionalServiceCalls")
        }
    }
}
