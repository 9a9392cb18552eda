/*
 * Serves INBOX, TRASH and one mail through MailServiceStandIn on a LocalBackend and stores an
 * account. It then calls the mail list module adapter's refreshFolder twice: first with
 * Folder.Invalid, then with the stored inbox. Each call is followed by polling with waitFor until
 * its result is stored locally.
 */
package com.meltarix.portal.helper.refresh

import com.meltarix.portal.LocalBackend
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.core.MailServiceStandIn.Companion.waitFor
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Refreshing from the mail list, as its view model asks the list's module adapter: the account's
 * first refresh lists its folders on the mail service, pulling the inbox down syncs its mails.
 */
@RunWith(RobolectricTestRunner::class)
class MailRefreshTest {

    @Test
    fun refreshListsTheFoldersAndSyncsTheInbox() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("TRASH", "TRASH")
        service.mail("INBOX", "m1", "Hello")
        val account = backend.storeAccount(RuntimeEnvironment.getApplication())
        val component = ComponentProvider.getApplicationComponent()
        val folders = component.folderRepository

        runBlocking { component.mailListModuleAdapter.refreshFolder(account.id, Folder.Invalid) }
        waitFor("the folder list") { folders.getMailFolder(account.id, FolderType.ImapFolder.Trash) != null }

        // The inbox is read only after the folder listing is stored; toImapFolder turns the stored
        // folder into the form refreshFolder takes.
        val inbox = folders.getMailFolder(account.id, FolderType.ImapFolder.Inbox)!!.toImapFolder()
        runBlocking { component.mailListModuleAdapter.refreshFolder(account.id, inbox) }
        waitFor("the inbox's mails") { component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).isNotEmpty() }

        // single() also fails if the sync stored the mail more than once.
        val mail = component.mailRepository.getMailsByFolderIdAndAccountUid(inbox, account.uuid).single()
        assertEquals("Hello", mail.subject)
        // m1 was added without seen = true, so it arrives unread.
        assertTrue(mail.isUnread)
    }
}
