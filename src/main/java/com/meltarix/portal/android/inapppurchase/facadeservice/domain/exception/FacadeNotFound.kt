package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

/**
 * Triggered when the requested campaign was not found.
 */
class FacadeNotFound(message: String? = null) : FacadeRequestException(
    404,
    """
        Not Found. Requested campaign (entry point) was not found for various reasons:
        - campaign not found in MaMMI
        - campaign document not found in Hippo
        - no offers left after filtering by sellable SKUs
    """,
    message
)
