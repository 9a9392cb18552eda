package com.meltarix.portal.cloud

import android.accounts.Account

/**
 * What the cloud screens need to act for a mail account: its uuid, its system account and the
 * endpoint of its mobile context.
 */
data class SmartDriveCredentials(
    val accountId: String,
    val androidAccount: Account,
    val contextEndpoint: String?
)
