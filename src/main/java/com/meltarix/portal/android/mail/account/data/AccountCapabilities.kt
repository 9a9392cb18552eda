/*
 * Works out which login, identity and offer features an account supports. It uses only brand,
 * country code and email, and each method evaluates its rule independently.
 */
package com.meltarix.portal.android.mail.account.data

class AccountCapabilities(
    private val email: String?,
    private val brand: AccountBrand,
    private val countryCodeIso: String
) {

    /**
     * The match is exact on these six spellings, so "De" fails. canHaveEsimOffer lowercases the
     * code instead.
     */
    private val WHITELISTED_NET_ID_COUNTRIES = setOf("DE", "de", "AT", "at", "CH", "ch")

    fun canUseTokenLogin(): Boolean {
        return brand != AccountBrand.UNKNOWN
    }

    fun canUseOAuth2(): Boolean {
        return when (brand) {
            AccountBrand.GMXNET, AccountBrand.GMXCOM, AccountBrand.WEBDE, AccountBrand.MAILCOM -> true
            else -> false
        }
    }

    /**
     * Unlike canUseOAuth2, this set also includes GMX. Every other brand, UNKNOWN included, falls
     * to LEGACY_TOKEN.
     */
    fun getAuthenticationMethod(): AuthenticationMethod {
        return if (brand == AccountBrand.WEBDE ||
            brand == AccountBrand.GMXCOM ||
            brand == AccountBrand.GMXNET ||
            brand == AccountBrand.MAILCOM ||
            brand == AccountBrand.GMX
        ) {
            AuthenticationMethod.OAUTH2
        } else {
            AuthenticationMethod.LEGACY_TOKEN
        }
    }

    fun canUseNetId(): Boolean {
        // All three must hold: a non-empty email, one of three brands, and a whitelisted country.
        // For example, WEBDE with "AT" and an email passes, but the same account with "FR" fails.
        if (!email.isNullOrEmpty() &&
            setOf(AccountBrand.WEBDE, AccountBrand.GMXNET, AccountBrand.EUE).contains(brand) &&
            WHITELISTED_NET_ID_COUNTRIES.contains(countryCodeIso)
        ) {
            return true
        }
        return false
    }

    fun isSmartDriveCapable(): Boolean {
        return listOf(
            AccountBrand.GMXNET,
            AccountBrand.GMXCOM,
            AccountBrand.WEBDE,
            AccountBrand.MAILCOM
        ).contains(brand)
    }

    fun canHaveEsimOffer(): Boolean {
        // Lowercasing means "DE", "De" and "de" all qualify.
        val isGermany = countryCodeIso.lowercase() == "de"
        val matchingBrand = listOf(
            AccountBrand.GMX,
            AccountBrand.GMXNET,
            AccountBrand.WEBDE
        ).contains(brand)

        return isGermany && matchingBrand
    }
}
