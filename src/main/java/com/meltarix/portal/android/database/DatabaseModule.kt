/*
 * Builds one Dagger room database component from a context and adapter, keeps it in a single
 * process-wide field, and returns it through two getters with different types. The setter can
 * replace the stored component with any other instance. Either init or the setter must run before
 * a getter is called.
 */
package com.meltarix.portal.android.database

import android.content.Context

import com.meltarix.portal.android.database.room.DaggerRoomDatabaseInjectionComponent
import com.meltarix.portal.android.database.room.InboxAdDatabaseInjectionModule
import com.meltarix.portal.android.database.room.MailDatabaseInjectionModule
import com.meltarix.portal.android.database.room.RoomDatabaseComponent
import com.meltarix.portal.android.database.room.RoomDatabaseInjectionComponent

/**
 * Dependency injection manager object class for database components.
 */
object DatabaseModule {

    /**
     * Stays unset until init or the setter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roomDatabaseComponent: RoomDatabaseInjectionComponent

    @JvmStatic
    fun init(context: Context, databaseModuleAdapter: DatabaseModuleAdapter) {
        // Every call builds a new component and replaces the old one. Only the mail module
        // receives the context and adapter.
        roomDatabaseComponent = DaggerRoomDatabaseInjectionComponent.builder()
                .mailDatabaseInjectionModule(MailDatabaseInjectionModule(context, databaseModuleAdapter))
                .inboxAdDatabaseInjectionModule(InboxAdDatabaseInjectionModule())
                .build()
    }

    /**
     * Returns the same object as the injection getter, but typed as the narrower
     * RoomDatabaseComponent.
     */
    @JvmStatic
    fun getRoomDatabaseComponent(): RoomDatabaseComponent = roomDatabaseComponent

    @JvmStatic
    fun getRoomDatabaseInjectionComponent(): RoomDatabaseInjectionComponent = roomDatabaseComponent

    @JvmStatic
    fun setRoomDatabaseInjectionComponent(roomDatabaseComponent: RoomDatabaseInjectionComponent) {
        this.roomDatabaseComponent = roomDatabaseComponent
    }
}
