package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrTypeLabel

/**
 * Exceptions for failed facade requests, keeping the response code.
 * More specific error information can be figured out by checking the inheriting or description information.
 */
sealed class FacadeRequestException(
    val code: Int,
    description: String,
    message: String? = null
) : FacadeException(description, ErrTypeLabel.RESPONSE_ERROR, message) {

    companion object {
        /**
         * Converts failed request code to right facade exception
         */
        fun fromCode(code: Int, message: String? = null): FacadeException {
            // Each mapped subclass carries the same code it was chosen for. Any other code becomes
            // UnknownError, which keeps the original value, so the caller never loses the response
            // code.
            return when (code) {
                400 -> InvalidParams(message)
                404 -> FacadeNotFound(message)
                406 -> InvalidLocale(message)
                500 -> InternalServerError(message)
                502 -> ExternalServiceError(message)
                else -> UnknownError(code, message)
            }
        }
    }
}
