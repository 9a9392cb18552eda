/*
 * Checks that state stored under one account and authority survives into a new XmlSyncState for
 * the same pair and stays hidden from another authority of the same account; each instance loads
 * under SyncAdapter.XML_CONTEXT before it is read or written.
 */
package com.meltarix.davsync.syncservice

import android.accounts.Account
import com.meltarix.davsync.syncservice.carddav.CardDavSource
import com.meltarix.davsync.syncservice.utils.XmlSyncState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class XmlSyncStateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val account = Account("anna@example.org", "de.web.mobile.android.mail")

    @Test
    fun storedStateIsReadBackByTheNextRunOfTheSameAccountAndAuthorityOnly() {
        XmlSyncState(context, account, "com.android.contacts").apply {
            load(SyncAdapter.XML_CONTEXT)
            set(CardDavSource.SOURCE_IDS, listOf("a.vcf", "b.vcf"))
            store()
        }
        // A new instance, so the list must come from what store() wrote, not from the first
        // object.
        val next = XmlSyncState(context, account, "com.android.contacts").apply { load(SyncAdapter.XML_CONTEXT) }
        assertEquals(listOf("a.vcf", "b.vcf"), next.get(CardDavSource.SOURCE_IDS))
        // Same account, other authority: the key is absent, so get gives null.
        val calendar = XmlSyncState(context, account, "com.android.calendar").apply { load(SyncAdapter.XML_CONTEXT) }
        assertNull(calendar.get(CardDavSource.SOURCE_IDS))
    }
}
