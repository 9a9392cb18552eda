/*
 * Keeps per-account subscription state for security pushes in a private SharedPreferences file.
 * Each subtype has a flag and an expiry time, stored under keys prefixed with the account uuid.
 * saveRegisterData sets both values and puts the expiry 55 days ahead. isRegistered counts an
 * account only while its flag is set and its expiry has not passed. Account cleanup removes all
 * four keys for that account.
 */
package com.meltarix.portal.android.securityverification.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import java.util.concurrent.TimeUnit

class SecurityPushPreferences(context: Context) : AccountDataHolder {
  /**
   * Opened lazily, so constructing the holder doesn't open the preferences file.
   */
  private val securityPushPrefs: SharedPreferences by lazy {
    context.getSharedPreferences(SECURITY_PUSHES_PREFS_NAME, Context.MODE_PRIVATE)
  }

  /**
   * Removes the flags and expiries of both subtypes in one edit, so a re-added account with the
   * same uuid starts out unregistered.
   */
  override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
    val accountUuid = cleaningData.accountUuid
    securityPushPrefs.edit {
      remove(getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_IS_SUBSCRIBED))
      remove(getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME))
      remove(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_IS_SUBSCRIBED))
      remove(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME))
    }
  }

  private fun saveSuspiciousLoginRegisterData(accountUuid: String) {
    securityPushPrefs.edit {
      putBoolean(getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_IS_SUBSCRIBED), true)
      // The expiry is now plus 55 days in milliseconds: registering at 1,000,000 stores 1,000,000
      // + 4,752,000,000 = 4,753,000,000.
      putLong(
        getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME),
        System.currentTimeMillis() + SECURITY_PUSH_SUBSCRIPTION_LIFESPAN,
      )
    }
  }

  private fun saveUnverifiedLoginRegisterData(accountUuid: String) {
    securityPushPrefs.edit {
      putBoolean(getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_IS_SUBSCRIBED), true)
      putLong(
        getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME),
        System.currentTimeMillis() + SECURITY_PUSH_SUBSCRIPTION_LIFESPAN,
      )
    }
  }

  /**
   * Registering again overwrites both values, which restarts the 55-day window.
   */
  fun saveRegisterData(accountUuid: String, securitySubtype: SecuritySubtype) {
    when (securitySubtype) {
      SecuritySubtype.SUSPICIOUS_LOGIN -> saveSuspiciousLoginRegisterData(accountUuid)
      SecuritySubtype.UNVERIFIED_LOGIN -> saveUnverifiedLoginRegisterData(accountUuid)
      else -> { }
    }
  }

  /**
   * The when has no else branch, so as an expression it must cover every SecuritySubtype value.
   */
  fun isRegistered(securitySubtype: SecuritySubtype, accountUuid: String) = when (securitySubtype) {
    SecuritySubtype.SUSPICIOUS_LOGIN -> registeredForSuspiciousLogin(accountUuid)
    SecuritySubtype.UNVERIFIED_LOGIN -> registeredForUnverifiedLogin(accountUuid)
  }

  private fun registeredForSuspiciousLogin(accountUuid: String): Boolean {
    val isSubscribedKey = getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_IS_SUBSCRIBED)
    val subscriptionExpiredKey = getAccountBasedKey(accountUuid, KEY_SUSPICIOUS_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME)
    // Both conditions must hold: a set flag whose expiry is earlier than now counts as
    // unregistered.
    return isSubscribed(isSubscribedKey) && !isExpired(subscriptionExpiredKey)
  }

  private fun registeredForUnverifiedLogin(accountUuid: String) :Boolean {
    val isSubscribedKey = getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_IS_SUBSCRIBED)
    val subscriptionExpiredKey = getAccountBasedKey(accountUuid, KEY_UNVERIFIED_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME)
    return isSubscribed(isSubscribedKey) && !isExpired(subscriptionExpiredKey)
  }

  private fun isSubscribed(accountBaseKey: String): Boolean {
    return securityPushPrefs.getBoolean(accountBaseKey, false)
  }

  private fun isExpired(accountBasedKey: String): Boolean {
    // A missing expiry reads as 0, which is before any current time, so an account with no stored
    // time counts as expired.
    return securityPushPrefs.getLong(accountBasedKey, 0) < System.currentTimeMillis()
  }

  private fun getAccountBasedKey(accountUuid: String, keyName: String): String {
    // For uuid "abc" and key_is_subscribed this gives "abc_key_is_subscribed", which keeps each
    // account's values apart in the shared file.
    return accountUuid + "_" + keyName
  }

  companion object {
    /**
     * The suspicious-login key values name no subtype, unlike the unverified-login ones. Changing
     * any of these values orphans data already stored under the old key.
     */
    private const val KEY_SUSPICIOUS_LOGIN_PUSHES_IS_SUBSCRIBED = "key_is_subscribed"
    private const val KEY_SUSPICIOUS_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME = "key_subscription_expired_time"
    private const val KEY_UNVERIFIED_LOGIN_PUSHES_IS_SUBSCRIBED = "key_unverified_login_pushes_is_subscribed"
    private const val KEY_UNVERIFIED_LOGIN_PUSHES_SUBSCRIPTION_EXPIRED_TIME = "key_unverified_login_pushes_subscription_expired_time"

    private const val SECURITY_PUSHES_PREFS_NAME = "security_pushes_prefs_name"
    private val SECURITY_PUSH_SUBSCRIPTION_LIFESPAN = TimeUnit.DAYS.toMillis(55)
  }
}
