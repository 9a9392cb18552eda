package com.meltarix.portal.core.restmail

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.ui.login.reenter.LogoutEventManager
import javax.inject.Inject
import timber.log.Timber

/**
 * The account's mail store on the mail service. Logging in means holding a login token and
 * having the service's mobile context (the PAC with the service addresses).
 */
class RESTStore(private val account: Account) {

    @Inject
    lateinit var applicationContext: Context

    @Inject
    lateinit var logoutEventManager: LogoutEventManager

    @Inject
    lateinit var mailCommunicatorProvider: MailCommunicatorProvider

    @Inject
    lateinit var preferences: Preferences

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /** True when the account has no login token yet. */
    val isLoginNeeded: Boolean
        get() = account.loginToken.isNullOrEmpty()

    /**
     * Fetches the mobile context with the account's token; false when the account is gone or the
     * service does not answer with one.
     */
    fun doLogin(): Boolean =
        try {
            mailCommunicatorProvider.getMailCommunicator(account.uuid).requestPAC(true) != null
        } catch (e: AccountUnavailableException) {
            Timber.w(e, "Login of an unknown account")
            false
        } catch (e: RequestException) {
            Timber.w(e, "Login failed")
            false
        }

    companion object {
        /**
         * The mail service's name of a special folder (the types FolderHelper reads back); other
         * folders have none of their own, Default is returned for them.
         */
        @JvmStatic
        fun nameFrom(folderType: FolderType.ImapFolder): String = when (folderType) {
            FolderType.ImapFolder.Inbox -> "INBOX"
            FolderType.ImapFolder.Drafts -> "DRAFTS"
            FolderType.ImapFolder.Sent -> "SENT"
            FolderType.ImapFolder.Trash -> "TRASH"
            FolderType.ImapFolder.Spam -> "SPAM"
            FolderType.ImapFolder.Outbox -> "OUTBOX"
            FolderType.ImapFolder.Archive -> "ARCHIV"
            FolderType.ImapFolder.Unknown -> "SPAM_UNKNOWN"
            else -> "Default"
        }
    }
}
