package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity

/**
 * The pre-bidding ad unit the ad service last named for an account and ad category.
 */
@Entity(tableName = "account_pre_bidding_ad_unit", primaryKeys = ["accountUuid", "category"])
data class AccountPreBiddingAdUnitEntity(
    val accountUuid: String,
    val category: String,
    val preBiddingAdUnit: String
)
