package com.meltarix.portal.android.lib.brand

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
}
