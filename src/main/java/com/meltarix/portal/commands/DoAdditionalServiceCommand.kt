package com.meltarix.portal.commands

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.AccountCapabilities
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.compose.identities.Identity
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo
import com.meltarix.portal.helper.PGPRemoteStatusUpdater
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OneInboxRampUpManager
import com.meltarix.portal.pcl.PclLocalDisplayFilterManager
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionNetworkHandler
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import timber.log.Timber
import javax.inject.Inject

/**
 * The calls made once the app is opened (HostActivity, for every account) or an account was added
 * (for that account): the mailbox quota, the smart inbox permissions, the user data (with the
 * account's hashed id that ad requests and trackers use) and a sender identity for an account
 * that has none; then the locally decided in-app messages follow the new state. A
 * failing call is logged and the others still run (the account keeps its last known quota).
 * Parked: reaches the component through ComponentProvider.
 */
class DoAdditionalServiceCommand(private val account: Account?) : CompletableCommand {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var pclLocalDisplayFilterManager: PclLocalDisplayFilterManager

    @Inject
    lateinit var smartInboxPermissionNetworkHandler: SmartInboxPermissionNetworkHandler

    @Inject
    lateinit var smartInboxPermissionStore: SmartInboxPermissionStore

    @Inject
    lateinit var mailQuotaRepo: MailQuotaRepo

    @Inject
    lateinit var pgpRemoteStatusUpdater: PGPRemoteStatusUpdater

    @Inject
    lateinit var identityRepo: IdentityRepo

    @Inject
    lateinit var accountCapabilities: AccountCapabilities

    @Inject
    lateinit var oneInboxRampUpManager: OneInboxRampUpManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doCommand() {
        val accounts = account?.let { listOf(it) } ?: preferences.accounts.toList()
        accounts.forEach { account ->
            mailQuotaRepo.refreshQuota(account.uuid) ?: Timber.w("Quota of %s not refreshed", account.uuid)
            try {
                smartInboxPermissionStore.refreshPermissions(account.uuid)
            } catch (e: Exception) {
                Timber.w(e, "Smart inbox permissions not refreshed")
            }
            try {
                DownloadUserDataCommand(account.uuid).doCommand()
            } catch (e: Exception) {
                Timber.w(e, "User data of %s not downloaded", account.uuid)
            }
            addLocalIdentityIfNone(account)
        }
        pclLocalDisplayFilterManager.updateMailUpsellPclDisplayFilter()
        pclLocalDisplayFilterManager.updateOneInboxPclDisplayFilter()
    }

    private fun addLocalIdentityIfNone(account: Account) {
        if (identityRepo.getComposeIdentities().none { it.accountId == account.id }) {
            identityRepo.insertIdentitiesBlocking(
                Identity.localFallbackIdentity(account.id, account.name, account.email, account.signature)
            )
        }
    }
}
