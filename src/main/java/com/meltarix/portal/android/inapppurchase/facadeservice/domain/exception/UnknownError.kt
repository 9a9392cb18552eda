package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

/**
 * Fallback in case of any another unknown/invalid error code.
 */
class UnknownError(code: Int, message: String? = null) :
    FacadeRequestException(code, "Unknown error", message)
