/*
 * Supplies the three values the request setup reads from a CocosConfiguration. Each is computed
 * anew on every read through a getter, and nothing is cached between reads.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.setup

import android.content.Context
import android.content.pm.PackageManager
import com.meltarix.portal.android.cocos.CocosConfiguration
import com.meltarix.portal.android.cocos.model.context.CocosContext
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.cocos.ModuleCocosContextProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

/**
 * Where and with what the cloud asks the config service for its app settings: the lookup address from the
 * settings, the app settings bundle and a context built from the given accounts.
 */
class AppSettingsCocosSetup(
    private val context: Context,
    private val accounts: Array<OnlineStorageAccount>,
    private val packageInformation: PackageInformation,
    private val appSettingsPreferences: AppSettingsPreferences,
) : CocosConfiguration {

    override val cocosEndpointUrl: String
        get() = context.getString(R.string.cocosLookUpURL)

    override val cocosBundleId: String
        get() = context.getString(R.string.cloud_app_settings_cocos_bundle_id)

    override val cocosContext: CocosContext
        get() {
            // Flags 0 asks for the basic package info only. The app asks about its own package,
            // and if that lookup still fails, the context is built with a null package info
            // instead of failing.
            val packageInfo = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (exception: PackageManager.NameNotFoundException) {
                null
            }
            // The pre-filled builder is built at once with nothing added. The context therefore
            // holds only what ModuleCocosContextProvider fills in from the device class, accounts,
            // package data and settings.
            return ModuleCocosContextProvider(
                context.getString(R.string.deviceclass),
                accounts,
                packageInfo,
                packageInformation,
                appSettingsPreferences,
            ).getPreFilledBuilder().build()
        }
}
