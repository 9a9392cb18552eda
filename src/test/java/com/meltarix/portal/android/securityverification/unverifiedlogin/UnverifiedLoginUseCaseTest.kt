/*
 * Drives UnverifiedLoginUseCase with a real repository on in-memory Room, an AccountManager whose
 * preferences hold a single account matching account, and a module adapter built as a recording
 * proxy. useCase() builds a new adapter and use case on every call, and the adapter reads
 * featureOn when it answers, so changing the field between asserts changes what the next use case
 * sees. Backend lookups go through a fake communicator that records into backendCalls and answers
 * every call with the obligation "from-prompt".
 */
package com.meltarix.portal.android.securityverification.unverifiedlogin

import androidx.room.Room
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.network.rest.confirmation.ConfirmationObligationResponse
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase
import com.meltarix.portal.authentication.recordingFake
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * A pending login confirmation comes from a recent security push first, then from the backend's
 * prompt; with the feature off nothing is looked up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UnverifiedLoginUseCaseTest {
    private val app = RuntimeEnvironment.getApplication()
    private val clock = object : TimeRetriever() {
        // The clock is fixed at 100 hours, so a notification saved during the test lies well
        // within the 24-hour expiry the adapter reports.
        override val currentTimeMillis: Long get() = 100.hours.inWholeMilliseconds
    }
    private val repository = SecurityNotificationRepository(
        Room.inMemoryDatabaseBuilder(app, SecurityNotificationDatabase::class.java).allowMainThreadQueries().build(),
        clock,
    )
    private val account = AccountId("a-1", 1)
    /**
     * This answers the same uuid and id as account, so the account manager finds a stored account
     * for the saved notification.
     */
    private val storedAccount = recordingFake<AccountInterfaceJava> { name, _ ->
        when (name) { "getUuid" -> "a-1"; "getId" -> 1L; else -> null }
    }
    private val accounts = AccountManager(app, recordingFake<PreferencesInterface> { name, _ ->
        if (name == "getAccounts") arrayOf(storedAccount) else null
    })
    private val backendCalls = mutableListOf<String>()
    /**
     * Every method answers the same successful response, so whichever request the fetcher makes
     * yields "from-prompt".
     */
    private val communicator = recordingFake<SecurityVerificationCommunicator>(backendCalls) { _, _ ->
        Response.success(ConfirmationObligationResponse("from-prompt"))
    }
    private var featureOn = true

    private fun useCase(): UnverifiedLoginUseCase {
        val adapter = recordingFake<SecurityVerificationModuleAdapter> { name, _ ->
            when {
                name == "isLoginVerificationFeatureAvailable" -> featureOn
                name == "isConfirmLoginObligationRequestEnabled" -> true
                // startsWith matches any method whose name begins this way; the value is in
                // nanoseconds, so 24 hours is 86,400,000,000,000.
                name.startsWith("getNotificationExpirationTime") -> 24.hours.inWholeNanoseconds
                name == "getClientConfirmationPromptRetryIntervals" -> emptyList<Any>()
                name == "getSecurityVerificationNetworkCommunicator" -> communicator
                else -> null
            }
        }
        // Dispatchers.Unconfined runs the fetcher's work in the calling coroutine, so the
        // backend's result is there when getObligationFromAllSources returns.
        return UnverifiedLoginUseCase(adapter, accounts, repository, UnverifiedLoginObligationFetcher(adapter, Dispatchers.Unconfined), clock)
    }

    @Test
    fun pushWithinExpiryComesBeforeThePrompt() = runBlocking {
        repository.saveSecurityNotification(account, "from-push", 5)
        assertEquals(UnverifiedLoginObligation(account, "from-push", Source.PushNotification(5)), useCase().getObligationFromAllSources())
        // The empty call list shows that a recent push notification settles the lookup without
        // asking the backend.
        assertEquals(emptyList<String>(), backendCalls)

        repository.deleteNotificationsForAccount(account)
        // With no saved notification, the use case falls back to the communicator, and the result
        // carries Source.Request.
        assertEquals(UnverifiedLoginObligation(account, "from-prompt", Source.Request), useCase().getObligationFromAllSources())

        featureOn = false
        // The new adapter reads featureOn as false, so the lookup returns null.
        assertNull(useCase().getObligationFromAllSources())
    }
}
