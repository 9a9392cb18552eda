/*
 * Tests rules derived from a Started verification state, built by one helper that varies only the
 * subtype and the initiating source. The helper fixes the account id's second value at 7, so
 * trackingId can be compared with it.
 */
package com.meltarix.portal.android.securityverification.ui.model

import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.type.SecurityInitiatingSource
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VerificationProcessStateTest {

    private fun started(subtype: SecuritySubtype, source: SecurityInitiatingSource) =
        VerificationProcessState.Started(
            accountId = AccountId("uuid-1", 7L),
            brand = AccountBrand.WEBDE,
            userName = "alex",
            securitySubtype = subtype,
            initiatingSource = source,
            confirmationProcessUuid = "cp-1",
        )

    @Test
    fun `only an unverified login from a push needs the confirmation id from the server`() {
        // Each false case changes exactly one input from the true case, so a confirmation-id sync
        // needs both UNVERIFIED_LOGIN and PUSH_NOTIFICATION.
        assertTrue(started(SecuritySubtype.UNVERIFIED_LOGIN, SecurityInitiatingSource.PUSH_NOTIFICATION).isConfirmationIdSyncRequired())
        assertFalse(started(SecuritySubtype.UNVERIFIED_LOGIN, SecurityInitiatingSource.PROMPT).isConfirmationIdSyncRequired())
        assertFalse(started(SecuritySubtype.SUSPICIOUS_LOGIN, SecurityInitiatingSource.PUSH_NOTIFICATION).isConfirmationIdSyncRequired())
    }

    @Test
    fun `a started process opens on the warning and tracks with the account's database id`() {
        val state = started(SecuritySubtype.SUSPICIOUS_LOGIN, SecurityInitiatingSource.PUSH_NOTIFICATION)

        // The constructor is given no screen, so WarningInfo is the default first screen.
        assertEquals(VerificationScreenContext.WarningInfo, state.currentScreen)
        assertEquals(7L, state.trackingId)
        // The error label puts errtype first and then appends the subtype's tracking label, here
        // generic_push for a suspicious login from a push.
        assertEquals(
            "errtype=block_login&uivariant=generic_push",
            state.errorLabel(SecurityVerificationError.BLOCK_LOGIN_ERROR)
        )
    }
}
