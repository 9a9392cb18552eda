package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

/**
 * Triggered when something got broken inside the web service.
 */
class InternalServerError(message: String? = null) : FacadeRequestException(
    500,
    "Internal service error. Unpredictable state within the artefact.",
    message
)
