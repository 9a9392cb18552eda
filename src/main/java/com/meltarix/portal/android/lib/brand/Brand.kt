package com.meltarix.portal.android.lib.brand

/**
 * Names of the brands, for logs and for comparing an account's brand with the app's.
 */
object Brand {

    /**
     * The app brand name of a brand id as BrandHelper.detectBrand gives it (0 GMX, 1 WEB.DE,
     * 2 mail.com, 3 1&1); an account's GMX ids (5, 6) name GMX as well.
     */
    @JvmStatic
    fun getAppBrandName(brand: Int): String = when (brand) {
        0, 5, 6 -> "gmx"
        1 -> "webde"
        2 -> "mailcom"
        3 -> "eue"
        else -> "unknown"
    }
}
