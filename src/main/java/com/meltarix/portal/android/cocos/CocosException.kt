package com.meltarix.portal.android.cocos

/**
 * A configuration request that gave no usable document: no answer, an error status or an unreadable body.
 */
class CocosException(message: String, cause: Throwable? = null) : Exception(message, cause)
