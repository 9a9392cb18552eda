/*
 * Builds the purchase library's config from string resources and a context provider on every call
 * to getCocosConfig. The provider is seeded with the device class, a snapshot array of the current
 * accounts, the app's package info and the settings. The returned configuration asks that provider
 * for a fresh context on each read of cocosContext.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation
import timber.log.Timber

/**
 * The cloud module's in-app purchase setup for the host's purchase library: the config service that holds the
 * cloud's storage offers, asked with the cloud accounts of this moment. The cloud gives no products away.
 */
class CloudIapConfigProvider(
    private val context: Context,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val packageInformation: PackageInformation,
    private val appSettingsPreferences: AppSettingsPreferences,
) : IAPConfig {

    /**
     * The cast to T is unchecked, so a caller that asks for any type other than CocosConfiguration
     * gets a ClassCastException only where it uses the result, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getCocosConfig(): T {
        val contextProvider = ModuleCocosContextProvider(
            context.getString(R.string.deviceclass),
            onlineStorageAccountManager.listOfAccounts.toTypedArray(),
            packageInfo,
            packageInformation,
            appSettingsPreferences,
        )
        val configuration = object : CocosConfiguration {
            override val cocosEndpointUrl: String = context.getString(R.string.cocosLookUpURL)
            override val cocosBundleId: String = context.getString(R.string.cloud_iap_cocos_bundle_id)
            // This is a getter, not a stored value, so each read builds a new context. The account
            // array inside the provider, however, was fixed when getCocosConfig ran.
            override val cocosContext: CocosContext get() = contextProvider.getPreFilledBuilder().build()
        }
        return configuration as T
    }

    override fun <K> getFreeProducts(): Map<String, K> = emptyMap()

    /**
     * This is looked up again on every access. If the lookup throws NameNotFoundException, the
     * error is logged and null is handed to the context provider instead.
     */
    private val packageInfo: PackageInfo?
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (exception: PackageManager.NameNotFoundException) {
            Timber.e(exception, "Could not read the app's package info")
            null
        }
}
