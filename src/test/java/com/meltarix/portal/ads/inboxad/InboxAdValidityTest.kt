/*
 * Builds InboxAd values with ad(), which fills in link, sender and subject by default so that each
 * case changes only the field under test, and runs them through the three validity checks.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.smadi2.InboxAd
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Which downloaded inbox ads the list may place: plain ads need link, sender and subject; programmatic ones a link. */
class InboxAdValidityTest {
    private fun ad(subtype: String?, url: String? = "https://127.0.0.1/ad", sender: String? = "Shop", subject: String? = "Sale") =
        InboxAd(subtype, InboxAd.Details(url, sender, subject))

    @Test
    fun aPlainAdNeedsLinkSenderAndSubject() {
        assertTrue(ad(null).isValidInboxAd())
        assertTrue(ad("news").isValidInboxAd())
        // An empty sender fails just as a missing one does.
        assertFalse(ad(null, sender = "").isValidInboxAd())
        assertFalse(ad(null, subject = null).isValidInboxAd())
        // Without a link, even a subtype other than the programmatic ones fails.
        assertFalse(ad("leadgen", url = null).isValidInboxAd())
    }

    @Test
    fun programmaticAdsNeedOnlyALinkAndTheirOwnSubtype() {
        assertTrue(ad("google", sender = null, subject = null).isValidGoogleIBA())
        // A Google ad does not pass the Criteo check.
        assertFalse(ad("google").isValidCriteoIBA())
        // The subtype is matched ignoring case.
        assertTrue(ad("CRITEO").isValidCriteoIBA())
        assertFalse(ad("criteo", url = "").isValidCriteoIBA())
    }
}
