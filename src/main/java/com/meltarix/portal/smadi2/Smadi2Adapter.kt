/*
 * Adapts the app's account and network layers to Smadi2ModuleAdapter. An account uid is looked up
 * in Preferences and turned into an AccountId, and MailCommunicatorProvider then supplies the
 * Smadi2 communicator. The enabled check goes straight to Smadi2ConfigBlock.
 */
package com.meltarix.portal.smadi2

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter
import com.meltarix.portal.android.mail.smadi2.Smadi2NetworkCommunicator
import com.meltarix.portal.manager.Smadi2ConfigBlock
import com.meltarix.portal.network.MailCommunicatorProvider

class Smadi2Adapter(
    private val context: Context,
    private val preferences: Preferences,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val smadi2ConfigBlock: Smadi2ConfigBlock
) : Smadi2ModuleAdapter {

    /**
     * Returns null when no account matches the uid or the account gives no AccountId. The provider
     * is asked only when both exist.
     */
    override fun getSmadi2Communicator(accountUid: String): Smadi2NetworkCommunicator? {
        val account: Account? = preferences.getAccount(accountUid)
        val accountId: AccountId? = account?.toAccountId()

        return accountId?.let { mailCommunicatorProvider.getSmadi2NetworkCommunicator(it) }
    }

    override suspend fun isSmadi2Enabled(): Boolean {
        return smadi2ConfigBlock.isEnabledByCocos()
    }
}
