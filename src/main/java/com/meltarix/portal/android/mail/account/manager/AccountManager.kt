/*
 * Looks up mail accounts through PreferencesInterface and wraps each stored model in Account2, or
 * in a UnifiedAccount for the combined view. Lookups by AccountId, uuid or numeric id throw
 * AccountUnavailableException on a miss. The last-used, last-entered and default lookups instead
 * return null and send a PreferencesInterface.report snapshot to AccountsIllegalStateMonitor. It
 * also writes user data onto Android system accounts and resolves display names through
 * AccountDisplayNameResolver.
 */
package com.meltarix.portal.android.mail.account.manager

import android.accounts.Account as AndroidAccount
import android.accounts.AccountManager as AndroidAccountManager
import android.content.Context

import com.meltarix.portal.android.mail.account.crashreport.AccountsIllegalStateMonitor
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.data.AccountVariant
import com.meltarix.portal.android.mail.account.data.UnifiedAccount
import com.meltarix.portal.android.mail.account.data.processor.AccountDisplayNameResolver
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface

class AccountManager(
    private val appContext: Context,
    private val preferencesInterface: PreferencesInterface
) {

    companion object {
        /**
         * Passed as the default to getLastUsedAccountId, so getting it back is treated as no
         * last-used id being stored; report uses the same literal.
         */
        private const val ACCOUNT_ID_INVALID = -333L
        private const val ACCOUNT_ID_INVALID_ERROR_MESSAGE = "Account id is invalid"
        /**
         * A stored last-used id equal to this selects the unified view instead of one account.
         */
        private const val UNIFIED_ACCOUNT_ID = -100L
    }

    fun getAccounts(): List<Account2> =
        preferencesInterface.getAccounts().map { Account2(it) }

    @Throws(IllegalStateException::class)
    fun getLastUsedAccount(): AccountVariant? {
        // For example, a stored -100 with three accounts gives a UnifiedAccount of three, while a
        // stored 42 gives account 42. If 42 no longer exists, checkNotNull throws
        // IllegalStateException; too few accounts for unified mode throws IllegalArgumentException
        // from require instead.
        return when (val lastUsedAccountId = preferencesInterface.getLastUsedAccountId(ACCOUNT_ID_INVALID)) {
            UNIFIED_ACCOUNT_ID -> createUnifiedAccount()
            ACCOUNT_ID_INVALID -> {
                AccountsIllegalStateMonitor.reportIllegalState(
                    preferencesInterface.report("Last used account not set")
                )
                null
            }
            else -> createSingleAccount(lastUsedAccountId)
        }
    }

    private fun createSingleAccount(accountId: Long): Account2 {
        val account = preferencesInterface.getAccount(accountId)
        checkNotNull(account) {
            "Last used account is not found. LastUsedAccountId = $accountId"
        }
        return Account2(account)
    }

    private fun createUnifiedAccount(): UnifiedAccount {
        val size = getAccounts().size
        // Unified mode needs at least two accounts; with one or none, require fails.
        require(size > 1) {
            "$size account is not enough to use unified account mode"
        }
        return UnifiedAccount(getAccounts().toSet())
    }

    fun getLastEnteredAccount(): Account2? {
        val lastEnteredAccountId = preferencesInterface.getLastEnteredAccountId()
        // Ids of zero or below count as unset. A positive id with no stored account fails
        // requireNotNull with IllegalArgumentException rather than returning null.
        return if (lastEnteredAccountId > 0L) {
            val account = preferencesInterface.getAccount(lastEnteredAccountId)
            requireNotNull(account) {
                "Last entered account isn't found"
            }
            Account2(account)
        } else {
            AccountsIllegalStateMonitor.reportIllegalState(
                preferencesInterface.report("Last entered account not set")
            )
            null
        }
    }

    fun getDefaultAccount(): Account2? =
        preferencesInterface.getDefaultAccountInterfaceModel()?.let {
            Account2(it)
        } ?: run {
            AccountsIllegalStateMonitor.reportIllegalState(
                preferencesInterface.report("Default account not set")
            )
            null
        }

    @Throws(AccountUnavailableException::class)
    fun getAndroidAccount(accountId: AccountId): AndroidAccount {
        // An unknown uuid ends in AccountUnavailableException before any Android account is built.
        return preferencesInterface.getAccount(accountId.uuid)?.getAndroidAccount(appContext)
            ?: throw AccountUnavailableException("Account id is unknown")
    }

    fun setDataToAndroidAccount(accountId: AccountId, key: String, value: String) {
        val accountManager = AndroidAccountManager.get(appContext)
        // The Android account is resolved before setUserData runs, so an unknown id throws and
        // nothing is written.
        accountManager.setUserData(getAndroidAccount(accountId), key, value)
    }

    fun getAccountByAndroidAccount(androidAccount: AndroidAccount): Account2? =
        preferencesInterface.getAccountByAndroidAccount(androidAccount)?.let {
            Account2(it)
        }

    /**
     * @throws AccountUnavailableException if the accountId hasn't been found.
     */
    @Throws(AccountUnavailableException::class)
    fun getAccount(accountId: AccountId): Account2 =
        preferencesInterface.getAccount(accountId.uuid)
            ?.let(::Account2)
            ?: throw AccountUnavailableException(ACCOUNT_ID_INVALID_ERROR_MESSAGE)

    @Throws(AccountUnavailableException::class)
    fun getAccount(uuid: String): Account2 =
        preferencesInterface.getAccount(uuid)
            ?.let(::Account2)
            ?: throw AccountUnavailableException(ACCOUNT_ID_INVALID_ERROR_MESSAGE)

    fun getAccountDisplayName(accountEmail: String): String {
        // A new resolver is built per call, so the permission and owner profile are checked afresh
        // each time. The result is the profile name or accountEmail.
        val accountDisplayNameResolver = AccountDisplayNameResolver(appContext)
        return accountDisplayNameResolver.getAccountDisplayName(accountEmail) ?: accountEmail
    }

    /**
     * Looks up by numeric id rather than AccountId, throwing the same exception on a miss.
     */
    @Deprecated(message = "Please use getAccount(AccountId) instead")
    @Throws(AccountUnavailableException::class)
    fun getAccount(accountId: Long): Account2 =
        preferencesInterface.getAccount(accountId)
            ?.let(::Account2)
            ?: throw AccountUnavailableException(ACCOUNT_ID_INVALID_ERROR_MESSAGE)
}
