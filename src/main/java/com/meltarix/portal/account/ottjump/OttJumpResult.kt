package com.meltarix.portal.account.ottjump

/**
 * The outcome of asking for a signed-in web page through a one-time token (OTT).
 */
sealed class OttJumpResult {
    data class Success(val url: String) : OttJumpResult()
    object NoAccount : OttJumpResult()
    data class Error(val cause: Throwable) : OttJumpResult()
}
