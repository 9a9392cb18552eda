/*
 * Runs the calendar sync end to end: each test seeds the CalDAV data through dav, syncs, then
 * compares provider rows and the PUT and DELETE requests collected by writes(). tearDown closes
 * the backend, which frees its port lock and resets WorkManager and the default EventBus for the
 * next test.
 */
package com.meltarix.davsync.syncservice.calendars

import android.Manifest
import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract.AUTHORITY
import android.provider.CalendarContract.Attendees
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import com.meltarix.davsync.DeviceSync
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.SystemAccountManager
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The calendar sync's rules, the app's adapter run as the system runs it against the stand-in's CalDAV server: server
 * events land in the provider with their alarms and attendees, changed and removed ones follow, and events made,
 * changed or deleted on the device reach the server, each write conditional on the ETag it was read with.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SystemAccountManager::class])
class CalendarSyncTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * The backend's CalDAV data, which tests change directly with put, remove and items, bypassing
     * the app.
     */
    private val dav = backend.standIn.dav
    private lateinit var account: Account

    @Before
    fun setUp() {
        DeviceSync.newDevice(app, backend)
        account = backend.storeAccount(app, EMAIL).getAndroidAccount(app)
        ContentResolver.setIsSyncable(account, AUTHORITY, 1)
        ContentResolver.setSyncAutomatically(account, AUTHORITY, true)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    @After
    fun tearDown() = backend.close()

    /**
     * Builds a one-event calendar with CRLF line ends, starting 2026-12-16 09:00 UTC for 30
     * minutes; extra lines go just before END:VEVENT, so each must end with \r\n.
     */
    private fun event(uid: String, summary: String, extra: String = "") =
        "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:test\r\nBEGIN:VEVENT\r\nUID:$uid\r\nDTSTAMP:20261201T000000Z\r\n" +
            "DTSTART:20261216T090000Z\r\nDURATION:PT30M\r\nSUMMARY:$summary\r\n$extra" + "END:VEVENT\r\nEND:VCALENDAR\r\n"

    private fun sync() {
        val result = DeviceSync.sync(app, account, AUTHORITY)
        assertFalse(result.toDebugString(), result.hasError())
    }

    /**
     * Each row is a list of nullable strings in the order of the columns; numbers come back as
     * text, e.g. "1" for an id.
     */
    private fun rows(uri: Uri, vararg columns: String) = DeviceSync.rows(app, uri, *columns)

    /** The server writes: method, resource and the ETag condition. */
    private fun writes() = backend.callsTo("/davsync/caldav/").filter { it.method == "PUT" || it.method == "DELETE" }.map { call ->
        val condition = call.headers.entries.firstOrNull { it.key.equals("If-None-Match", true) || it.key.equals("If-Match", true) }?.value
        "${call.method} ${call.path.substringAfterLast('/')} $condition"
    }

    @Test
    fun aServerEventLandsInTheCalendarProvider() {
        dav.put(EMAIL, "calendars/Work/a.ics", event("uid-a", "Standup",
            "LOCATION:Room 1\r\nATTENDEE;CN=Bob;PARTSTAT=ACCEPTED:mailto:bob@example.org\r\nBEGIN:VALARM\r\nACTION:DISPLAY\r\nDESCRIPTION:x\r\nTRIGGER:-PT15M\r\nEND:VALARM\r\n"))
        sync()

        // _SYNC_ID holds the collection's full URL, the display name comes from the collection
        // name, the owner is the account's address and CAL_SYNC1 holds the ctag.
        val calendar = rows(Calendars.CONTENT_URI, Calendars._SYNC_ID, Calendars.CALENDAR_DISPLAY_NAME, Calendars.OWNER_ACCOUNT, Calendars.CAL_SYNC1).single()
        assertEquals(listOf(backend.url("/davsync/caldav/calendars/Work/"), "Work", EMAIL), calendar.take(3))
        assertTrue("the calendar's ctag is kept", calendar[3]!!.isNotEmpty())
        val events = rows(Events.CONTENT_URI, Events._ID, Events.TITLE, Events.EVENT_LOCATION, Events.DTSTART, Events.DTEND, Events.UID_2445)
        // DTSTART 20261216T090000Z is 1797411600000 ms; DURATION PT30M adds 1800000 ms, so DTEND
        // is 1797413400000 although the source has no DTEND.
        assertEquals(listOf(listOf("1", "Standup", "Room 1", "1797411600000", "1797413400000", "uid-a")), events)
        // TRIGGER:-PT15M becomes a 15-minute alert reminder on event 1.
        assertEquals(listOf(listOf("1", "15", Reminders.METHOD_ALERT.toString())), rows(Reminders.CONTENT_URI, Reminders.EVENT_ID, Reminders.MINUTES, Reminders.METHOD))
        // The mailto: prefix is stripped, CN gives the name and PARTSTAT=ACCEPTED maps to the
        // accepted status.
        assertEquals(listOf(listOf("1", "bob@example.org", "Bob", Attendees.ATTENDEE_STATUS_ACCEPTED.toString())),
            rows(Attendees.CONTENT_URI, Attendees.EVENT_ID, Attendees.ATTENDEE_EMAIL, Attendees.ATTENDEE_NAME, Attendees.ATTENDEE_STATUS))
        assertEquals("nothing goes back to the server", emptyList<String>(), writes())
    }

    @Test
    fun changedAndRemovedServerEventsFollowOnTheDevice() {
        dav.put(EMAIL, "calendars/Work/a.ics", event("uid-a", "Standup"))
        dav.put(EMAIL, "calendars/Work/b.ics", event("uid-b", "Lunch"))
        sync()
        dav.put(EMAIL, "calendars/Work/a.ics", event("uid-a", "Standup moved"))
        dav.remove(EMAIL, "calendars/Work/b.ics")
        sync()

        assertEquals(listOf(listOf("Standup moved")), rows(Events.CONTENT_URI, Events.TITLE))
    }

    @Test
    fun eventsMadeChangedOrDeletedOnTheDeviceReachTheServer() {
        dav.put(EMAIL, "calendars/Work/a.ics", event("uid-a", "Standup"))
        dav.put(EMAIL, "calendars/Work/b.ics", event("uid-b", "Lunch"))
        sync()
        // ETags the first sync stored in SYNC_DATA1, keyed by UID, read before the local edits so
        // that the write conditions can be checked.
        val etags = rows(Events.CONTENT_URI, Events.UID_2445, Events.SYNC_DATA1).associate { it[0] to it[1] }
        val calendarId = rows(Calendars.CONTENT_URI, Calendars._ID)[0][0]!!.toLong()
        // A row with no UID or sync data and DIRTY=1 is a new local event to upload; 1797411600000
        // is 09:00 UTC, which is 10:00 in Berlin in December, and the end is one hour later.
        app.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
            put(Events.CALENDAR_ID, calendarId); put(Events.TITLE, "Dentist"); put(Events.DTSTART, 1797411600000L)
            put(Events.DTEND, 1797415200000L); put(Events.EVENT_TIMEZONE, "Europe/Berlin"); put(Events.DIRTY, 1)
        })
        // Sets DELETED and DIRTY instead of removing the row, so the adapter still finds it and
        // can send the DELETE.
        app.contentResolver.update(Events.CONTENT_URI, ContentValues().apply { put(Events.DELETED, 1); put(Events.DIRTY, 1) }, "${Events.UID_2445} = ?", arrayOf("uid-a"))
        app.contentResolver.update(Events.CONTENT_URI, ContentValues().apply { put(Events.TITLE, "Late lunch"); put(Events.DIRTY, 1) }, "${Events.UID_2445} = ?", arrayOf("uid-b"))
        sync()

        // The sync gave the new event a UID; after the deletion it is the only row besides uid-b,
        // and its resource is named after that UID.
        val uid = rows(Events.CONTENT_URI, Events.UID_2445).map { it[0]!! }.single { it != "uid-b" }
        // Expected order: the new event, the changed one, then the deletion; the new PUT carries *
        // since there is no server version, the others the ETags read before.
        assertEquals(listOf("PUT $uid.ics *", "PUT b.ics ${etags["uid-b"]}", "DELETE a.ics ${etags["uid-a"]}"), writes())
        val onServer = dav.items(EMAIL, "calendars/Work")
        assertEquals(setOf("$uid.ics", "b.ics"), onServer.keys)
        assertTrue(onServer.getValue("$uid.ics").contains("SUMMARY:Dentist"))
        // The 10:00 Berlin start is written with its TZID, not converted to UTC.
        assertTrue(onServer.getValue("$uid.ics").contains("DTSTART;TZID=Europe/Berlin:20261216T100000"))
        assertTrue(onServer.getValue("b.ics").contains("SUMMARY:Late lunch"))
        val base = backend.url("/davsync/caldav/calendars/Work/")
        // a's row is gone once its DELETE succeeded; both other rows hold their resource URL in
        // SYNC_DATA2 and are no longer dirty.
        assertEquals("the new and the changed event are synced with the server's ETags, the deleted one is gone",
            listOf(listOf("Late lunch", "${base}b.ics", "0"), listOf("Dentist", "$base$uid.ics", "0")),
            rows(Events.CONTENT_URI, Events.TITLE, Events.SYNC_DATA2, Events.DIRTY))
        // Each remaining SYNC_DATA1 is neither null nor an ETag from before, so both writes stored
        // the ETags the server returned.
        assertEquals(listOf(false, false), rows(Events.CONTENT_URI, Events.SYNC_DATA1).map { it[0] in etags.values || it[0] == null })
    }

    @Test
    fun aCollectionOfTheHomeThatIsNoCalendarIsNotSynced() {
        dav.put(EMAIL, "calendars/Work/a.ics", event("uid-a", "Standup"))
        // a plain collection beside the calendar, as a server's scheduling inbox is
        val token = backend.standIn.signIn.newAccessToken(backend.standIn.accounts[EMAIL]!!, "caldav")
        // MKCOL makes a plain collection with no calendar type in the same calendars home as Work.
        val mkcol = HttpRequest.newBuilder(URI(backend.url("/davsync/caldav/calendars/inbox/"))).method("MKCOL", HttpRequest.BodyPublishers.noBody())
            .header("Authorization", "Bearer $token").build()
        assertEquals(201, HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build().send(mkcol, HttpResponse.BodyHandlers.discarding()).statusCode())
        sync()

        // Only Work becomes a calendar row; the inbox collection is skipped.
        assertEquals(listOf(listOf("Work")), rows(Calendars.CONTENT_URI, Calendars.CALENDAR_DISPLAY_NAME))
    }

    private companion object {
        const val EMAIL = "anna@web.de"
    }
}
