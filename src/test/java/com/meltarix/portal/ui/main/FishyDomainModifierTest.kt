/*
 * Tests FishyDomainModifier.modifyDomainIfNeeded: ordinary and umlaut domains pass through, a
 * domain with look-alike letters is returned in its IDNA ASCII form, text without "@" is returned
 * unchanged, and the empty string gives null.
 */
package com.meltarix.portal.ui.main

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class FishyDomainModifierTest {

    @Test
    fun plainAndGermanDomainsStayAsTheyAre() {
        assertEquals("anna@example.org", FishyDomainModifier.modifyDomainIfNeeded("anna@example.org"))
        // Non-ASCII letters alone do not trigger the conversion.
        assertEquals("anna@müller.de", FishyDomainModifier.modifyDomainIfNeeded("anna@müller.de"))
        assertEquals("no address", FishyDomainModifier.modifyDomainIfNeeded("no address"))
        assertNull(FishyDomainModifier.modifyDomainIfNeeded(""))
    }

    @Test
    fun lookAlikeDomainIsShownInAceForm() {
        // Cyrillic "а" in place of the Latin "a"
        assertEquals("anna@xn--pypl-53dc.com", FishyDomainModifier.modifyDomainIfNeeded("anna@p\u0430yp\u0430l.com"))
    }
}
