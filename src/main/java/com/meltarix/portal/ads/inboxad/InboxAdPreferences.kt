/*
 * Keeps per-account InboxAd timing in a shared preferences file named after the account uuid: a
 * list-insertion block, and ad-reload timeouts stored per targeting section. Stored values are
 * absolute epoch-millisecond deadlines built from the current time plus a duration from the
 * advertisement config block. Readers compare these deadlines with the clock or return them raw.
 * The deletion timeout and the empty-response rule come straight from the config block.
 */
package com.meltarix.portal.ads.inboxad

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.manager.AdvertisementConfigBlock
import timber.log.Timber
import java.util.Date

/**
 * Stores InboxAd timeouts in the shared preferences of an account.
 */
class InboxAdPreferences (private val context: Context,private val advertisementConfigBlock: AdvertisementConfigBlock,private val accountPreferences: Preferences){
    /**
     * A new block is written only when the old one has lapsed, so a running block is never
     * extended; with a 60000 ms timeout set at time 1000 the block ends at 61000, and a call at
     * 30000 leaves it unchanged.
     */
    private fun enableListInsertionTimeout(accountUuid: String) {
        val inboxDbAdsPreferences =
            context.getSharedPreferences("NativeMessageAdspRref$accountUuid", Context.MODE_PRIVATE)

        if (isInsertInboxAdToMailDbAllowed(accountUuid) || inboxDbAdsPreferences.getLong(
                "no_inbox_ad_insertion_until",
                0
            ) == 0L
        ) {
            val editor = inboxDbAdsPreferences.edit()
            val intervallEnd =
                System.currentTimeMillis() + advertisementConfigBlock.inboxAdListInsertTimeout
            Timber.v("Prevent insertion of InboxAds to mail db until %s", Date(intervallEnd).toString())
            editor.putLong("no_inbox_ad_insertion_until", intervallEnd)
            editor.apply()
        }
    }

    fun enableListInsertionTimeout(accountId: Long) {
        // An id with no known account writes nothing.
        accountPreferences.getAccount(accountId)?.also { account -> enableListInsertionTimeout(account.uuid) }
    }

    fun isInsertInboxAdToMailDbAllowed(accountUuid: String): Boolean {
        val noInboxAdInsertionUntil: Long =
            context.getSharedPreferences(
                "NativeMessageAdspRref$accountUuid",
                Context.MODE_PRIVATE
            ).getLong("no_inbox_ad_insertion_until", 0)
        Timber.v(
            "isInsertInboxAdToMailDbAllowed for account %s: Not allowed until %s",
            accountUuid,
            Date(noInboxAdInsertionUntil).toString()
        )
        // The comparison is strict, and a missing key reads as 0, so an account that was never
        // blocked is always allowed.
        return System.currentTimeMillis() > noInboxAdInsertionUntil
    }

    /**
     * Saves the time until which the section will not request ads again.
     */
    fun saveInboxAdTimeout(accountUid: String, currentTimeMillis: Long, targetingSection: String? = null) {
        val preferences = context.getSharedPreferences(
            "NativeMessageAdspRref$accountUid",
            Context.MODE_PRIVATE
        )
        val editor = preferences.edit()
        // The caller supplies the start time, so the stored deadline is that value plus the
        // configured InboxAd timeout.
        val time: Long = currentTimeMillis + advertisementConfigBlock.inboxAdTimeout

        Timber.v("saveInboxAdTimeout for account %s: %s", accountUid, Date(time).toString())

        // Each section gets its own key; section "news" is stored under
        // "NativeMessageAdsUpdateTime_news", and no section uses the plain key.
        editor.putLong(
            if (targetingSection == null) "NativeMessageAdsUpdateTime" else "NativeMessageAdsUpdateTime_" + targetingSection,
            time
        )
        editor.apply()
    }

    /**
     * while loading section, get the time until the section cant reload ads
     */
    fun getInboxAdTimeOut(accountUid: String, targetingSection: String? = null): Long {
        val preferences = context.getSharedPreferences(
            "NativeMessageAdspRref$accountUid",
            Context.MODE_PRIVATE
        )
        val key =
            if (targetingSection == null) "NativeMessageAdsUpdateTime" else "NativeMessageAdsUpdateTime_" + targetingSection
        // Returns 0 when no timeout was ever saved for that key.
        val timeOut = preferences.getLong(key, 0)
        Timber.v("getInboxAdTimeOut for account %s: %s", accountUid, Date(timeOut).toString())
        return timeOut
    }

    val oldInboxAdDeletionTimeOut: Long
        get() = advertisementConfigBlock.oldInboxAdDeleteTimeout

    fun canDeleteOldInboxAdIfResponseIsEmpty(): Boolean {
        return advertisementConfigBlock.canDeleteInboxAdIfResponseIsEmptyList()
    }

}
