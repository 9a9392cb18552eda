package com.meltarix.portal.android.database.room.dao

import com.meltarix.portal.android.database.room.entities.AccountPreBiddingAdUnitEntity

abstract class AccountPreBiddingAdUnitDao {

    abstract fun getPreBiddingAdUnitByAccountUuidAndCategory(accountUuid: String, category: String): String?

    /**
     * Replaces the ad unit stored for the same account and category.
     */
    abstract fun insertBlocking(entity: AccountPreBiddingAdUnitEntity)
}
