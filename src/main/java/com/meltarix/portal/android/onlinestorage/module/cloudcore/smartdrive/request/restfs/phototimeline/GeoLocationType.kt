package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline

/**
 * The place level of a location found by the timeline's geo search.
 */
enum class GeoLocationType {
    COUNTRY,
    STATE,
    CITY,
    SUBURB,
    STREET
}
