package com.meltarix.portal.core

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.mailview.MailViewModule
import org.junit.Assert.assertEquals
import org.json.JSONArray
import org.json.JSONObject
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
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.mail("INBOX", "m1", "Your bill") { put("smartActions", JSONArray().put(JSONObject().put("actionKey", "pay").put("actionText", "Pay now"))) }
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        val adapter = MailViewModule.getMailViewModuleAdapter()

        val actions = adapter.getSmartActions(account.uuid, "m1", "en")!!
        adapter.getSmartActions(account.uuid, "m1", "en")

        assertEquals("Pay now", actions.content.single().actionText)
        val call = backend.callsTo("/mail/Mail/m1/SmartActions").single()
        assertEquals("language=en", call.query)
        assertEquals("mail", backend.scopeOf(call))
    }
}
