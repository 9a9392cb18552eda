package com.meltarix.portal.ui.mailqoutaupsell

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder

class MailQuotaUpsellPreferences(context: Context) : AccountDataHolder {
    companion object {
        const val NOTIFICATION_UPSELLING_PERCENTAGE = 80
        const val NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT = 5
        private const val PREFERENCES_FILE_NAME = "MailQuotaUpsell.Preferences"
        private const val LAST_NOTIFIED_PERCENTAGE = "LAST_NOTIFIED_PERCENTAGE"
        private const val KEY_DELIMITER = "##"
    }

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Returns the next quota minimum threshold percentage to be monitored. No other thresholds should be checked.
     * @param accountUuid account id of the account for which the next check should be executed.
     */
    fun getNextPercentageToNotify(accountUuid: String):Int {
        // With nothing stored, the first threshold is 80.
        return preferences.getInt(getKeyForAccount(LAST_NOTIFIED_PERCENTAGE, accountUuid), NOTIFICATION_UPSELLING_PERCENTAGE)
    }

    /**
     * Stores the smallest value 80 + 5k that is strictly above the current usage. Examples: 79 ->
     * 80, 83 -> 85, 85 -> 90.
     */
    fun setNearestPossiblePercentage(accountUuid: String, currentPercentage: Int) {
        var nearestPossibleNotificationPercentage =
            NOTIFICATION_UPSELLING_PERCENTAGE
        while (nearestPossibleNotificationPercentage <= currentPercentage) {
            nearestPossibleNotificationPercentage += NOTIFICATION_UPSELLING_PERCENTAGE_INCREMENT
        }
        setNextPercentageToNotify(accountUuid, nearestPossibleNotificationPercentage)
    }

    /**
     * @param accountUuid account id of the account for which the next percentage is being set.
     * @param lastNotifiedPercentage The quota account minimum threshold percentage
     * for notification (upsell text) is shown
     */
    private fun setNextPercentageToNotify(accountUuid: String, lastNotifiedPercentage: Int) {
        // This key holds the next threshold, not a percentage already shown.
        preferences.edit()
            .putInt(getKeyForAccount(LAST_NOTIFIED_PERCENTAGE, accountUuid), lastNotifiedPercentage).apply()
    }

    private fun getKeyForAccount(key: String, accountUuid: String): String {
        // Keys have the form "<uuid>##<key>". The uuid prefix is what cleanAccountData matches on.
        return accountUuid + KEY_DELIMITER + key
    }

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        val editor = preferences.edit()
        // Removes every key starting with this uuid, so each per-account value is cleared.
        // Unmatched keys are left.
        val mapMatchingAccountKeys: MutableMap<String, *> = preferences.all.filterKeys { it.startsWith(cleaningData.accountUuid) }.toMutableMap()
        for (key in mapMatchingAccountKeys.keys) {
            editor.remove(key)
        }
        editor.apply()
    }
}
