package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.gradlemoduleadapter.CommandsHelper
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.MailListProgram
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import androidx.recyclerview.widget.ItemTouchHelper
import com.meltarix.portal.mail.maillist.upselling.SwipeToUpsellPreferenceProvider
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class InboxAdsTest {

    @Test
    fun theInboxAdsAFolderSyncStoresShowInTheInboxListAndASwipeCountsTowardsTheUpsell() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("inbox-1", "INBOX")
        service.folder("trash-1", "TRASH")
        service.mail("inbox-1", "m1", "Invoice March")
        // the ad service's inbox ad for the account
        backend.standIn.ads.inboxAds[service.address] += JSONObject(
            """{"position":1,"sender":"Corner Shop","subject":"Ten percent off","preview":"This week only",""" +
                """"contentUrl":"https://shop.example/offer","expiresAt":"2099-01-01T00:00:00+0000"}""",
        )
        val program = MailListProgram(backend)
        // the account's set-up (after the login, as at each app start) downloads its user data, which
        // keeps the hashed id with the account
        val setUp = thread { CommandsHelper().runAdditionalServiceCommand(program.account) }
        assertTrue(program.waitUntil { !setUp.isAlive })
        val preferences = ComponentProvider.getApplicationComponent().preferences
        val hashedId = backend.standIn.account.hashedAccountId(backend.standIn.accounts[service.address]!!)
        assertEquals(hashedId, preferences.getAccount(program.account.uuid)!!.hashedAccountId)
        // the config service switches inbox ads on; the billing answers "unpaid", so ads are shown
        backend.standIn.config.put("mail-app", """{"advertisement":{"inboxAdEnabled":true}}""")
        ComponentProvider.getApplicationComponent().cocosCommandProvider.getCocosConfigCommand().doCommand()

        // the list's first refresh lists the folders, which downloads the ads; then the inbox is synced
        val inbox = service.listFolders(program.account)
        assertTrue(program.waitUntil { backend.callsTo("/smadi/ads").isNotEmpty() })
        // the ad request names the account by its hashed id
        assertTrue(backend.callsTo("/smadi/ads").single().query!!.contains("external_uid=$hashedId"))
        val ads = ComponentProvider.getApplicationComponent().inboxAdDao
        var stored = emptyList<InboxAdData>()
        assertTrue(program.waitUntil {
            thread { stored = ads.getAllInboxAdByAccountUuidBlocking(program.account.uuid) }.join()
            stored.isNotEmpty()
        })
        assertEquals(listOf("Ten percent off"), stored.map { it.subject })
        runBlocking { ComponentProvider.getApplicationComponent().mailListModuleAdapter.refreshFolder(program.account.id, inbox) }

        val fragment = program.mailList(program.start())
        fun rows() = fragment.viewModel.mailsUpdateLiveData.value?.newListItems.orEmpty()
        assertTrue(program.waitUntil { rows().any { it is MailListInboxAdItem } })
        val list = fragment.binding!!.mailListView
        assertTrue(program.waitUntil { "Corner Shop" in program.texts(list) })

        // swiping the ad away counts towards the upsell offer (no store here, so no offer opens)
        val adRow = (0 until list.childCount).map { list.getChildAt(it) }.first { "Corner Shop" in program.texts(it) }
        fragment.mailListSwipeHandler.onSwiped(list.getChildViewHolder(adRow), ItemTouchHelper.LEFT)
        assertTrue(program.waitUntil { rows().none { it is MailListInboxAdItem } })
        val upsell = ReflectionHelpers.getField<SwipeToUpsellPreferenceProvider>(fragment.swipeToUpsellHelper, "swipeToUpsellPreferenceProvider")
        assertEquals(1, upsell.swipesCount)
        assertEquals(1, backend.callsTo("/smadi/ads").size)
    }
}
