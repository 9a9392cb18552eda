/*
 * Builds the context the mail app sends to the config service. One getter returns a builder
 * already filled with app, device and locale data, the install's bucket, the pay-mail and ad-free
 * flags, and an entry for each non-null account; the caller adds its own properties and builds.
 * Private helpers map brand ids to the service's enums and handle a country that has no
 * three-letter code.
 */
package com.meltarix.portal.cocosconfig

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Build
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.model.context.AccountBuilder
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AccountBrand
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.helper.VersionCodeProvider
import java.util.Locale
import java.util.MissingResourceException
import com.meltarix.portal.android.mail.account.data.AccountBrand as MailAccountBrand

/**
 * Fills a context builder with what the mail app tells the config service (Cocos): app, device,
 * bucket, pay-mail and ad-free state, and one entry per account. Callers add their own
 * properties before building.
 */
class MailCocosConfigProvider(
    private val deviceClass: String,
    private val isPayMailCustomer: Boolean,
    private val hasAdFree: Boolean,
    private val accounts: Array<Account?>,
    private val packageInfo: PackageInfo?,
    private val versionCodeProvider: VersionCodeProvider,
    private val preferences: Preferences,
    private val cocosBucketProvider: CocosBucketProvider,
) {

    /**
     * Computed on each read: it makes a new builder, reads the default locale again and reads the
     * bucket, which is drawn and stored the first time. Changes to one returned builder never
     * reach the next.
     */
    val preFilledBuilder: CocosContextBuilder
        get() {
            val locale = Locale.getDefault()
            // An English-US locale gives "en_US", and a locale without a country gives "en_". A
            // version code of 0 or below is sent as 1. Debug is true only when the application
            // flags contain FLAG_DEBUGGABLE.
            val builder = CocosContextBuilder()
                .setAppName(APP_NAME)
                .setDeviceType(deviceClass)
                .setLanguage(locale.language + "_" + locale.country)
                .setCountry(iso3Country(locale))
                .setManufacturer(Build.MANUFACTURER.orEmpty().ifBlank { UNKNOWN })
                .setModel(Build.MODEL.orEmpty().ifBlank { UNKNOWN })
                .setOsVersion(Build.VERSION.SDK_INT)
                .setVersionName(packageInfo?.versionName ?: DEFAULT_VERSION_NAME)
                .setVersionCode(versionCodeProvider.provideVersionCode().toInt().coerceAtLeast(1))
                .setDebug(packageInfo?.applicationInfo?.let { it.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false)
                .setAppBrand(packageInfo?.let { appBrand(BrandHelper.detectBrand(it.packageName)) } ?: AppBrand.UNKNOWN)
                .putGeneralProperty(BUCKET, cocosBucketProvider.bucket)
                .putGeneralProperty(PAY_MAIL, isPayMailCustomer)
                .putGeneralProperty(AD_FREE, hasAdFree)
            // Null slots are skipped and the rest are added in array order.
            accounts.filterNotNull().forEach { builder.addAccount(cocosAccount(it)) }
            return builder
        }

    /**
     * Every account carries the same app-wide pay-mail flag.
     */
    private fun cocosAccount(account: Account) = AccountBuilder()
        .setBrand(accountBrand(account.brand))
        .setHashedAccountId(account.hashedAccountId)
        .setIsPaymail(isPayMailCustomer)
        .build()

    /**
     * Both the GMXNET and GMX ids report as GMXNET; any id not listed reports as UNKNOWN.
     */
    private fun accountBrand(brand: Int): AccountBrand = when (brand) {
        MailAccountBrand.GMXNET.id, MailAccountBrand.GMX.id -> AccountBrand.GMXNET
        MailAccountBrand.GMXCOM.id -> AccountBrand.GMXCOM
        MailAccountBrand.WEBDE.id -> AccountBrand.WEBDE
        MailAccountBrand.MAILCOM.id -> AccountBrand.MAILCOM
        MailAccountBrand.EUE.id -> AccountBrand.EUE
        else -> AccountBrand.UNKNOWN
    }

    /**
     * Maps the value BrandHelper.detectBrand returns; only the four listed values give a brand.
     */
    private fun appBrand(brand: Int): AppBrand = when (brand) {
        0 -> AppBrand.GMX
        1 -> AppBrand.WEBDE
        2 -> AppBrand.MAILCOM
        3 -> AppBrand.EUE
        else -> AppBrand.UNKNOWN
    }

    /**
     * isO3Country throws MissingResourceException when there is no three-letter code, for example
     * for a locale without a country. Catching it lets the builder still be filled.
     */
    private fun iso3Country(locale: Locale): String = try {
        locale.isO3Country
    } catch (exception: MissingResourceException) {
        ""
    }

    /**
     * These strings are the property names the service receives.
     */
    private companion object {
        const val APP_NAME = "mail"
        const val UNKNOWN = "unknown"
        const val DEFAULT_VERSION_NAME = "1.0"
        const val BUCKET = "bucket"
        const val PAY_MAIL = "payMail"
        const val AD_FREE = "adFree"
    }
}
