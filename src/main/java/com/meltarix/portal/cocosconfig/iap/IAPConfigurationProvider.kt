/*
 * Collects the device class, subscriber and ad-free status, accounts and package info into a
 * MailCocosConfigProvider. It then wraps that provider with the lookup URL in an
 * IAPCocosConfiguration. The configuration is returned only when the bundle id resource is
 * non-empty. Each call reads resources, preferences and billing state again, so results reflect
 * the current state.
 */
package com.meltarix.portal.cocosconfig.iap

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager
import dagger.Reusable
import de.web.mobile.android.mail.R
import timber.log.Timber

@Reusable
class IAPConfigurationProvider(
    private val context: Context,
    private val preferences: Preferences,
    private val versionCodeProvider: VersionCodeProvider,
    private val payMailManager: PayMailManager,
    private val cocosBucketProvider: CocosBucketProvider,
    private val billingUserInventory: BillingUserInventory,
) {
    fun getCocosConfiguration(): CocosConfiguration? {
        val cocosLookupUrl = context.getString(R.string.cocosLookUpURL)
        val deviceClass = context.resources.getString(R.string.deviceclass)

        // Both flags are evaluated at call time, so a later change needs a new
        // getCocosConfiguration call.
        val mailCocosConfigProvider = MailCocosConfigProvider(
            deviceClass,
            payMailManager.isPayMailCustomer,
            billingUserInventory.hasProduct(BillingProduct.ADFREE),
            preferences.accounts,
            packageInfo,
            versionCodeProvider,
            preferences,
            cocosBucketProvider,
        )

        val iapCocosConfiguration = IAPCocosConfiguration(
            context,
            cocosLookupUrl,
            mailCocosConfigProvider,
        )

        // An empty iapCocosBundleId resource gives null, so callers get no configuration rather
        // than one with a blank id.
        return if (iapCocosConfiguration.cocosBundleId.isNotEmpty()) {
            iapCocosConfiguration
        } else {
            null
        }
    }

    /**
     * Queried again on every access. A NameNotFoundException is logged and becomes null, and that
     * null is passed to MailCocosConfigProvider unchanged.
     */
    private val packageInfo: PackageInfo? get() {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (exception: PackageManager.NameNotFoundException) {
            Timber.e(exception, "Could not retrieve package info of our app")
            null
        }
    }
}
