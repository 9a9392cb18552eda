package com.meltarix.portal.ads

/**
 * An ad network that fills a banner placement. [adHeight] is the height in pixels of the banner it
 * shows, 0 while it shows none; the list keeps that much room below its last row.
 */
abstract class Network {
    var adHeight: Int = 0
        protected set
}
