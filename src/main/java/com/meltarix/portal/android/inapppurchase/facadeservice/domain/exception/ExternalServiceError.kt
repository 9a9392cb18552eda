package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

/**
 * Triggered when a request to an external service could not be performed.
 */
class ExternalServiceError(message: String? = null) : FacadeRequestException(
    502,
    "A request to an external service could not be performed.",
    message
)
