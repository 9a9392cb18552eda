/*
 * Checks TracoUserConsentStorage's per-account record. With nothing stored, any flag counts as
 * opted out. After a map is persisted, true flags are opted in, false flags are opted out and
 * flags the map does not name are not opted out. A new persist replaces the whole record, and
 * cleanAccountData removes it.
 */
package com.meltarix.portal.consents

import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TracoUserConsentStorageTest {

    private val context = RuntimeEnvironment.getApplication()
    private val storage = TracoUserConsentStorage(context)

    @Test
    fun optOutFollowsTheStoredConsentOfTheAccount() {
        // nothing stored yet: tracking counts as opted out
        assertTrue(storage.isAnyFlagOptedOut("acc", TracoFlag.TGP))

        storage.persistTracoUserConsent("acc", mapOf("TGP" to true, "BRAIN_TRACKING" to false))
        assertFalse(storage.isAnyFlagOptedOut("acc", TracoFlag.TGP))
        assertTrue(storage.isAnyFlagOptedOut("acc", TracoFlag.TGP, TracoFlag.BRAIN_TRACKING))
        // Gives 1 for the opted-out BRAIN_TRACKING.
        assertEquals(1, storage.getFlagsOptedOutInt("acc", TracoFlag.BRAIN_TRACKING))
        // a flag the record does not name is not opted out
        assertFalse(storage.isAnyFlagOptedOut("acc", TracoFlag.AGOF_TRACKING))
        assertTrue(storage.areFlagsOptedIn("acc", TracoFlag.TGP))
    }

    @Test
    fun newConsentReplacesTheOldAndCleaningRemovesIt() {
        storage.persistTracoUserConsent("acc", mapOf("TGP" to false, "BRAIN_TRACKING" to false))
        // This map lacks BRAIN_TRACKING, yet the next check finds nothing opted out, so the
        // earlier false was replaced, not merged.
        storage.persistTracoUserConsent("acc", mapOf("TGP" to true))
        assertFalse(storage.isAnyFlagOptedOut("acc", TracoFlag.TGP, TracoFlag.BRAIN_TRACKING))

        // With the record gone, the account is back to the empty case, where tracking counts as
        // opted out.
        storage.cleanAccountData(context, AccountCleaningData("acc"))
        assertTrue(storage.isAnyFlagOptedOut("acc", TracoFlag.TGP))
    }
}
