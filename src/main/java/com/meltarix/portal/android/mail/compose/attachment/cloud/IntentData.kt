/*
 * Holds the action and account details that the cloud file picker contract turns into launch
 * intent extras.
 */
package com.meltarix.portal.android.mail.compose.attachment.cloud

import android.accounts.Account

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class IntentData(
    val action: String,
    val accountUuid: String,
    val account: Account,
    val contextEndpoint: String
)
