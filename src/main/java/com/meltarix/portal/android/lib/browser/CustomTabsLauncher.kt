package com.meltarix.portal.android.lib.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import androidx.core.net.toUri

/**
 * Opens links in a Custom Tab whose toolbar colour comes from the theme attribute colorAttr.
 * errorMessage is a string resource shown as a toast when no app can open the link.
 */
class CustomTabsLauncher(
    private val colorAttr: Int,
    @param:StringRes private val errorMessage: Int
) {
    /**
     * Chrome package found by the first successful lookup. Every later launch on this instance
     * reuses it, and it is never queried again once set.
     */
    private var packageNameToUse: String? = null

    fun launch(url: String, activity: Activity) {
        launch(url.toUri(), activity)
    }

    fun launch(uri: Uri, activity: Activity) {
        val theme = TypedValue()
        activity.theme.resolveAttribute(colorAttr, theme, true)
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(theme.data)
            .build()
        val intent = CustomTabsIntent.Builder().setDefaultColorSchemeParams(colorSchemeParams).build()
        val packageToUse = getChromePackageName(activity, uri)
        // With no Chrome build found, the intent stays implicit, so any app that handles the link
        // may open it.
        if (packageToUse != null) {
            intent.intent.setPackage(packageToUse)
        }
        try {
            intent.launchUrl(activity, uri)
        } catch (t: ActivityNotFoundException) {
            timber.log.Timber.w(t, "Could not launch chrome tab")
            Toast.makeText(activity, activity.resources.getText(errorMessage), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Launches the Url in a [Context].
     * NOTE: This method should only be used if the application can not get an [Activity] instance.
     *
     * @return `true` if an intent have been launched.
     */
    @Deprecated(
        "Do not use this method as it is set to be removed",
        replaceWith = ReplaceWith("launch(url, activity)")
    )
    fun launchFromGenericContext(url: String, context: Context): Boolean {
        return launchFromGenericContext(url.toUri(), context)
    }

    /**
     * Launches the Url in a [Context].
     * NOTE: This method should only be used if the application can not get an [Activity] instance.
     *
     * @return `true` if an intent have been launched.
     */
    @Deprecated(
        "Do not use this method as it is set to be removed",
        replaceWith = ReplaceWith("launch(uri, activity)")
    )
    fun launchFromGenericContext(uri: Uri, context: Context): Boolean {
        val theme = TypedValue()
        context.theme.resolveAttribute(colorAttr, theme, true)
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(theme.data)
            .build()
        val intent = CustomTabsIntent.Builder().setDefaultColorSchemeParams(colorSchemeParams).build()
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
        // otherwise the start fails.
        if (context !is Activity) {
            intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val packageToUse = getChromePackageName(context, uri)
        if (packageToUse != null) {
            intent.intent.setPackage(packageToUse)
        }
        return try {
            intent.launchUrl(context, uri)
            true
        } catch (t: ActivityNotFoundException) {
            timber.log.Timber.w(t, "Could not launch chrome tab")
            false
        }
    }

    /**
     * Goes through all apps that handle VIEW intents and have a custom tabs service. Picks
     * a Chrome package in a fixed order of preference (stable, beta, dev, local) and caches it,
     * otherwise returns null.
     *
     * This is **not** threadsafe.
     *
     * @param weblink
     * A URI to be handled by a VIEW [android.content.Intent].
     * @return The package name recommended to use for connecting to custom tabs related
     * components.
     */
    private fun getChromePackageName(context: Context, weblink: Uri): String? {
        // Only a non-empty value counts as cached. A null lookup result is stored too, but the
        // next launch runs the query again.
        val knownPackageNameToUse = packageNameToUse
        if (!knownPackageNameToUse.isNullOrEmpty()) {
            return knownPackageNameToUse
        }
        val packageNameToUse =
            if (Build.VERSION.SDK_INT >= 33) {
                getPackageNameToUseAfterTiramisu(context, weblink)
            } else {
                getPackageNameToUseBeforeTiramisu(context, weblink)
            }
        this.packageNameToUse = packageNameToUse
        return packageNameToUse
    }

    private fun getPackageNameToUseBeforeTiramisu(context: Context, weblink: Uri): String? {
        val packageManager = context.packageManager

        // Get default VIEW intent handler that can view a web url.
        val activityIntent = Intent(Intent.ACTION_VIEW, weblink)

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList: List<ResolveInfo> =
            packageManager.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs: MutableList<String> = java.util.ArrayList()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION)
            // A browser qualifies only if the same package also exports a service for the custom
            // tabs connection action.
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        return mapPackageToUse(packagesSupportingCustomTabs)
    }

    @RequiresApi(33)
    private fun getPackageNameToUseAfterTiramisu(context: Context, weblink: Uri): String? {
        val packageManager = context.packageManager
        // MATCH_ALL turns off any platform filtering of results, for both the activity query and
        // the service query.
        val serviceFlag = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())

        // Get default VIEW intent handler that can view a web url.
        val activityIntent = Intent(Intent.ACTION_VIEW, weblink)

        // Get all apps that can handle VIEW intents.
        val resolvedActivityList: List<ResolveInfo> =
            packageManager.queryIntentActivities(activityIntent, serviceFlag)
        val packagesSupportingCustomTabs: MutableList<String> = java.util.ArrayList()
        for (info in resolvedActivityList) {
            val serviceIntent = Intent()
            serviceIntent.setAction(ACTION_CUSTOM_TABS_CONNECTION)
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (packageManager.resolveService(serviceIntent, serviceFlag) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }

        // now packagesSupportingCustomTabs contains all apps that can handle service calls.
        return mapPackageToUse(packagesSupportingCustomTabs)
    }

    /**
     * The first match wins, in stable, beta, dev, local order. For example, a list with both
     * com.chrome.beta and com.android.chrome gives com.android.chrome. Non-Chrome browsers with
     * custom tabs support give null.
     */
    private fun mapPackageToUse(packagesSupportingCustomTabs: List<String>): String? {
        return when {
            packagesSupportingCustomTabs.contains(STABLE_PACKAGE) -> STABLE_PACKAGE
            packagesSupportingCustomTabs.contains(BETA_PACKAGE) -> BETA_PACKAGE
            packagesSupportingCustomTabs.contains(DEV_PACKAGE) -> DEV_PACKAGE
            packagesSupportingCustomTabs.contains(LOCAL_PACKAGE) -> LOCAL_PACKAGE
            else -> null
        }
    }

    companion object {
        const val STABLE_PACKAGE = "com.android.chrome"
        const val BETA_PACKAGE = "com.chrome.beta"
        const val DEV_PACKAGE = "com.chrome.dev"
        const val LOCAL_PACKAGE = "com.google.android.apps.chrome"
    }
}
