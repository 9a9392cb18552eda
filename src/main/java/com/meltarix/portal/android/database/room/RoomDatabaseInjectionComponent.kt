package com.meltarix.portal.android.database.room

import dagger.Component
import javax.inject.Singleton

/**
 * Holds one mail database and one inbox ad database for the whole app.
 */
@Singleton
@Component(modules = [MailDatabaseInjectionModule::class, InboxAdDatabaseInjectionModule::class])
interface RoomDatabaseInjectionComponent : RoomDatabaseComponent {

    val inboxAdDatabase: InboxAdRoomDatabase
}
