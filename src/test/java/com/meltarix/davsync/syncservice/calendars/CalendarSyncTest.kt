package com.meltarix.davsync.syncservice.calendars

import android.accounts.Account
import android.content.ContentProvider
import android.content.ContentProviderClient
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CalendarContract.AUTHORITY
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.meltarix.davsync.davclient.okhttp.DefaultExecutor
import com.meltarix.davsync.syncframework.contracts.calendars.CalendarCollection
import com.meltarix.davsync.syncframework.model.ChangeSet
import com.meltarix.davsync.syncframework.model.Directory
import com.meltarix.davsync.syncservice.caldav.CalDavSource
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The calendar sync between a local CalDAV server and a calendar provider on SQLite, the way SyncAdapter runs its two
 * passes: server events land in the provider (with alarms and attendees), changed and removed ones follow, and events
 * made or deleted on the device reach the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CalendarSyncTest {
    private val account = Account("anna@example.org", "de.web.mobile.android.mail")
    private lateinit var server: HttpServer
    private lateinit var client: ContentProviderClient
    private val resources = linkedMapOf<String, Pair<String, String>>() // name -> (etag, iCalendar)
    private val writes = mutableListOf<String>()

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/caldav/") { exchange ->
            val path = exchange.requestURI.path
            val name = path.removePrefix("/caldav/work/")
            val (status, type, body) = when {
                exchange.requestMethod == "PROPFIND" && path == "/caldav/" -> Triple(207, "application/xml",
                    multistatus("<d:response><d:href>/caldav/</d:href><d:propstat><d:prop><d:resourcetype/></d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>" +
                        "<d:response><d:href>/caldav/work/</d:href><d:propstat><d:prop><d:displayname>Work</d:displayname>" +
                        "<cs:getctag>${resources.values.joinToString { it.first }}</cs:getctag></d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"))
                exchange.requestMethod == "PROPFIND" -> Triple(207, "application/xml", multistatus(resources.entries.joinToString("") { (n, r) ->
                    "<d:response><d:href>/caldav/work/$n</d:href><d:propstat><d:prop><d:getetag>${r.first}</d:getetag></d:prop>" +
                        "<d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"
                }))
                exchange.requestMethod == "GET" -> Triple(200, "text/calendar", resources.getValue(name).second)
                exchange.requestMethod == "PUT" -> {
                    writes += "PUT $name ${exchange.requestHeaders.getFirst("If-None-Match") ?: exchange.requestHeaders.getFirst("If-Match")}"
                    resources[name] = "\"new\"" to exchange.requestBody.readBytes().decodeToString()
                    exchange.responseHeaders.add("ETag", "\"new\"")
                    Triple(201, "text/plain", "")
                }
                else -> {
                    writes += "DELETE $name ${exchange.requestHeaders.getFirst("If-Match")}"
                    resources.remove(name)
                    Triple(204, "text/plain", "")
                }
            }
            exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        Robolectric.setupContentProvider(FakeCalendarProvider::class.java, AUTHORITY)
        client = RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient(AUTHORITY)!!
    }

    @After
    fun stop() {
        client.close()
        server.stop(0)
    }

    private fun multistatus(responses: String) =
        """<?xml version="1.0" encoding="utf-8"?><d:multistatus xmlns:d="DAV:" xmlns:cs="http://calendarserver.org/ns/">$responses</d:multistatus>"""

    private fun event(uid: String, summary: String, extra: String = "") =
        "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:test\r\nBEGIN:VEVENT\r\nUID:$uid\r\nDTSTAMP:20261201T000000Z\r\n" +
            "DTSTART:20261216T090000Z\r\nDURATION:PT30M\r\nSUMMARY:$summary\r\n$extra" + "END:VEVENT\r\nEND:VCALENDAR\r\n"

    /** Both passes of one sync run, as SyncAdapter does them (without the token and the config service). */
    private fun sync() {
        val home = URI.create("http://127.0.0.1:${server.address.port}/caldav/")
        val calDav = CalDavSource(account, DefaultExecutor(OkHttpClient(), home), home)
        val device = AndroidCalendarSource(client, account)
        device.prepare(RuntimeEnvironment.getApplication(), null, null, null)
        val deviceDir = device.directory(null)
        apply(calDav.changeSet(deviceDir, null), deviceDir)
        device.commit()
        val serverDir = calDav.directory(null)
        apply(device.changeSet(serverDir, null), serverDir)
        device.commit()
    }

    private fun apply(changeSet: ChangeSet<CalendarCollection>, dir: Directory<CalendarCollection>) {
        val transactions = dir.transactions(changeSet.treeTransformation())
        while (transactions.hasNext()) transactions.next().commit()
    }

    private fun rows(uri: Uri, vararg columns: String): List<List<String?>> =
        client.query(uri, columns, null, null, "_id")!!.use { c -> generateSequence { if (c.moveToNext()) columns.indices.map { c.getString(it) } else null }.toList() }

    @Test
    fun aServerEventLandsInTheCalendarProvider() {
        resources["a.ics"] = "\"1\"" to event("uid-a", "Standup",
            "LOCATION:Room 1\r\nATTENDEE;CN=Bob;PARTSTAT=ACCEPTED:mailto:bob@example.org\r\nBEGIN:VALARM\r\nACTION:DISPLAY\r\nDESCRIPTION:x\r\nTRIGGER:-PT15M\r\nEND:VALARM\r\n")
        sync()

        assertEquals(listOf(listOf("http://127.0.0.1:${server.address.port}/caldav/work/", "Work", "anna@example.org", "\"1\"")),
            rows(Calendars.CONTENT_URI, Calendars._SYNC_ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.OWNER_ACCOUNT, Calendars.CAL_SYNC1))
        val events = rows(Events.CONTENT_URI, Events._ID, Events.TITLE, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND, Events.UID_2445, Events.SYNC_DATA1)
        assertEquals(listOf(listOf("1", "Standup", "Room 1", "1797411600000", "1797413400000", "uid-a", "\"1\"")), events)
        assertEquals(listOf(listOf("1", "15", Reminders.METHOD_ALERT.toString())), rows(Reminders.CONTENT_URI, Reminders.EVENT_ID, Reminders.MINUTES, Reminders.METHOD))
        assertEquals(listOf(listOf("1", "bob@example.org", "Bob", Attendees.ATTENDEE_STATUS_ACCEPTED.toString())),
            rows(Attendees.CONTENT_URI, Attendees.EVENT_ID, Attendees.ATTENDEE_EMAIL, Attendees.ATTENDEE_NAME, Attendees.ATTENDEE_STATUS))
        assertEquals("nothing goes back to the server", emptyList<String>(), writes)
    }

    @Test
    fun changedAndRemovedServerEventsFollowOnTheDevice() {
        resources["a.ics"] = "\"1\"" to event("uid-a", "Standup")
        resources["b.ics"] = "\"1\"" to event("uid-b", "Lunch")
        sync()
        resources["a.ics"] = "\"2\"" to event("uid-a", "Standup moved")
        resources.remove("b.ics")
        sync()

        assertEquals(listOf(listOf("Standup moved", "\"2\"")), rows(Events.CONTENT_URI, Events.TITLE, Events.SYNC_DATA1))
    }

    @Test
    fun eventsMadeChangedOrDeletedOnTheDeviceReachTheServer() {
        resources["a.ics"] = "\"1\"" to event("uid-a", "Standup")
        resources["b.ics"] = "\"1\"" to event("uid-b", "Lunch")
        sync()
        val calendarId = rows(Calendars.CONTENT_URI, Calendars._ID)[0][0]!!.toLong()
        client.insert(Events.CONTENT_URI, ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId); put(Events.TITLE, "Dentist"); put(Events.DTSTART, 1797411600000L)
            put(Events.DTEND, 1797415200000L); put(Events.EVENT_TIMEZONE, "Europe/Berlin"); put(Events.DIRTY, 1)
        })
        client.update(Events.CONTENT_URI, ContentValues().apply { put(Events.DELETED, 1); put(Events.DIRTY, 1) }, "${Events.UID_2445} = ?", arrayOf("uid-a"))
        client.update(Events.CONTENT_URI, ContentValues().apply { put(Events.TITLE, "Late lunch"); put(Events.DIRTY, 1) }, "${Events.UID_2445} = ?", arrayOf("uid-b"))
        sync()

        val uid = rows(Events.CONTENT_URI, Events.UID_2445).map { it[0]!! }.single { it != "uid-b" }
        assertEquals(listOf("PUT $uid.ics *", "PUT b.ics \"1\"", "DELETE a.ics \"1\""), writes)
        assertTrue(resources.getValue("$uid.ics").second.contains("SUMMARY:Dentist"))
        assertTrue(resources.getValue("$uid.ics").second.contains("DTSTART;TZID=/Europe/Berlin:20261216T100000"))
        assertTrue(resources.getValue("b.ics").second.contains("SUMMARY:Late lunch"))
        val base = "http://127.0.0.1:${server.address.port}/caldav/work/"
        assertEquals("the new and the changed event are synced, the deleted one is gone",
            listOf(listOf("Late lunch", "${base}b.ics", "\"new\"", "0"), listOf("Dentist", "$base$uid.ics", "\"new\"", "0")),
            rows(Events.CONTENT_URI, Events.TITLE, Events.SYNC_DATA2, Events.SYNC_DATA1, Events.DIRTY))
    }
}

/** The calendar provider's four tables on SQLite: rows are selected, inserted, updated and deleted by table and id. */
class FakeCalendarProvider : ContentProvider() {
    private val db = SQLiteDatabase.create(null)

    override fun onCreate(): Boolean {
        // the provider's numeric columns, so that selection arguments (always text) compare as numbers
        val integers = setOf(Events.CALENDAR_ID, Reminders.EVENT_ID, Events.DIRTY, Events.DELETED, "lastSynced", Events.ORIGINAL_ID,
            Events.ORIGINAL_INSTANCE_TIME, Events.DTSTART, Events.DTEND, Events.ALL_DAY, Reminders.MINUTES, Reminders.METHOD)
        val zeroByDefault = setOf(Events.DIRTY, Events.DELETED, "lastSynced")
        fun table(name: String, vararg columns: String) = db.execSQL("create table $name (_id integer primary key autoincrement, " +
            columns.joinToString { it + (if (it in integers) " integer" else "") + (if (it in zeroByDefault) " default 0" else "") } + ")")
        table("calendars", Calendars.ACCOUNT_NAME, Calendars.ACCOUNT_TYPE, Calendars._SYNC_ID, Calendars.NAME, Calendars.CALENDAR_DISPLAY_NAME,
            Calendars.CALENDAR_COLOR, Calendars.CALENDAR_ACCESS_LEVEL, Calendars.OWNER_ACCOUNT, Calendars.CAL_SYNC1, Calendars.CAL_SYNC2,
            Calendars.SYNC_EVENTS, Calendars.VISIBLE, Calendars.ALLOWED_REMINDERS, Calendars.MAX_REMINDERS)
        table("events", Events.CALENDAR_ID, Events._SYNC_ID, Events.SYNC_DATA1, Events.SYNC_DATA2, Events.DIRTY,
            Events.DELETED, "lastSynced", Events.ORIGINAL_ID, Events.ORIGINAL_SYNC_ID, Events.ORIGINAL_INSTANCE_TIME,
            Events.UID_2445, Events.TITLE, Events.DESCRIPTION, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND, Events.DURATION, Events.ALL_DAY,
            Events.EVENT_TIMEZONE, Events.RRULE, Events.STATUS, Events.ACCESS_LEVEL, Events.AVAILABILITY, Events.ORGANIZER, Events.IS_ORGANIZER,
            Events.HAS_ALARM, Events.HAS_ATTENDEE_DATA)
        table("reminders", Reminders.EVENT_ID, Reminders.MINUTES, Reminders.METHOD)
        table("attendees", Attendees.EVENT_ID, Attendees.ATTENDEE_EMAIL, Attendees.ATTENDEE_NAME, Attendees.ATTENDEE_STATUS)
        return true
    }

    private fun where(uri: Uri, selection: String?) =
        if (uri.pathSegments.size > 1) "_id = ${ContentUris.parseId(uri)}" + (selection?.let { " and ($it)" } ?: "") else selection

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        db.query(uri.pathSegments[0], projection, where(uri, selection), args, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri =
        ContentUris.withAppendedId(Uri.parse("content://$AUTHORITY/${uri.pathSegments[0]}"), db.insertOrThrow(uri.pathSegments[0], null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) =
        db.update(uri.pathSegments[0], values, where(uri, selection), args)

    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = db.delete(uri.pathSegments[0], where(uri, selection), args)

    override fun getType(uri: Uri): String? = null
}
