package com.meltarix.portal.ads

import javax.inject.Inject

/**
 * Turns an [AdTargeting] into the key-value profile that ad requests carry (as custom targeting of
 * a programmatic request, or as profile parameters of the inbox ad request), together with the
 * device facts. Values that are not known are left out.
 */
class AditionTargetingProvider @Inject constructor(
    private val deviceTargetingHelper: DeviceTargetingHelper,
    private val applicationHelper: ApplicationHelper,
) {

    fun provideAditionTargetingMap(adTargeting: AdTargeting): Map<String, String> = buildMap {
        putIfKnown("section", adTargeting.section)
        putIfKnown("category", adTargeting.categoryType)
        putIfKnown("tagid", adTargeting.tagId)
        putIfKnown("uid", adTargeting.mobsiUserId)
        put("idfa", adTargeting.advertisingId)
        put("tcf2", adTargeting.intTCF2ConsentStatus.toString())
        put("brand", adTargeting.adTest)
        putIfKnown("zip", adTargeting.zipcode)
        putIfKnown("country", adTargeting.countryISO)
        putIfKnown("gender", adTargeting.gender?.shortForm)
        putIfKnown("birthdate", adTargeting.birthdate)
        putIfKnown("testgroup", adTargeting.testgroupString)
        put("device", deviceTargetingHelper.deviceClass)
        put("orientation", deviceTargetingHelper.orientation)
        put("network", deviceTargetingHelper.smadi2NetworkType)
        put("appversion", applicationHelper.generateVersionCodeString(APP_VERSION_NAME))
    }

    private fun MutableMap<String, String>.putIfKnown(key: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            put(key, value)
        }
    }

    private companion object {
        /** The version name the other version codes of the app are made from. */
        const val APP_VERSION_NAME = "7.60.1"
    }
}
