package com.meltarix.portal.android.lib.brand

import android.content.Context

/**
 * Tells the brand of an app from its package name: 0 GMX, 1 WEB.DE, 2 mail.com, 3 1&1,
 * 4 unknown.
 */
object BrandHelper {
    @JvmStatic
    fun detectBrand(packageName: String): Int = when {
        ".web." in packageName || packageName.startsWith("de.web") -> 1
        "gmx" in packageName -> 0
        "mailcom" in packageName || "mail.com" in packageName -> 2
        "einsundeins" in packageName || "1und1" in packageName -> 3
        else -> 4
    }

    @JvmStatic
    fun detectBrand(context: Context): Int = detectBrand(context.packageName)

    /**
     * Whether an account's brand (AccountBrand ids: 0 and 5 GMX, 6 GMX international, 1 WEB.DE,
     * 2 mail.com, 3 1&1) belongs to the app brand from [detectBrand]. An unknown app brand
     * matches no account.
     */
    @JvmStatic
    fun isAppBrandMatchingBrand(accountBrand: Int, appBrand: Int): Boolean = when (appBrand) {
        0 -> accountBrand == 0 || accountBrand == 5 || accountBrand == 6
        1, 2, 3 -> accountBrand == appBrand
        else -> false
    }
}
