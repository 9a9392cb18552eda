/*
 * Maps the brand that BrandHelper detects from a package name to a lowercase brand identifier,
 * which is fixed when the object is built.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import com.meltarix.portal.android.lib.brand.Brand
import com.meltarix.portal.android.lib.brand.BrandHelper

@Suppress("MagicNumber")
class IAPFSAppBrand(packageName: String) {

  val value: String

  init {
    val detectedBrand = BrandHelper.detectBrand(packageName)

    // Any other detected value makes error() throw IllegalStateException, so construction fails.
    value = when (detectedBrand) {
      0 -> {
        "gmx"
      }

      2 -> {
        "mailcom"
      }

      1 -> {
        "webde"
      }
      else -> error("IAPFS not supported by app brand ${Brand.getAppBrandName(detectedBrand)}")
    }
  }
}
