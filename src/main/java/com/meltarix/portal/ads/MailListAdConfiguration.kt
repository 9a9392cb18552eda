/*
 * Pairs the ad placement location with whether inbox ads are included.
 */
package com.meltarix.portal.ads

data class MailListAdConfiguration(val adPlacementLocation: AdPlacementLocation, val containsInboxAds: Boolean)
