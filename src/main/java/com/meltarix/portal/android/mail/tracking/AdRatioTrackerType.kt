package com.meltarix.portal.android.mail.tracking

/**
 * The steps of an inbox ad request counted for the ad request ratio: the request to the ad
 * service, the start of loading a programmatic ad, its placeholder row and the loaded ad.
 */
enum class AdRatioTrackerType {
    SEND_SMADI_REQUEST,
    START_AD_LOADING,
    AD_PLACEHOLDER_CREATION,
    AD_LOADED,
}
