/*
 * Answers what the about-preferences screen needs: which privacy-policy string resource to link,
 * whether to show a CCPA link, and which account is current. Each method reads Preferences on
 * every call, so results follow account changes; the only state held is the SingleLiveData field.
 * getAccount and isEueAccount both resolve their account through getAccountId.
 */
package com.meltarix.portal.ui.preferences.viewmodel

import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helper.LocalesHelper
import de.web.mobile.android.mail.R
import java.util.Locale

@StabilityInferred(parameters = 0)
class AboutPreferencesViewModel(
    private val locale: Locale,
    private val preferences: Preferences,
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider,
    private val tracker: Tracker
) : ViewModel() {

    val accountPermissionOttJumpResultLiveData = SingleLiveData<OttJumpResult>()

    fun shouldShowCcpaLink(): Boolean {
        // True if any account has brand 6 or 2 and a country code that is empty or "us" in any
        // case. For example, brand 2 with "US" qualifies. An empty account list gives false.
        return preferences.accounts.any { account ->
            (account.brand == GMXCOM_BRAND || account.brand == MAILCOM_BRAND)
                    && (account.countryCodeIso.isEmpty() || account.countryCodeIso.lowercase(Locale.getDefault()) == "us")
        }
    }

    @StringRes
    fun getPrivacyUrl(): Int {
        // Only a German locale picks privacy_url; every other locale takes privacy_url_localized.
        val privacyStringRes =
            if (LocalesHelper.isGermanLocale(locale.language, locale.country)) {
                R.string.privacy_url
            } else {
                R.string.privacy_url_localized
            }
        return privacyStringRes
    }

    @StringRes
    fun getCcpaPrivacyUrl(): Int {
        val defaultAccount = preferences.defaultAccount
        val accountBrand = defaultAccount?.brand
        val privacyStringRes =
            if (accountBrand == GMXCOM_BRAND) {
                R.string.privacy_url_ccpa_gmxcom
            } else {
                // Reached only when the default account is not GMXCOM. A MAILCOM default yields
                // mailcom even if a GMXCOM account exists. With no default account, any GMXCOM
                // account yields gmxcom.
                val gmxcomAccountExists = preferences.defaultAccount?.brand != MAILCOM_BRAND &&
                        preferences.accounts.any { it.brand == GMXCOM_BRAND }
                if (
                    gmxcomAccountExists
                ) {
                    R.string.privacy_url_ccpa_gmxcom
                } else {
                    R.string.privacy_url_ccpa_mailcom
                }
            }
        return privacyStringRes
    }

    /**
     * Throws when neither the resolved id nor the default account gives an account; getAccountId
     * may throw first.
     */
    fun getAccount(): Account {
        return preferences.getAccount(getAccountId())
            ?: preferences.defaultAccount
            ?: throw IllegalStateException("No account available")
    }

    fun getAccountId(): Long {
        // -100 marks "no last-used id". In that case the default account's database id is used,
        // and the call throws if there is no default account.
        return (preferences.getLastUsedAccountId(-100L))
            .takeIf { it != -100L } ?: preferences.defaultAccount
            ?.toAccountId()
            ?.databaseId
            ?: throw IllegalStateException("Account not available")
    }

    /**
     * False when no account is stored under the resolved id.
     */
    fun isEueAccount(): Boolean = preferences.getAccount(getAccountId())?.isEue ?: false

    companion object {
        // Brand ids as stored on the account
        private const val GMXCOM_BRAND = 6
        private const val MAILCOM_BRAND = 2
    }
}
