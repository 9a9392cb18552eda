package com.meltarix.portal.ads

import com.meltarix.portal.manager.MobsiManager

/**
 * The targeting of an ad request: the slot ([section], [categoryType], [tagId]), the user's
 * consent ([intTCF2ConsentStatus] 1 when any advertising purpose is opted out, the TCF [tcString]
 * and [acString]) and the profile data the account shares for advertising. [adTest] is the brand
 * key of the ad server. An ad-free user ([isAdFree]) gets no ad request at all.
 */
data class AdTargeting(
    val section: String?,
    val categoryType: String?,
    val isAdFree: Boolean,
    val mobsiUserId: String?,
    val advertisingId: String,
    val tagId: String?,
    val intTCF2ConsentStatus: Int,
    val adTest: String,
    val acString: String?,
    val tcString: String?,
    val zipcode: String?,
    val countryISO: String?,
    val gender: MobsiManager.Gender?,
    val birthdate: String?,
    val isAdMobEnabled: Boolean,
    val isCriteoEnabled: Boolean,
    val testgroupString: String?,
    val accountUuid: String?,
)
