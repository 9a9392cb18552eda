package com.meltarix.portal.account.ottjump

import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Turns a request for a page into the result the screens show: the signed-in address, or why there is none.
 */
class OttJumpUrlProvider @Inject constructor(
    private val accountOttProvider: AccountOttProvider,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun getOttJumpResult(request: OttJumpRequest?): OttJumpResult = withContext(dispatcher) {
        if (request == null) {
            return@withContext OttJumpResult.NoAccount
        }
        try {
            OttJumpResult.Success(accountOttProvider.getOttJumpUrl(request.account, request.targetUrl))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            OttJumpResult.Error(e)
        }
    }
}
