package com.meltarix.davsync

import android.accounts.Account
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.ContactsContract
import com.meltarix.davsync.syncservice.calendars.CalendarSyncService
import com.meltarix.davsync.syncservice.contacts.ContactsSyncService
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.SystemAccountManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBinder
import org.xmlpull.v1.XmlPullParser

/**
 * The device's side of the contact and calendar sync, which Robolectric lacks: the contacts and calendar providers (on
 * SQLite) and the system's sync manager, which binds the app's services and starts its sync adapters.
 */
object DeviceSync {

    /**
     * A new device for a test: the system's account manager, which asks the app's authenticator for tokens (the
     * account's tokens of [backend] cover the DAV scopes too), its contacts and calendar providers, and no sync adapter
     * of an earlier test's application (each sync service keeps one adapter per process).
     */
    fun newDevice(app: Application, backend: LocalBackend) {
        SystemAccountManager.bind()
        backend.scopes += listOf("carddav", "caldav").associateWith { it }
        shadowOf(app).grantPermissions("android.permission.ACCOUNT_MANAGER")
        Robolectric.setupContentProvider(DeviceProvider::class.java, ContactsContract.AUTHORITY)
        Robolectric.setupContentProvider(DeviceProvider::class.java, CalendarContract.AUTHORITY)
        for (service in listOf(ContactsSyncService::class.java, CalendarSyncService::class.java)) {
            service.getDeclaredField("syncAdapter").apply { isAccessible = true }.set(null, null)
        }
    }

    /**
     * Runs the app's sync adapter of [authority] for [account] as the system does: the manifest's service whose sync
     * adapter names the authority is bound and asked to start the sync (the app's own services it binds are the
     * manifest's too); answers the result the adapter reports.
     */
    fun sync(app: Application, account: Account, authority: String): SyncResult {
        val config = Intent("com.meltarix.action.AUTHORITY_CONFIG").setPackage(app.packageName)
        val configService = service(app, app.packageManager.resolveService(config, 0)!!.serviceInfo.name, config)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(config, ComponentName(app, configService.javaClass), configService.onBind(config))
        val intent = Intent("android.content.SyncAdapter").setPackage(app.packageName)
        val adapter = app.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA).map { it.serviceInfo }.single { info ->
            val xml = app.resources.getXml(info.metaData.getInt("android.content.SyncAdapter"))
            while (xml.next() != XmlPullParser.START_TAG) continue
            xml.getAttributeValue("http://schemas.android.com/apk/res/android", "contentAuthority") == authority
        }
        var result: SyncResult? = null
        val syncContext = object : ISyncContext.Stub() {
            override fun sendHeartbeat() = Unit
            override fun onFinished(syncResult: SyncResult) { result = syncResult }
        }
        ShadowBinder.setCallingUid(Process.SYSTEM_UID)
        try {
            ISyncAdapter.Stub.asInterface(service(app, adapter.name, intent).onBind(intent)).startSync(syncContext, authority, account, Bundle())
        } finally {
            ShadowBinder.setCallingUid(Process.myUid())
        }
        LocalBackend.waitFor { result != null }
        return result ?: throw AssertionError("The sync of $authority didn't finish")
    }

    @Suppress("UNCHECKED_CAST")
    private fun service(app: Application, name: String, intent: Intent): Service =
        Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create().get()

    /** The rows of [uri] with the values of [columns], by id. */
    fun rows(app: Application, uri: Uri, vararg columns: String, selection: String? = null): List<List<String?>> =
        app.contentResolver.query(uri, columns, selection, null, "_id")!!.use { c ->
            generateSequence { if (c.moveToNext()) columns.indices.map { c.getString(it) } else null }.toList()
        }
}

/**
 * A contacts or calendar provider on SQLite: a table per first path segment with the provider's columns that the sync
 * uses; rows are selected, inserted, updated and deleted by table and id. The sync state is kept once per account.
 */
class DeviceProvider : ContentProvider() {
    private val db = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        // the provider's numeric columns, so that selection arguments (always text) compare as numbers
        val integers = setOf("calendar_id", "event_id", "raw_contact_id", "dirty", "deleted", "lastSynced", "original_id", "originalInstanceTime",
            "dtstart", "dtend", "allDay", "minutes", "method", "is_primary", "is_super_primary", "data_version", "aggregation_mode")
        val zeroByDefault = setOf("dirty", "deleted", "lastSynced", "data_version")
        fun table(name: String, vararg columns: String) = db.execSQL("create table $name (_id integer primary key autoincrement, " +
            columns.joinToString { it + (if (it in integers) " integer" else "") + (if (it in zeroByDefault) " default 0" else "") } + ")")
        table("calendars", Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE, Calendars._SYNC_ID, Calendars.NAME, Calendars.CALENDAR_DISPLAY_NAME, Calendars.CALENDAR_COLOR, Calendars.CALENDAR_ACCESS_LEVEL,
            Calendars.OWNER_ACCOUNT, Calendars.CAL_SYNC1, Calendars.CAL_SYNC2, Calendars.SYNC_EVENTS, Calendars.VISIBLE, Calendars.ALLOWED_REMINDERS, Calendars.MAX_REMINDERS)
        table("events", Events.CALENDAR_ID, Events._SYNC_ID, Events.SYNC_DATA1, Events.SYNC_DATA2, Events.DIRTY, Events.DELETED, "lastSynced", Events.ORIGINAL_ID, Events.ORIGINAL_SYNC_ID,
            Events.ORIGINAL_INSTANCE_TIME, Events.UID_2445, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND, Events.DURATION, Events.ALL_DAY,
            Events.EVENT_TIMEZONE, Events.RRULE, Events.STATUS, Events.ACCESS_LEVEL, Events.AVAILABILITY, Events.ORGANIZER, Events.IS_ORGANIZER, Events.HAS_ALARM, Events.HAS_ATTENDEE_DATA)
        table("reminders", "event_id", "minutes", "method")
        table("attendees", "event_id", "attendeeEmail", "attendeeName", "attendeeStatus")
        table("raw_contacts", "account_name", "account_type", "sourceid", "sync1", "sync2", "sync3", "sync4", "dirty", "deleted", "aggregation_mode")
        table("data", "raw_contact_id", "mimetype", "is_primary", "is_super_primary", "data_version", "group_sourceid",
            *(1..15).map { "data$it" }.toTypedArray(), "data_sync1", "data_sync2", "data_sync3", "data_sync4")
        db.execSQL("create table syncstate (_id integer primary key autoincrement, account_name, account_type, data, unique (account_name, account_type))")
        // as on a phone, a raw contact's data rows and an event's reminders and attendees go with it
        db.execSQL("create trigger raw_contact_deleted after delete on raw_contacts begin delete from data where raw_contact_id = old._id; end")
        db.execSQL("create trigger event_deleted after delete on events begin delete from reminders where event_id = old._id; " +
            "delete from attendees where event_id = old._id; end")
        return true
    }

    private fun where(uri: Uri, selection: String?) =
        if (uri.pathSegments.size > 1) "_id = ${ContentUris.parseId(uri)}" + (selection?.let { " and ($it)" } ?: "") else selection

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        db.query(uri.pathSegments[0], projection, where(uri, selection), args, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(
        Uri.parse("content://${uri.authority}/${uri.pathSegments[0]}"),
        db.insertWithOnConflict(uri.pathSegments[0], null, values, SQLiteDatabase.CONFLICT_REPLACE),
    )

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update(uri.pathSegments[0], values, where(uri, selection), args)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(uri.pathSegments[0], where(uri, selection), args)

    override fun getType(uri: Uri): String? = null
}
