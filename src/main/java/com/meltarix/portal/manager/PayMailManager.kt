package com.meltarix.portal.manager

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences

/**
 * Keeps, per account, whether it is a paid mail account (pay-mail status) and whether it is free of
 * advertisement (advertisement status), as learnt from purchases. The values survive restarts in
 * their own shared preferences, keyed by account uuid.
 */
class PayMailManager(context: Context, private val preferences: Preferences) {

    private val storage = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * True if any account is a pay-mail account.
     */
    val isPayMailCustomer: Boolean
        get() = preferences.accounts.any { isPayMailAccount(it) }

    /**
     * True if any account is ad-free.
     */
    val isAdFreeCustomer: Boolean
        get() = preferences.accounts.any { storage.getInt(advertisementKey(it), 0) == ADVERTISEMENT_STATUS_AD_FREE }

    fun isPayMailAccount(accountId: Long): Boolean = preferences.getAccount(accountId)?.let { isPayMailAccount(it) } ?: false

    private fun isPayMailAccount(account: Account): Boolean = storage.getInt(payMailKey(account), 0) == PAY_MAIL_STATUS_PAID

    /**
     * Upselling is offered only to accounts that have not paid yet.
     */
    fun isUpsellingPossible(account: Account): Boolean = !isPayMailAccount(account)

    /**
     * Stores the status for the account; nothing is stored without an account.
     */
    fun setPayMailStatus(status: Int, account: Account?) {
        account ?: return
        storage.edit().putInt(payMailKey(account), status).apply()
    }

    fun setAdvertisementStatus(status: Int, account: Account?) {
        account ?: return
        storage.edit().putInt(advertisementKey(account), status).apply()
    }

    /**
     * Forgets both statuses of a removed account.
     */
    fun removeAccount(accountUuid: String) {
        storage.edit().remove("$accountUuid$PAY_MAIL_SUFFIX").remove("$accountUuid$ADVERTISEMENT_SUFFIX").apply()
    }

    private fun payMailKey(account: Account) = "${account.uuid}$PAY_MAIL_SUFFIX"

    private fun advertisementKey(account: Account) = "${account.uuid}$ADVERTISEMENT_SUFFIX"

    companion object {
        private const val PREFERENCES_NAME = "paymail"
        private const val PAY_MAIL_SUFFIX = ".payMailStatus"
        private const val ADVERTISEMENT_SUFFIX = ".advertisementStatus"
        const val PAY_MAIL_STATUS_PAID = 1
        const val ADVERTISEMENT_STATUS_AD_FREE = 2
    }
}
