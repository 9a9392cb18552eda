package com.meltarix.portal.ads

/**
 * An ad slot as the ad configuration describes it: where it is and the probability in percent
 * (0 to 100) that an ad is requested for it at all.
 */
data class AdPlacement(
    val location: AdPlacementLocation,
    val probability: Int,
)
