/*
 * Failure carrying request name and code, e.g. message fetch_404.
 */
package com.meltarix.portal.core.restmail.sync

class ResponseCodeException(requestName: String, responseCode: Int) : Exception("${requestName}_$responseCode")
