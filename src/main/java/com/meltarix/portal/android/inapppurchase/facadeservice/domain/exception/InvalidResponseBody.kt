package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrTypeLabel

/**
 * Triggered when response received from web service its invalid.
 */
class InvalidResponseBody(message: String? = null) :
    FacadeException("Response body is invalid.", ErrTypeLabel.FACADE_LIST_EMPTY, message)
