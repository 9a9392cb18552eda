/*
 * Pins the tracking label that each security subtype produces, with and without an initiating
 * source.
 */
package com.meltarix.portal.android.securityverification.type

import org.junit.Assert.assertEquals
import org.junit.Test

class SecuritySubtypeTest {

    @Test
    fun `tracking labels name the push kind and what started the verification`() {
        // Without a source argument, the label ends in _push for both subtypes.
        assertEquals("uivariant=generic_push", SecuritySubtype.SUSPICIOUS_LOGIN.trackingLabel())
        assertEquals("uivariant=unknownDevice_push", SecuritySubtype.UNVERIFIED_LOGIN.trackingLabel())
        assertEquals(
            "uivariant=unknownDevice_prompt",
            SecuritySubtype.UNVERIFIED_LOGIN.trackingLabel(SecurityInitiatingSource.PROMPT)
        )
    }
}
