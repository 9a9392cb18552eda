package com.meltarix.portal.ads

/**
 * What a banner slot shows: the network that fills it, and the probability in percent that it is
 * filled at all (from its [AdPlacement]).
 */
class AdConfiguration {
    var network: Network? = null
    var probability: Int = 0
}
