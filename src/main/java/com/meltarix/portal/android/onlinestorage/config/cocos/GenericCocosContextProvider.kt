/*
 * Fills a CocosContextBuilder with the app, device, locale, version, bucket, brand and account
 * data that every provider shares, leaving only the per-account conversion to subclasses.
 * getPreFilledBuilder sets the fixed fields first, overrides the app brand when package info is
 * present, then adds one account entry per element through getCocosAccount. Callers get the
 * builder back rather than a built context, so they can add fields before building.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos

import android.content.pm.PackageInfo
import android.os.Build

import com.meltarix.portal.android.cocos.model.context.Account
import com.meltarix.portal.android.cocos.model.context.CocosContextBuilder
import com.meltarix.portal.android.cocos.model.context.types.AppBrand
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation

import java.util.Locale
import java.util.MissingResourceException

abstract class GenericCocosContextProvider<T>(
    private val deviceClass: String,
    private val accounts: Array<T>,
    private val packageInfo: PackageInfo?,
    private val packageInformation: PackageInformation,
    private val appSettingsPreferences: AppSettingsPreferences
) {

    fun getPreFilledBuilder() = CocosContextBuilder().let { contextBuilder ->
        val language = Locale.getDefault().language + "_" + Locale.getDefault().country

        contextBuilder.apply {
            setAppName("file")
            setDebug(HostBuildConfig.isDebug())
            setDeviceType(deviceClass)
            // UNKNOWN stays as the fallback when packageInfo is null; otherwise the detected brand
            // replaces it below.
            setAppBrand(AppBrand.UNKNOWN)
            setLanguage(language)
            setCountry(getISO3166Alpha3CountryCode())
            setManufacturer(Build.MANUFACTURER)
            setModel(Build.MODEL)
            setOsVersion(Build.VERSION.SDK_INT)
            setVersionName("6.77.1")
            setVersionCode(packageInformation.versionCode)
            putGeneralProperty("bucket", appSettingsPreferences.cocosBucket)

            packageInfo?.let { info ->
                val brand = BrandHelper.detectBrand(info.packageName)
                setAppBrand(getAppBrand(brand))
            }

            // Accounts are added in array order, and an empty array adds none.
            for (account in accounts) {
                addAccount(getCocosAccount(account))
            }
        }
    }

    // Maps the brand id detected by BrandHelper to the cocos app brand
    private fun getAppBrand(brand: Int): AppBrand {
        return when (brand) {
            0 -> AppBrand.GMX
            1 -> AppBrand.WEBDE
            2 -> AppBrand.MAILCOM
            3 -> AppBrand.EUE
            else -> AppBrand.UNKNOWN
        }
    }

    /**
     * Returns the three-letter country code, or an empty string when isO3Country throws because
     * the locale has no such code.
     */
    private fun getISO3166Alpha3CountryCode(): String {
        return try {
            Locale.getDefault().isO3Country
        } catch (ex: MissingResourceException) {
            ""
        }
    }

    protected abstract fun getCocosAccount(account: T): Account
}
