/*
 * Covers AlertItem.toAlertItemCard. State strings match regardless of case, and any unknown state
 * becomes ARCHIVED. The card keeps name and priority and formats lastUpdated as a day.month.year
 * date in the default time zone.
 */
package com.meltarix.portal.android.mail.alertcenter.data.network.model

import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.cards.AlertState
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.TimeZone

class AlertItemTest {

    /**
     * Fixed fields, so only the state varies between cases.
     */
    private fun item(state: String) = AlertItem(
        lastUpdated = 0L,
        name = "password-expiry",
        title = "Password",
        text = "Change your password",
        target = "account",
        priority = 3,
        state = state,
    )

    @Test
    fun `server states map to card states, anything unknown counts as archived`() {
        assertEquals(AlertState.READ, item("read").toAlertItemCard().state)
        assertEquals(AlertState.UNREAD, item("UNREAD").toAlertItemCard().state)
        assertEquals(AlertState.ARCHIVED, item("archived").toAlertItemCard().state)
        assertEquals(AlertState.ARCHIVED, item("deleted").toAlertItemCard().state)
    }

    @Test
    fun `card keeps name, priority and a German date of the last update`() {
        val default = TimeZone.getDefault()
        // The formatted date depends on the default time zone, so the test pins UTC and restores
        // the previous zone in finally, even when an assertion fails.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val card = item("unread").copy(lastUpdated = 1_700_000_000_000L).toAlertItemCard()
            assertEquals("password-expiry", card.name)
            assertEquals(3, card.priority)
            assertEquals("14.11.2023", card.date)
        } finally {
            TimeZone.setDefault(default)
        }
    }
}
