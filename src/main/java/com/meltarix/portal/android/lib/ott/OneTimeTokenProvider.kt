package com.meltarix.portal.android.lib.ott

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gives the signed-in address of a page, off the main thread.
 */
class OneTimeTokenProvider(private val ottClient: OttClient) {

    @Throws(OttException::class)
    suspend fun provideOttUrlAsync(request: OttRequest): String = withContext(Dispatchers.IO) {
        ottClient.requestOttUrl(request)
    }
}
