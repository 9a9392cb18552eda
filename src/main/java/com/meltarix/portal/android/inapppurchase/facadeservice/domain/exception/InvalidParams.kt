package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

/**
 * Invalid parameters. Validation failed for one of the requesting parameters.
 */
class InvalidParams(message: String? = null) : FacadeRequestException(
    400,
    "Invalid parameters. Validation failed for one of the requesting parameters.",
    message
)
