/*
 * Takes one locally built message through saving, reading back, display and deletion, with
 * LocalPCLManager and PCLProvider both working on the database named "mail_pcl.db". The builder
 * turns an id provider, texts and a display filter JSON into a message. The provider offers it
 * only while the validator accepts its filter and no user action is stored. Resetting the user
 * action makes it eligible again.
 */
package com.meltarix.portal.pcl.local

import org.robolectric.RuntimeEnvironment
import com.meltarix.android.pcl.local.DisplayFilterProvider
import com.meltarix.android.pcl.local.LocalPCLManager
import com.meltarix.android.pcl.local.LocalPCLMessageBuilder
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.persistance.PclDatabaseProvider
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalPclStoreTest {

    /**
     * The default argument gives the class a no-argument constructor, so the filter JSON can be
     * mapped onto it.
     */
    class Filter(var location: String? = null)

    /**
     * Accepts a message only when its location is "mail_list", whatever the display count or tag.
     */
    private val mailListOnly = object : DisplayFilterValidator<Filter>(Filter::class.java) {
        override suspend fun isValid(displayFilter: Filter, displayCount: Int, tag: String?) =
            displayFilter.location == "mail_list"
    }

    @Test
    fun storedLocalPclIsReadBackShownOnceActedOnAndAgainAfterReset() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val manager = LocalPCLManager(context, "mail_pcl.db")
        val idProvider = StorageQuotaPclIdProvider("uuid-1")
        val message = LocalPCLMessageBuilder(context, idProvider)
            .setTitle("Mailbox almost full")
            .setFirstAction("action://open_quota")
            .setDisplayFilterProvider(object : DisplayFilterProvider {
                // Holds a key that Filter lacks; the display check below still succeeds, so that
                // key does not stop parsing.
                override val displayFilterJson = """{"location":"mail_list","unknown":1}"""
            })
            .setCampaign("quota")
            .build()
        manager.saveLocalPclMessage(message)

        val stored = manager.queryPclMessageById(idProvider)!!
        // The id comes from the id provider's account uuid, "uuid-1", with a fixed prefix added.
        assertEquals("storage_quota_full_uuid-1", stored.id)
        assertEquals("Mailbox almost full", stored.title)
        assertEquals("action://open_quota", stored.firstAction)

        // A second access path over the same database name sees what the manager wrote.
        val provider = PCLProvider(PclDatabaseProvider.getInstance().getPclDatabase(context, "mail_pcl.db"))
        assertEquals(stored.id, provider.getMessageToDisplay(mailListOnly).value!!.id)

        stored.userAction = "close"
        provider.saveMessage(stored)
        // Once userAction is set to "close", the provider offers no message for this filter.
        assertFalse(provider.getMessageToDisplay(mailListOnly).isPresent)

        // Clearing the user action makes the message eligible for display again.
        manager.resetUserAction(stored)
        assertTrue(provider.getMessageToDisplay(mailListOnly).isPresent)

        manager.deleteLocalPCLMessage(idProvider)
        assertNull(manager.queryPclMessageById(idProvider))
    }
}
