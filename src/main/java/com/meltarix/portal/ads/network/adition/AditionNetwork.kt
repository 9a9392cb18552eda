package com.meltarix.portal.ads.network.adition

import com.meltarix.portal.ads.Network

/**
 * The ad server's own banner network. It needs nothing from the component (its inject method sets
 * no field), and no banner screen asks it for an ad yet.
 */
class AditionNetwork : Network()
