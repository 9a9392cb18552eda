/*
 * Immutable bundle of the account, entry point, product and optional campaign and variant for an
 * in-app purchase launch.
 */
package com.meltarix.portal.ui.inapppurchase

import com.meltarix.portal.account.Account

data class IapIntentData(
    val account: Account,
    val entrypoint: String,
    val activeProductId: String,
    val campaign: String?,
    val variant: String?
)
