package com.meltarix.portal.android.onlinestorage.account

import android.accounts.Account
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * A host account that the cloud module works with (one that has [Capability.CLOUD]). Its id is the host
 * account's uuid; two instances with the same id are the same account.
 *
 * @param brand the host's numeric brand id (see [HostAccount.getBrand])
 */
class OnlineStorageAccount(
    val accountId: AccountId,
    val loginName: String,
    val email: String?,
    val brand: Int,
    val capabilities: Set<Capability>,
    private val androidAccount: Account?,
) {

    /**
     * The account as the host knows it, for calls back into the host (re-login, upselling).
     */
    fun toHostAccount(): HostAccount = object : HostAccount {
        override fun getUuid(): String = accountId.value
        override fun getLoginName(): String = loginName
        override fun getEmail(): String? = email
        override fun getBrand(): Int = brand
        override fun getCapabilities(): Set<Capability> = capabilities
        override fun getAndroidAccount(): Account? = androidAccount
    }

    override fun equals(other: Any?): Boolean = other is OnlineStorageAccount && other.accountId == accountId

    override fun hashCode(): Int = accountId.hashCode()

    override fun toString(): String = "OnlineStorageAccount($accountId)"

    companion object {
        @JvmStatic
        fun fromHostAccount(hostAccount: HostAccount) = OnlineStorageAccount(
            AccountId(hostAccount.uuid),
            hostAccount.loginName,
            hostAccount.email,
            hostAccount.brand,
            hostAccount.capabilities?.toSet() ?: emptySet(),
            hostAccount.androidAccount,
        )
    }
}
