/*
 * Maps a numeric account brand, and for some brands the country, to the brand string that
 * AdvertisementHelper passes as adTest.
 */
package com.meltarix.portal.helper

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object BrandDetector {

    /**
     * Brands 0 and 5 depend on the country, which is compared in lowercase, so brand 5 with "CH"
     * gives "gmxch". A null or unlisted brand gives "".
     */
    fun getAditionBrand(accountBrand: Int?, countryISO: String?): String {
        return if (accountBrand != null && accountBrand == 0 ||
            accountBrand != null && accountBrand == 5
        ) {
            val lowerCountryISO = countryISO?.lowercase()
            when (lowerCountryISO) {
                "at" -> "gmxat"
                "ch" -> "gmxch"
                else -> "gmx"
            }
        } else if (accountBrand != null && accountBrand == 1) {
            // WEB.DE
            "webde"
        } else if (accountBrand != null && accountBrand == 6) {
            // GMX INT
            "gmxint"
        } else if (accountBrand != null && accountBrand == 2) {
            // mail.com
            "mailcom"
        } else {
            ""
        }
    }
}
