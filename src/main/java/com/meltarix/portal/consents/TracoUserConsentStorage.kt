package com.meltarix.portal.consents

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder

@Suppress("TooManyFunctions")
@StabilityInferred(parameters = 0)
class TracoUserConsentStorage(context: Context) : AccountDataHolder {
    /**
     * Opened on first access, not at construction.
     */
    private val prefs: SharedPreferences by lazy { context.getSharedPreferences(TRACO_PREFERENCES, MODE_PRIVATE) }

    fun persistTracoUserConsent(accountUuid: String, consent: Map<String, Boolean>) {
        // Read before any write, so the removal below compares against the flags stored before
        // this call.
        val accountTracoFlags = getAllFlagsForAccount(accountUuid).keys
        val newTracoFlags = mutableSetOf<String>()

        prefs.edit().apply {
            consent.forEach {
                // Key is account uuid, "##", flag name, e.g. "abc##TGP".
                this.putBoolean("$accountUuid$TRACO_SEPARATOR${it.key}", it.value)
                newTracoFlags.add("$accountUuid$TRACO_SEPARATOR${it.key}")
            }
            apply()
        }

        // remove available traco flags from prefs, if they're not in the new list of flags anymore
        prefs.edit().apply {
            // Stored flags absent from the new consent map are dropped, so an empty map clears
            // every flag for the account.
            accountTracoFlags.minus(newTracoFlags).forEach { flagWithColon ->
                remove(flagWithColon)
            }
            apply()
        }
    }

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        prefs.edit().apply {
            // Removes every Boolean key that starts with the account uuid.
            getAllFlagsForAccount(cleaningData.accountUuid).keys.forEach { flagWithColon ->
                remove(flagWithColon)
            }
            apply()
        }
    }

    /**
     * Checks if any passed TRACoFlag is disabled by the user, in the account.
     * If it is, the tracking should be suppressed. Without any stored flags for the account,
     * this returns true.
     *
     * @param accountUuid the current account uuid
     * @param flags the TRACO Flags to look for and check
     */
    fun isAnyFlagOptedOut(accountUuid: String, vararg flags: TracoFlag): Boolean {
        val accountTracoFlags = getAllFlagsForAccount(accountUuid)
        // With no stored flags for the account, tracking counts as opted out.
        if (accountTracoFlags.isEmpty()) {
            return true
        }

        // retrieve flags with matching tracoFlag in their name
        val pattern = flags.map { it.value }
        val tracoFlagsListMap =
            accountTracoFlags.filter { it.key.split(TRACO_SEPARATOR).last() in pattern }
        if (tracoFlagsListMap.isEmpty()) {
            // Stored flags exist but none of the asked ones: nothing is opted out.
            return false
        }

        // E.g. stored {TGP: true, BRAIN_TRACKING: false}: asking TGP gives false, asking both
        // gives true.
        return tracoFlagsListMap.any { !it.value }
    }

    /**
     * Checks if every passed TRACoFlag is actively enabled by the user, in the account.
     *
     * @param accountUuid the current account uuid
     * @param flags the TRACO Flags to look for and check
     */
    fun areFlagsOptedIn(accountUuid: String, vararg flags: TracoFlag): Boolean {
        val accountTracoFlags = getAllFlagsForAccount(accountUuid)
        if (accountTracoFlags.isEmpty()) {
            return false
        }

        // retrieve flags with matching tracoFlag in their name
        val pattern = flags.map { it.value }
        val tracoFlagsListMap =
            accountTracoFlags.filter { it.key.split(TRACO_SEPARATOR).last() in pattern }
        // No asked flag is stored, or no flags were passed: counts as opted in.
        if (tracoFlagsListMap.isEmpty()) {
            return true
        }

        return tracoFlagsListMap.all { it.value }
    }

    /**
     * Check if any flag is opted-out; 1 if so, 0 otherwise.
     */
    fun getFlagsOptedOutInt(accountUuid: String, vararg flags: TracoFlag): Int =
        isAnyFlagOptedOut(accountUuid, *flags).run {
            when (this) {
                true -> 1
                false -> 0
            }
        }

    private fun getAllFlagsForAccount(accountUuid: String): Map<String, Boolean> {
        // Keys are matched by uuid prefix, and non-Boolean values are skipped.
        return prefs.all
            .filter { it.key.startsWith(accountUuid) && it.value is Boolean }
            .mapValues { it.value as Boolean }
    }

    companion object {
        private const val TRACO_PREFERENCES = "traco"
        private const val TRACO_SEPARATOR = "##"

        val fullConsent: Array<TracoFlag> =
            arrayOf(TracoFlag.FULL_CONSENT)

        val tgpFlags: Array<TracoFlag> =
            arrayOf(TracoFlag.TGP)

        val brainFlags: Array<TracoFlag> =
            arrayOf(TracoFlag.BRAIN_TRACKING)

        val tropFlags: Array<TracoFlag> =
            arrayOf(TracoFlag.UIMSERV_TRACKING)

        val reachTrackingFlagsDEU: Array<TracoFlag> =
            arrayOf(
                TracoFlag.AGOF_TRACKING
            )

        val reachTrackingFlagsAUT: Array<TracoFlag> =
            arrayOf(
                TracoFlag.OEWA_TRACKING
            )

        val advertisementFlags: Array<TracoFlag> =
            arrayOf(TracoFlag.ADITION_ADS)

        val surveyLibFlagsAUT: Array<TracoFlag> =
            arrayOf(
                TracoFlag.OEWA_TRACKING
            )

        val surveyLibFlagsDEU: Array<TracoFlag> =
            arrayOf(
                TracoFlag.AGOF_TRACKING
            )

        val activityScreenTimeTrackingFlags: Array<TracoFlag> =
            arrayOf(
                TracoFlag.BRAIN_TRACKING,
                TracoFlag.APPMON_PERFORMANCE_TRACING
            )
    }
}
