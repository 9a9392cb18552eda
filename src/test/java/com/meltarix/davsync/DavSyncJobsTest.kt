/*
 * Drives the contacts and calendar sync end to end under Robolectric. Each test seeds the DAV
 * server held by a LocalBackend, signs an account in, runs a sync through DeviceSync and checks
 * both sides: the provider rows on the device and the items on the server. setUp must call
 * DeviceSync.newDevice before any sign-in, and tearDown closes the backend. The wizard helper
 * accepts or skips each step by its shown title, so only the steps a test names switch their sync
 * on. Rows added on the device are marked dirty, and the next sync is expected to upload them.
 */
package com.meltarix.davsync

import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.SyncResult
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.widget.Button
import android.widget.TextView
import com.meltarix.davsync.syncservice.LegacySyncAdapter
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.SystemAccountManager
import com.meltarix.portal.android.mail.login.onboarding.ui.LoginWizardActivity
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.injection.modules.CocosModule
import com.meltarix.portal.manager.CalDavConfigBlock
import com.meltarix.portal.manager.CardDavConfigBlock
import de.web.mobile.android.mail.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver

/**
 * Contacts and calendar sync as the program runs them: the account signed in against the stand-in, the sync switched on
 * in the login wizard, the app's sync adapter started as the system starts it. The server's contacts and events reach
 * the device's providers, those made on the device reach the server; a step the user declines stays off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SystemAccountManager::class])
class DavSyncJobsTest {
    /**
     * JUnit creates a new instance for each test, so app, backend and dav are fresh per test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val backend = LocalBackend()
    /**
     * Server-side store that the tests seed with put, read back with items and empty with remove.
     * It is reached through backend.
     */
    private val dav = backend.standIn.dav

    @Before
    fun setUp() {
        // Installs the account manager binding and the SQLite providers, and clears sync adapters
        // left over from an earlier test. It must run before the test signs in.
        DeviceSync.newDevice(app, backend)
    }

    @After
    fun tearDown() = backend.close()

    /** Signs the account in and goes through the login wizard: the steps titled [accepted] are switched on (and what they ask is allowed), the others declined. */
    private fun signInWithWizard(vararg accepted: Int): Account {
        // Stores the account for EMAIL. Its uuid tells the wizard which account it sets up.
        val account = backend.storeAccount(app, EMAIL)
        // the config service offers both syncs
        app.getSharedPreferences(CocosModule.CONFIG_HANDLER_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(CardDavConfigBlock.KEY_ENABLED, true).putBoolean(CalDavConfigBlock.KEY_ENABLED, true).commit()
        // setup() takes the activity through create, start and resume, so the first step's title
        // is already on screen when the loop starts.
        val wizard = Robolectric.buildActivity(LoginWizardActivity::class.java, LoginWizardActivity.getIntent(app, Source.INSTALL, account.uuid)).setup().get()
        val title = wizard.findViewById<TextView>(R.id.login_wizard_step_title)
        // Each pass handles the step whose title is showing. For example, with only the CardDAV
        // string accepted, the CalDAV step's title matches none, so Skip is clicked and the next
        // pass reads the following title.
        while (!wizard.isFinishing) {
            val step = title.text.toString()
            if (accepted.none { app.getString(it) == step }) {
                wizard.findViewById<Button>(R.id.login_wizard_skip).performClick()
                continue
            }
            // Next can move the step on asynchronously. Waiting for the title to change, or for
            // the wizard to finish, keeps the loop from handling the same step twice.
            wizard.findViewById<Button>(R.id.login_wizard_next).performClick()
            LocalBackend.waitFor { wizard.isFinishing || title.text.toString() != step }
            // Grants every permission the last request asked for, so an accepted step also gets
            // what it asks for.
            shadowOf(wizard).lastRequestedPermission?.let { shadowOf(app).grantPermissions(*it.requestedPermissions) }
        }
        // The Android account is what the sync framework and the providers key their data by.
        return account.getAndroidAccount(app)
    }

    private fun assertSynced(account: Account, authority: String) {
        // Runs the adapter the way the system does. If the sync reports any error, the assertion
        // fails with the result's debug text, so the message shows why.
        val result = DeviceSync.sync(app, account, authority)
        assertFalse(result.toDebugString(), result.hasError())
    }

    /**
     * Given and family name of every structured-name data row, ordered by id. The selection leaves
     * out data rows of other mimetypes.
     */
    private fun names() = DeviceSync.rows(app, Data.CONTENT_URI, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME,
        selection = "${Data.MIMETYPE} = '${StructuredName.CONTENT_ITEM_TYPE}'")

    @Test
    fun contactsSyncBothWays() {
        // One card is on the server before sign-in, so the first sync has something to download.
        dav.put(EMAIL, "contacts/jonas.vcf", vCard("jonas", "Keller", "Jonas"))
        val account = signInWithWizard(R.string.login_wizard_step_carddav)
        // Only the CardDAV step was accepted, so automatic calendar sync must be off for this
        // account.
        assertFalse("the declined calendar sync stays off", ContentResolver.getSyncAutomatically(account, CalendarContract.AUTHORITY))

        assertSynced(account, ContactsContract.AUTHORITY)
        // The download produced exactly one name row, taken from the card's N property.
        assertEquals(listOf(listOf("Jonas", "Keller")), names())

        // A raw contact for the account with DIRTY set to 1, as a device edit would leave it, for
        // the next sync to upload.
        val rawContact = app.contentResolver.insert(RawContacts.CONTENT_URI, ContentValues().apply {
            put(RawContacts.ACCOUNT_NAME, account.name); put(RawContacts.ACCOUNT_TYPE, account.type); put(RawContacts.DIRTY, 1)
        })!!
        // The name goes in a separate data row that points at the raw contact's id, the same shape
        // the provider keeps.
        app.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.RAW_CONTACT_ID, ContentUris.parseId(rawContact)); put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
            put(StructuredName.GIVEN_NAME, "Lena"); put(StructuredName.FAMILY_NAME, "Brandt")
        })
        assertSynced(account, ContactsContract.AUTHORITY)
        // After the upload the server holds the seeded card plus a new one. Its N property lists
        // family before given, so it reads Brandt;Lena.
        val onServer = dav.items(EMAIL, "contacts")
        assertEquals(2, onServer.size)
        assertTrue(onServer.toString(), onServer.values.any { "N:Brandt;Lena" in it })
    }

    @Test
    fun calendarSyncsBothWays() {
        // The folder in the path, Work, is expected to become the device calendar's display name.
        dav.put(EMAIL, "calendars/Work/standup.ics", event("standup", "Standup"))
        val account = signInWithWizard(R.string.login_wizard_step_caldav)
        assertFalse("the declined contacts sync stays off", ContentResolver.getSyncAutomatically(account, ContactsContract.AUTHORITY))
        // Waits until the accepted CalDAV step has requested exactly one sync for the account, so
        // that request is in place before the test runs its own sync.
        LocalBackend.waitFor { ShadowContentResolver.getStatus(account, CalendarContract.AUTHORITY)?.syncRequests == 1 }

        assertSynced(account, CalendarContract.AUTHORITY)
        assertEquals(listOf(listOf("Work")), DeviceSync.rows(app, Calendars.CONTENT_URI, Calendars.CALENDAR_DISPLAY_NAME))
        // DTSTART comes back as epoch milliseconds in text, because rows reads every column with
        // getString.
        assertEquals(listOf(listOf("Standup", "1797411600000")), DeviceSync.rows(app, Events.CONTENT_URI, Events.TITLE, Events.DTSTART))

        // Adds an event to the downloaded calendar, found by its _id, and marks it dirty for
        // upload. DTEND is 3600000 ms, one hour, after DTSTART.
        app.contentResolver.insert(Events.CONTENT_URI, ContentValues().apply {
            put(Events.CALENDAR_ID, DeviceSync.rows(app, Calendars.CONTENT_URI, Calendars._ID)[0][0]); put(Events.TITLE, "Dentist")
            put(Events.DTSTART, 1797411600000L); put(Events.DTEND, 1797415200000L); put(Events.EVENT_TIMEZONE, "UTC"); put(Events.DIRTY, 1)
        })
        assertSynced(account, CalendarContract.AUTHORITY)
        // The server's Work calendar now holds both events, and one of them carries
        // SUMMARY:Dentist.
        val onServer = dav.items(EMAIL, "calendars/Work")
        assertEquals(2, onServer.size)
        assertTrue(onServer.toString(), onServer.values.any { "SUMMARY:Dentist" in it })
    }

    /** The legacy contacts service's pages land on the device; an unchanged listing changes nothing, a removed contact goes. */
    @Test
    fun legacyContactsSyncFollowsTheServer() {
        dav.put(EMAIL, "contacts/jonas.vcf", vCard("jonas", "Keller", "Jonas"))
        dav.put(EMAIL, "contacts/marie.vcf", vCard("marie", "Vogt", "Marie"))
        // Signs in without the wizard, because this test calls the legacy adapter directly and
        // needs no sync switched on.
        val account = backend.storeAccount(app, EMAIL).getAndroidAccount(app)
        // Each call runs one full sync with a new LegacySyncAdapter. use closes the provider
        // client afterwards, and the SyncResult is not checked.
        fun sync() = app.contentResolver.acquireContentProviderClient(ContactsContract.AUTHORITY)!!.use {
            LegacySyncAdapter(app).onPerformSync(account, Bundle(), ContactsContract.AUTHORITY, it, SyncResult())
        }
        sync()
        // Rows come back ordered by id, so Jonas, inserted first, comes first.
        assertEquals(listOf(listOf("Jonas", "Keller"), listOf("Marie", "Vogt")), names())

        sync()
        // Collects each listing request's If-None-Match value, matching the header name
        // case-insensitively, or null when the header is absent.
        val etags = backend.callsTo("/davsync/contacts").map { call -> call.headers.entries.firstOrNull { it.key.equals("If-None-Match", true) }?.value }
        assertEquals("the second listing carries the first one's ETag", 2, etags.size)
        // The first run sends no If-None-Match and the second sends one. The unchanged listing
        // still leaves two names on the device.
        assertEquals(listOf(true, false), etags.map { it == null })
        assertEquals(2, names().size)

        // Removing marie.vcf on the server should make the third sync delete that contact from the
        // device, leaving only Jonas.
        dav.remove(EMAIL, "contacts/marie.vcf")
        sync()
        assertEquals(listOf(listOf("Jonas", "Keller")), names())
    }

    private companion object {
        const val EMAIL = "anna@web.de"

        /**
         * Minimal vCard 3.0 with CRLF line ends. N holds family, then given, then empty fields, so
         * a contains check for N:family;given matches it.
         */
        fun vCard(uid: String, family: String, given: String) =
            "BEGIN:VCARD\r\nVERSION:3.0\r\nUID:$uid\r\nFN:$given $family\r\nN:$family;$given;;;\r\nEND:VCARD\r\n"

        /**
         * A single half-hour VEVENT. Its DTSTART is the instant the calendar test expects to read
         * back as 1797411600000 ms.
         */
        fun event(uid: String, summary: String) = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:test\r\nBEGIN:VEVENT\r\nUID:$uid\r\n" +
            "DTSTAMP:20261201T000000Z\r\nDTSTART:20261216T090000Z\r\nDURATION:PT30M\r\nSUMMARY:$summary\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"
    }
}
