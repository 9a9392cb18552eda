package com.meltarix.portal.android.onlinestorage.account

import android.accounts.Account
import android.content.Context
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.Injection
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.UserAccountInfoManager
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.RestFSClient

/**
 * A host account that the cloud module works with (one that has [Capability.CLOUD]). Its id is the host
 * account's uuid; two instances with the same id are the same account.
 *
 * @param brand the host's numeric brand id (see [HostAccount.getBrand])
 * @param restFsClient the account's access to its online storage
 */
class OnlineStorageAccount(
    val accountId: AccountId,
    val loginName: String,
    val email: String?,
    val brand: Int,
    val capabilities: Set<Capability>,
    private val androidAccount: Account?,
    val hashedAccountId: String?,
    val restFsClient: RestFSClient,
    context: Context,
) {

    /**
     * The account's quotas and service id as last fetched.
     */
    val userAccountInfoManager: UserAccountInfoManager = UserAccountInfoManager(context, accountId)

    /**
     * Runs the account's RestFS requests; its mobile context is loaded from the endpoint the module's settings
     * name, with the account's system account for the access token.
     */
    val smartDriveCommunicator: SmartDriveCommunicator by lazy {
        val systemAccount = checkNotNull(androidAccount) { "The account $accountId has no system account" }
        Injection.smartDriveProvider.getSmartDriveCommunicator(
            context,
            SmartDriveCredentials(accountId.value, systemAccount, context.getString(R.string.cloud_mobile_context_endpoint))
        )
    }

    /**
     * The name shown for the account in pickers and lists; the host gives no personal name, so it is the email
     * address, or the login name without one.
     */
    val fullName: String
        get() = email ?: loginName

    /**
     * The account's user id for in-app purchases, as the purchase service obfuscates it; null until it was
     * fetched. An account with one buys through in-app purchase, one without through the OTT page.
     */
    @Volatile
    var obfuscatedIapUserId: String? = null

    val moduleAccountCapabilities: ModuleAccountCapabilities
        get() = ModuleAccountCapabilities(capabilities)

    /**
     * The account as the host knows it, for calls back into the host (re-login, upselling).
     */
    fun toHostAccount(): HostAccount {
        val account = this
        return object : HostAccount {
            override fun getUuid(): String = account.accountId.value
            override fun getLoginName(): String = account.loginName
            override fun getEmail(): String? = account.email
            override fun getBrand(): Int = account.brand
            override fun getCapabilities(): Set<Capability> = account.capabilities
            override fun getAndroidAccount(): Account? = account.androidAccount
            override fun getHashedAccountId(): String? = account.hashedAccountId
        }
    }

    override fun equals(other: Any?): Boolean = other is OnlineStorageAccount && other.accountId == accountId

    override fun hashCode(): Int = accountId.hashCode()

    override fun toString(): String = "OnlineStorageAccount($accountId)"
}
