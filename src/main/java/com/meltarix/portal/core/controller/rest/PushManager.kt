package com.meltarix.portal.core.controller.rest

import androidx.core.content.edit
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import javax.inject.Inject

/**
 * Which accounts get mail pushes, and under which device address (URN) each is registered at the backend.
 */
class PushManager @Inject constructor(private val preferences: Preferences) {

    fun getAccountsUsingPush(): List<Account> = preferences.accounts.filter { it.isUsingPush }

    /**
     * Turns push on for the account; its registration is (re)done by the next registration run.
     */
    fun enablePush(accountId: Long): Account? {
        val account = preferences.getAccount(accountId) ?: return null
        account.isUsingPush = true
        account.save(preferences)
        clearRegistration(account.uuid)
        return account
    }

    fun disablePush(accountUuid: String) {
        preferences.getAccount(accountUuid)?.let {
            it.isUsingPush = false
            it.save(preferences)
        }
        clearRegistration(accountUuid)
    }

    /**
     * Whether the account is registered under [pushReceiverURN]; a new token means a new registration.
     */
    fun isRegistered(accountUuid: String, pushReceiverURN: String): Boolean =
        preferences.preferences.getString(key(accountUuid), null) == pushReceiverURN

    fun setRegistered(accountUuid: String, pushReceiverURN: String) {
        preferences.preferences.edit { putString(key(accountUuid), pushReceiverURN) }
    }

    fun getRegisteredURN(accountUuid: String): String? = preferences.preferences.getString(key(accountUuid), null)

    fun clearRegistration(accountUuid: String) {
        preferences.preferences.edit { remove(key(accountUuid)) }
    }

    fun clearAllRegistrations() {
        preferences.preferences.edit {
            preferences.preferences.all.keys.filter { it.startsWith(KEY_PREFIX) }.forEach { remove(it) }
        }
    }

    private fun key(accountUuid: String) = "$KEY_PREFIX$accountUuid"

    private companion object {
        const val KEY_PREFIX = "push.registeredURN."
    }
}
