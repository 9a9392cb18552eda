package com.meltarix.portal.android.database.room

/**
 * The databases the database module offers to the other modules.
 */
interface RoomDatabaseComponent {

    val mailDatabase: MailDatabase
}
