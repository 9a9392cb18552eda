package com.meltarix.portal.poll

import android.Manifest
import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.injection.ComponentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The mail poll as its enqueuer starts it through WorkManager: a mail that arrived on the service since the last check is
 * stored in the inbox and notified.
 */
@RunWith(RobolectricTestRunner::class)
class PollWorkerTest {

    @Test
    fun aPollStoresAndNotifiesTheNewMail() = LocalBackend().use { backend ->
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        val account = backend.storeAccount(app)
        val component = ComponentProvider.getApplicationComponent()
        service.listFolders(account)
        // the user has the account checked every 15 minutes
        component.preferences.getAccount(account.uuid)!!.apply { automaticCheckIntervalMinutes = 15 }.save(component.preferences)
        service.mail("INBOX", "m1", "Hello")

        PollWorker.Enqueuer(app).enqueue()
        waitFor("the poll") {
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("PollWorker").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED
        }

        val inbox = component.folderRepository.getMailFolder(account.id, FolderType.ImapFolder.Inbox)!!.toImapFolder()
        assertEquals("Hello", component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single().subject)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty())
    }
}
