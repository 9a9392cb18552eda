/*
 * Checks how AuthorityConfigServiceStubImpl, built from a JsonAuthorityConfigFactoryFactory and
 * Preferences, answers for a sync authority and an Android account. A mail account saved into
 * those preferences is syncable for the calendar authority, with OAuth2 and calendar read and
 * write permissions. An authority missing from the brand config is not syncable, and neither is a
 * system account with no saved mail account.
 */
package com.meltarix.portal.service

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorityConfigServiceStubImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(app)
    private val service = AuthorityConfigServiceStubImpl(JsonAuthorityConfigFactoryFactory(app), preferences)

    @Test
    fun theBrandConfigTellsHowAnAccountSyncsAnAuthority() {
        // The euebrand value picks the config that is read; saving puts the account into the
        // preferences the service was given.
        val account = Account().apply { loginName = "a@web.de"; email = "a@web.de"; euebrand = "webde"; save(preferences) }
        val calendar = service.authorityConfig("com.android.calendar", account.getAndroidAccount(app))
        assertTrue(calendar.syncable())
        assertTrue(calendar.supportsOAuth2())
        // Compared as an ordered list: read before write.
        assertEquals(listOf(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR), calendar.permissions().toList())
        assertFalse("an authority the brand doesn't sync", service.authorityConfig("com.android.tasks", account.getAndroidAccount(app)).syncable())
        // The system account has the app's package name as its type, but its name matches no saved
        // account.
        assertFalse("a system account without mail account",
            service.authorityConfig("com.android.calendar", android.accounts.Account("b@web.de", app.packageName)).syncable())
    }
}
