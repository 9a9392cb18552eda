/*
 * Tests the security-notification repository over an in-memory Room database with a clock that the
 * test moves by hand. Each save takes its timestamp from that clock.
 * getLastAccountNotificationSince is expected to return the newest row of one account saved after
 * a given time, turned into an unverified-login obligation, and to return nothing once that
 * account's rows are deleted.
 */
package com.meltarix.portal.android.securityverification.notification.data

import androidx.room.Room
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase
import com.meltarix.portal.android.securityverification.unverifiedlogin.Source
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A shown security push becomes the account's pending unverified-login obligation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecurityNotificationRepositoryTest {
    /**
     * The clock reads this on every call, so assigning a new value moves the timestamp of later
     * saves.
     */
    private var now = 1_000L
    private val clock = object : TimeRetriever() {
        override val currentTimeMillis: Long get() = now
    }
    /**
     * allowMainThreadQueries lets the repository's queries run on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SecurityNotificationDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = SecurityNotificationRepository(database, clock)
    private val account = AccountId("a-1", 1)

    @Test
    fun newestNotificationSinceIsTheObligationUntilDeleted() = runBlocking {
        repository.saveSecurityNotification(account, "process-1", 7)
        now = 2_000L
        repository.saveSecurityNotification(account, "process-2", 8)
        // This other account's row is the newest of all, yet it must not appear in the account's
        // result.
        repository.saveSecurityNotification(AccountId("b-2", 2), "other", 9)

        // With a bound of 1500, only process-2 (saved at 2000) qualifies, and its 8 becomes the
        // PushNotification source.
        assertEquals(
            UnverifiedLoginObligation(account, "process-2", Source.PushNotification(8)),
            repository.getLastAccountNotificationSince(account, 1_500L),
        )
        // 2001 lies after the newest save at 2000, so no row qualifies.
        assertNull(repository.getLastAccountNotificationSince(account, 2_001L))

        repository.deleteNotificationsForAccount(account)
        // A bound of 0 would match both of the account's rows, so null shows that the delete
        // removed all of them.
        assertNull(repository.getLastAccountNotificationSince(account, 0L))
    }
}
