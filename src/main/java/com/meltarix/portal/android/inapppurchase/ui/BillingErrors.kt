package com.meltarix.portal.android.inapppurchase.ui

import com.android.billingclient.api.BillingResult

/**
 * A failed purchase as it is reported with tracking: the store's response code and its message.
 */
internal fun getReadableError(billingResult: BillingResult): String =
    "${billingResult.responseCode}:${billingResult.debugMessage}"
