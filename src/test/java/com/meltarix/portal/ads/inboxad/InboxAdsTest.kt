package com.meltarix.portal.ads.inboxad

import android.content.Context
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.mailsync.MailSyncModule
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.modules.CocosModule
import com.meltarix.portal.mail.maillist.MailListProgram
import com.meltarix.portal.manager.AdvertisementConfigBlock
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InboxAdsTest {

    @Test
    fun aFolderSyncDownloadsAndStoresTheInboxAds() = LocalBackend().use { backend ->
        backend.context["smadiBaseUrl"] = backend.url("/smadi/")
        backend.context["smAdiOAuthScopeHint"] = "ads"
        backend.scopes["ads"] = "ads_all"
        backend.route("/smadi/ads") {
            LocalBackend.Answer(200, """{"inboxAds":[{"position":1,"sender":"Corner Shop","subject":"Ten percent off",
                "preview":"This week only","contentUrl":"https://shop.example/offer","expiresAt":"2099-01-01T00:00:00+0000"}]}""")
        }
        val program = MailListProgram(backend)
        // the folder list is unchanged since the last sync
        backend.route("/mail/MailFolder") { LocalBackend.Answer(304) }
        // the ad request names the account by its hashed id (kept with the account's settings)
        val preferences = ComponentProvider.getApplicationComponent().preferences
        preferences.getAccount(program.account.uuid)!!.apply { hashedAccountId = "hashed-1" }.save(preferences)
        program.folder(FolderType.ImapFolder.Inbox, "INBOX")
        // the config service switched inbox ads on; the billing answers "unpaid", so ads are shown
        program.app.getSharedPreferences(CocosModule.CONFIG_HANDLER_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(AdvertisementConfigBlock.KEY_INBOX_AD_ENABLED, true).commit()

        val sync = MailSyncModule.mailSyncComponent
        // the sync's operations run on the queue's thread
        thread { sync.listSmartFolderOperation.listFolders(program.account.uuid) }.join()
        assertEquals(1, backend.callsTo("/smadi/ads").size)
        var stored = emptyList<com.meltarix.portal.android.database.room.entities.InboxAdData>()
        thread { stored = ComponentProvider.getApplicationComponent().inboxAdDao.getAllInboxAdByAccountUuidBlocking(program.account.uuid) }.join()
        assertEquals(listOf("Ten percent off"), stored.map { it.subject })
    }
}
