package com.meltarix.portal.authentication.login

import com.meltarix.portal.android.lib.brand.BrandHelper

/**
 * Represents app brands that use this module.
 *
 * @property code [Int] representation of the brand as returned by BrandHelper
 *
 * @see [com.meltarix.portal.android.lib.brand.BrandHelper]
 */
enum class AppBrand(
    /**
     * Code used with BrandHelper
     * @see [com.meltarix.portal.android.lib.brand.BrandHelper]
     */
    val code: Int,
) {
    /**
     * Codes follow BrandHelper's numbering, not the order in which the values are declared.
     */
    WEB_DE(1),
    GMX(0),
    MAIL_COM(2),
    ONE_AND_ONE(3),
    UNKNOWN(4),
    ;

    companion object {
        /**
         * Resolves a package name to AppBrand
         *
         * @param packageName a package of the application to be resolved
         */
        fun of(packageName: String): AppBrand {
            // detectBrand is called again for each branch, up to four times. Any code other than 0
            // to 3 ends as UNKNOWN, because UNKNOWN's code is never compared.
            return when {
                BrandHelper.detectBrand(packageName) == WEB_DE.code -> WEB_DE
                BrandHelper.detectBrand(packageName) == GMX.code -> GMX
                BrandHelper.detectBrand(packageName) == MAIL_COM.code -> MAIL_COM
                BrandHelper.detectBrand(packageName) == ONE_AND_ONE.code -> ONE_AND_ONE
                else -> UNKNOWN
            }
        }
    }
}
