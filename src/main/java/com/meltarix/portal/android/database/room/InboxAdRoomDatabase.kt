package com.meltarix.portal.android.database.room

import androidx.room.RoomDatabase
import com.meltarix.portal.android.database.room.dao.AccountPreBiddingAdUnitDao
import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.database.room.dao.InboxAdImageDao

/**
 * The inbox ads of the ad service, their images and the accounts' pre-bidding ad units. Room's
 * generated InboxAdRoomDatabase_Impl provides the DAOs.
 */
abstract class InboxAdRoomDatabase : RoomDatabase() {

    abstract fun inboxAdDao(): InboxAdDao

    abstract fun inboxAdImageDao(): InboxAdImageDao

    abstract fun accountPreBiddingAdUnitDao(): AccountPreBiddingAdUnitDao
}
