/*
 * Builds a user-agent string by appending a bracketed tag to the system user agent. The tag holds
 * the app name from resources and the installed version name. The result is computed once and
 * cached, so later calls return it even if they pass a different system user agent.
 */
package com.meltarix.portal.webview

import android.content.Context
import android.content.pm.PackageManager
import com.meltarix.portal.android.mail.mailutils.R
import java.util.Locale
import timber.log.Timber

class UserAgentCreator(context: Context) {
    private val packageManager: PackageManager = context.packageManager
    private val packageName: String = context.packageName
    private val xUiAppHeader: String = context.getString(R.string.xuiapp)

    private var appSpecificUserAgentString: String? = null

    private fun getVersionNameFromPackageManager(): String {
        return try {
            // Falls back to "0.0" when the package lookup fails or the version name is null.
            packageManager.getPackageInfo(packageName, 0).versionName ?: "0.0"
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.w(e, "Package not found")
            "0.0"
        }
    }

    private fun generateUserAgentAppendix(appName: String, appVersion: String): String {
        // Locale.US keeps the formatting independent of the device locale.
        return String.format(Locale.US, "[APPNME/%s;APPVS/%s;APPTNME/andall]", appName, appVersion)
    }

    fun getAppSpecificUserAgent(systemUserAgent: String): String {
        if (appSpecificUserAgentString == null) {
            appSpecificUserAgentString = systemUserAgent + ' ' + generateUserAgentAppendix(
                xUiAppHeader,
                getVersionNameFromPackageManager()
            )
            Timber.v("Generated app specific user-agent %s", appSpecificUserAgentString)
        }
        return appSpecificUserAgentString!!
    }
}
