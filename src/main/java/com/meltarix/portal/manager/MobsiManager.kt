/*
 * Keeps each account's advertising profile in the one preference file mobsi_profile, with every
 * key prefixed by the account uuid and a dot. update writes what a service response holds, and the
 * getters turn the stored strings into typed values on each access with no caching.
 * cleanAccountData deletes a single account's keys.
 */
package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.network.responses.UserDataResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The profile data an account shares for advertising and reach measurement, as the account
 * service last sent them (DownloadUserDataCommand), kept per account. What is not known reads as
 * unknown: gender UNKNOWN, age -1, country "_", zip code "" and registration time 0. The values
 * go with the account (account clean-up).
 */
class MobsiManager(private val accountUuid: String) : AccountDataHolder {

    constructor(account: Account) : this(account.uuid)

    /**
     * Looked up through the application component on each access; Android returns the same
     * SharedPreferences object for the same file name, so reads and writes meet.
     */
    private val storage: SharedPreferences
        get() = ComponentProvider.getApplicationComponent().applicationContext
            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Comes from the account store, not from this file, and is empty when the account or its id is
     * missing.
     */
    val hashedAccountId: String
        get() = ComponentProvider.getApplicationComponent().preferences.getAccount(accountUuid)?.hashedAccountId.orEmpty()

    val gender: Gender
        get() = Gender.fromShortForm(read(KEY_GENDER))

    /** yyyy-MM-dd, null when not known. */
    val birthdate: String?
        get() = read(KEY_BIRTHDATE)

    /**
     * Example: birthdate "2000-06-15" read on 2024-06-14 gives 23; a missing, malformed or future
     * date gives UNKNOWN_AGE.
     */
    val age: Int
        get() = birthdate?.let(::yearsSince) ?: UNKNOWN_AGE

    val addressCountryIso: String
        get() = read(KEY_COUNTRY) ?: UNKNOWN_COUNTRY

    val zipCode: String
        get() = read(KEY_ZIP).orEmpty()

    /**
     * Read directly rather than through read because it is stored as a long; it is 0 when never
     * sent.
     */
    val registeredSince: Long
        get() = storage.getLong(key(KEY_REGISTERED_SINCE), 0L)

    /** Keeps the profile values the service sent; values it left out stay as they were. */
    fun update(userData: UserDataResponse) {
        // Null fields are skipped, so update never clears a value; an empty or blank string does
        // overwrite, and read then reports it as unknown.
        storage.edit().apply {
            userData.gender?.let { putString(key(KEY_GENDER), it) }
            userData.birthDate?.let { putString(key(KEY_BIRTHDATE), it) }
            userData.countryIso?.let { putString(key(KEY_COUNTRY), it) }
            userData.zipCode?.let { putString(key(KEY_ZIP), it) }
            userData.registeredSince?.let { putLong(key(KEY_REGISTERED_SINCE), it) }
        }.apply()
    }

    /** Forgets the profile values of a removed account. */
    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        // The trailing dot keeps uuid "ab" from deleting the keys of uuid "abc".
        val prefix = "${cleaningData.accountUuid}."
        val profiles = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        // The matching keys are listed first, then removed in one edit that apply writes together.
        profiles.edit().apply { profiles.all.keys.filter { it.startsWith(prefix) }.forEach(::remove) }.apply()
    }

    private fun read(name: String): String? = storage.getString(key(name), null)?.takeIf { it.isNotBlank() }

    private fun key(name: String) = "$accountUuid.$name"

    private fun yearsSince(date: String): Int? {
        val born = try {
            // Non-lenient parsing rejects dates such as 2001-02-30 instead of rolling them into
            // March.
            SimpleDateFormat(DATE_FORMAT, Locale.US).apply { isLenient = false }.parse(date)
        } catch (e: ParseException) {
            null
        } ?: return null
        val birth = Calendar.getInstance().apply { time = born }
        val now = Calendar.getInstance()
        var years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        // Subtracts one year while this year's birthday is still ahead; a future date leaves a
        // negative count, which the next line turns into null.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) years--
        return years.takeIf { it >= 0 }
    }

    enum class Gender(val shortForm: String) {
        MALE("m"),
        FEMALE("f"),
        UNKNOWN("");

        companion object {
            /**
             * Matches the stored letter case-insensitively: "F" gives FEMALE, while null or an
             * unknown letter gives UNKNOWN.
             */
            fun fromShortForm(value: String?): Gender = entries.firstOrNull { it.shortForm.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }

    private companion object {
        const val FILE_NAME = "mobsi_profile"
        const val KEY_GENDER = "gender"
        const val KEY_BIRTHDATE = "birthdate"
        const val KEY_COUNTRY = "addressCountryIso"
        const val KEY_ZIP = "zipCode"
        const val KEY_REGISTERED_SINCE = "registeredSince"
        const val DATE_FORMAT = "yyyy-MM-dd"
        /**
         * -1 keeps an unknown age apart from a real age of 0.
         */
        const val UNKNOWN_AGE = -1
        const val UNKNOWN_COUNTRY = "_"
    }
}
