package com.meltarix.portal.network

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.injection.ComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Traffic control through the mail service's own client: a block answer (503 with Retry-After)
 * holds the mail header requests back; one that would have to wait that long is dropped before it
 * leaves the device.
 */
@RunWith(RobolectricTestRunner::class)
class TrafficControlJobTest {

    @Test
    fun blockAnswerHoldsTheNextRequestBack() = LocalBackend().use { backend ->
        // the mail service is overloaded
        backend.route("/mail/") { LocalBackend.Answer(503, "", mapOf("Retry-After" to "600")) }
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        val communicator = ComponentProvider.getApplicationComponent().mailCommunicatorProvider.getMailCommunicator(account.uuid)

        // the calls made with this stand-in's tokens: an earlier test's client may still call the port
        val mailCalls = { backend.callsTo("/mail/").count { backend.scopeOf(it) != null } }

        runCatching { communicator.getMessagesIds("MailFolder/INBOX/Mail", "", null) }
        assertEquals(1, mailCalls())

        assertTrue(runCatching { communicator.getMessagesIds("MailFolder/INBOX/Mail", "", null) }.isFailure)
        assertEquals(1, mailCalls())
    }
}
