package com.meltarix.portal.core

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.mailview.MailViewModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Smart actions as the mail viewer asks for them (through the mail view module's adapter): fetched
 * from the account's mail service with its token, in the asked language, and kept for the next ask.
 */
@RunWith(RobolectricTestRunner::class)
class SmartActionsJobTest {

    @Test
    fun smartActionsOfAMailAreFetchedOnce() = LocalBackend().use { backend ->
        backend.context["mailServicesBaseUrl"] = backend.url("/mail/")
        backend.context["mailServiceAtHint"] = "mail"
        backend.scopes["mail"] = "mail_scope"
        backend.route("/mail/Mail/m1/SmartActions") {
            LocalBackend.Answer(200, """{"content":[{"displayType":"next_best","actionKey":"pay","actionText":"Pay now"}]}""")
        }
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        val adapter = MailViewModule.getMailViewModuleAdapter()

        val actions = adapter.getSmartActions(account.uuid, "m1", "en")!!
        adapter.getSmartActions(account.uuid, "m1", "en")

        assertEquals("Pay now", actions.content.single().actionText)
        val call = backend.callsTo("/mail/Mail/m1/SmartActions").single()
        assertEquals("language=en", call.query)
        assertTrue(call.headers["Authorization"]!!.endsWith("token-mail_scope"))
    }
}
