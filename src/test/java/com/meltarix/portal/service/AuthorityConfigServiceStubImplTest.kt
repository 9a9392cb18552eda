package com.meltarix.portal.service

import android.content.Intent
import com.meltarix.davsync.syncservice.AuthorityConfigService
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorityConfigServiceStubImplTest {

    @Test
    fun `the bound service syncs contacts with OAuth2 for a known account and nothing for others`() {
        val context = RuntimeEnvironment.getApplication()
        val account = Account().apply { loginName = "a@web.de"; save(Preferences(context)) }
        val binder = Robolectric.setupService(AuthorityConfigProviderService::class.java)
            .onBind(Intent("com.meltarix.action.AUTHORITY_CONFIG"))
        val service = AuthorityConfigService.Stub.asInterface(binder)

        val contacts = service.authorityConfig("com.android.contacts", account.getAndroidAccount(context))
        assertTrue(contacts.syncable())
        assertTrue(contacts.supportsOAuth2())
        assertEquals(listOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"), contacts.permissions())
        assertFalse(service.authorityConfig("com.android.calendar", account.getAndroidAccount(context)).syncable())
        assertFalse(service.authorityConfig("com.android.contacts", android.accounts.Account("x@y.z", "other")).syncable())
    }
}
