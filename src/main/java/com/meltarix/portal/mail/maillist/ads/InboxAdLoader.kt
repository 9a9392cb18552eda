/*
 * Contract for inbox ad loaders: start and preload loads, query per-uuid loading or ready state,
 * observe finished loads as a Flow, clean up.
 */
package com.meltarix.portal.mail.maillist.ads

import kotlinx.coroutines.flow.Flow

internal interface InboxAdLoader {

    fun loadAd(
        properties: PibaAdProperties,
        inboxAdClickTracker: InboxAdClickTracker? = null,
    )

    fun preloadAds(accountId: Long)

    fun isLoadingAd(uuid: String): Boolean
    fun isAdReady(uuid: String, adUnitId: String): Boolean

    fun subscribe(): Flow<AdLoadFinished>

    fun cleanUp()
}
