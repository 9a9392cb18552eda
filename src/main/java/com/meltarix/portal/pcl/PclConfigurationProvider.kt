/*
 * Builds the CocosPCLConfiguration for PCL. getPclConfiguration reads the lookup URL and device
 * class from resources and looks up the app's package info. It then wraps these, along with
 * pay-mail and ad-free purchase state, the accounts and the injected helpers, in a
 * MailCocosConfigProvider. It returns a MailPclConfiguration that combines that provider with the
 * URL, view counter and feature manager. A fresh configuration is built on every call, so it
 * reflects purchase and account state at that moment.
 */
package com.meltarix.portal.pcl

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.meltarix.android.pcl.controller.CocosPCLConfiguration
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.smartinbox.SmartInboxViewCounter

import dagger.Reusable

import de.web.mobile.android.mail.R

import timber.log.Timber

@Reusable
class PclConfigurationProvider(
    private val context: Context,
    private val preferences: Preferences,
    private val versionCodeProvider: VersionCodeProvider,
    private val smartInboxViewCounter: SmartInboxViewCounter,
    private val cocosBucketProvider: CocosBucketProvider,
    private val billingUserInventory: BillingUserInventory,
    private val featureManager: FeatureManager
) {

    internal fun getPclConfiguration(
        payMailManager: PayMailManager,
        accounts: Array<Account?>
    ): CocosPCLConfiguration {
        val cocosLookUpURL = context.getString(R.string.cocosLookUpURL)
        val deviceClass = context.resources.getString(R.string.deviceclass)
        // Package info stays null if the lookup throws NameNotFoundException. The error is logged,
        // and the null is passed on rather than ending the build.
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Could not retrieve package info of our app")
        }

        val cfgProvider = MailCocosConfigProvider(
            deviceClass,
            payMailManager.isPayMailCustomer,
            billingUserInventory.hasProduct(BillingProduct.ADFREE),
            accounts,
            packageInfo,
            versionCodeProvider,
            preferences,
            cocosBucketProvider
        )

        return MailPclConfiguration(
            cocosLookUpURL,
            smartInboxViewCounter,
            featureManager,
            cfgProvider
        )
    }
}
