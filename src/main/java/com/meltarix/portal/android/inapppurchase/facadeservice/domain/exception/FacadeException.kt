package com.meltarix.portal.android.inapppurchase.facadeservice.domain.exception

import com.meltarix.portal.android.inapppurchase.tracking.facade.ErrTypeLabel

/**
 * Generic exceptions that can be thrown during the use of library.
 * More specific error information can be figured out by checking the inheriting or description information.
 */
sealed class FacadeException(
    val description: String,
    val trackErrLabel: ErrTypeLabel,
    message: String? = null
) : Exception(message ?: description)
