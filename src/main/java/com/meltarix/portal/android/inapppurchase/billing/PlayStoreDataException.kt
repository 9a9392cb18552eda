/*
 * Wraps Play Store connection or query failures, keeping the underlying exception as cause.
 */
package com.meltarix.portal.android.inapppurchase.billing

class PlayStoreDataException(
    message: String,
    cause: Throwable? = null,
) : Exception(message, cause)
