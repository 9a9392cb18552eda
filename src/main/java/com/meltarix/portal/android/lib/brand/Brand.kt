package com.meltarix.portal.android.lib.brand

import com.meltarix.portal.android.cocos.model.context.types.AppBrand

/**
 * Names of the brand codes that BrandHelper detects.
 */
object Brand {
    @JvmStatic
    fun getAppBrandName(brand: Int): String = when (brand) {
        0 -> AppBrand.GMX.name
        1 -> AppBrand.WEBDE.name
        2 -> AppBrand.MAILCOM.name
        3 -> AppBrand.EUE.name
        else -> AppBrand.UNKNOWN.name
    }
}
