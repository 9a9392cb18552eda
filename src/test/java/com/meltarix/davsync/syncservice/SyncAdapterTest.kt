/*
 * Checks the sync adapter's steps that run before any sync source is made. Each test either
 * registers a binder that answers the authority-config request or makes that action unbindable. It
 * then runs onPerformSync on a worker thread while idling the main looper, and checks the syncable
 * flag and the SyncResult.
 */
package com.meltarix.davsync.syncservice

import android.accounts.Account
import android.app.Application
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.meltarix.davsync.syncservice.setup.AuthorityConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SyncAdapterTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val account = Account("anna@example.org", "de.web.mobile.android.mail")
    private val authority = "com.android.contacts"
    /**
     * Both source factories throw, so any of these paths that reached source creation would not
     * complete normally.
     */
    private val noSource = SyncSourceFactory<Any> { _, _, _, _ -> throw AssertionError("no source may be created") }

    /** Runs the sync on a worker thread, as the platform does, while the main looper delivers the service connection. */
    private fun sync(): SyncResult {
        val result = SyncResult()
        val worker = Thread { SyncAdapter(app, noSource, noSource).onPerformSync(account, Bundle(), authority, null, result) }
        worker.start()
        // Idling between 20 ms joins delivers the service connection posted to the main looper
        // while the worker waits for it; a plain join would leave it undelivered.
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            worker.join(20)
        }
        return result
    }

    private fun configService(config: AuthorityConfig) {
        // Answers the same config for any authority and account; bindService for the action in
        // this app's package gets this stub.
        val stub = object : AuthorityConfigService.Stub() {
            override fun authorityConfig(authority: String, account: Account) = config
        }
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.meltarix.action.AUTHORITY_CONFIG").setPackage(app.packageName),
            ComponentName(app, "AuthorityConfigHost"),
            stub,
        )
    }

    @Test
    fun anAuthorityWithoutConfigIsMadeUnsyncable() {
        // The flag starts at 1, so the 0 afterwards shows that a config whose first flag is false
        // made the adapter clear it, without reporting an error.
        ContentResolver.setIsSyncable(account, authority, 1)
        configService(AuthorityConfig(false, true, emptyList()))
        val result = sync()
        assertEquals(0, ContentResolver.getIsSyncable(account, authority))
        assertFalse(result.hasError())
    }

    @Test
    fun missingPermissionsStopTheSyncQuietly() {
        ContentResolver.setIsSyncable(account, authority, 1)
        // READ_CONTACTS is not granted here, so the sync stops with no error and leaves the flag
        // at 1.
        configService(AuthorityConfig(true, true, listOf(android.Manifest.permission.READ_CONTACTS)))
        val result = sync()
        assertFalse(result.hasError())
        assertEquals(1, ContentResolver.getIsSyncable(account, authority))
    }

    @Test
    fun anUnreachableConfigServiceCountsAsParseError() {
        // With the bind refused, the adapter records one parse exception in the result's stats.
        shadowOf(app).declareActionUnbindable("com.meltarix.action.AUTHORITY_CONFIG")
        val result = sync()
        assertEquals(1L, result.stats.numParseExceptions)
    }
}
