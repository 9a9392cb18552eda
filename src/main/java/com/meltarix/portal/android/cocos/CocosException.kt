package com.meltarix.portal.android.cocos

/**
 * A configuration request failed: no connection, an error status (then [statusCode] is set) or an
 * answer that does not read as the requested document.
 */
class CocosException(
    message: String,
    cause: Throwable? = null,
    val statusCode: Int? = null,
) : Exception(message, cause)
