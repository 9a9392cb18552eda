package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

/**
 * Triggered when there is an invalid locale send to service.
 */
class InvalidLocale(message: String? = null) : FacadeRequestException(
    406,
    "Not Acceptable. The Accept-Language header is either invalid or missing.",
    message
)
