package com.meltarix.portal.navigationDrawer

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.news.NewsDrawerFragment
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import com.meltarix.portal.mail.maillist.MailListProgram
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationDrawerTest {

    @Test
    fun theDrawerListsTheFoldersAndTheChosenTrashIsShownAndEmptied() = LocalBackend().use { backend ->
        val program = MailListProgram(backend)
        program.service.folder("INBOX", "INBOX")
        program.service.folder("TRASH", "TRASH")
        program.service.mail("INBOX", "m1", "Invoice March")
        program.service.mail("TRASH", "m2", "Old newsletter")

        val host = program.start()
        // the host sets its drawer up a moment after the mail tab is shown
        assertTrue(program.waitUntil { host.supportFragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG) != null })
        val drawer = host.supportFragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG) as NavigationDrawerFragment
        val drawerModel = drawer.navigationDrawerViewModelImpl
        assertTrue(program.waitUntil { drawerModel.normalFolders.value.size >= 2 })
        assertEquals(listOf("Favorites", "Inbox", "Trash"), drawerModel.normalFolders.value.map { it.getName(host) })

        // choosing the trash shows its mails under the "empty trash" header
        val mailList = program.mailList(host)
        val trash = drawerModel.normalFolders.value.first { it.getName(host) == "Trash" }
        drawerModel.onFolderSelected(trash)
        fun subjects() = mailList.viewModel.mailsUpdateLiveData.value?.takeIf { it.folderUpdate.folderId == trash.folder.folderId }
            ?.newListItems?.filterIsInstance<MailListMailItem>()?.map { it.subject }
        assertTrue(program.waitUntil { subjects() == listOf("Old newsletter") })
        val list = mailList.binding!!.mailListView
        assertTrue(program.waitUntil { list.findViewById<android.view.View>(R.id.empty_folder_button)?.isShown == true })

        // emptying it, confirmed, leaves the empty state, and the trash on the mail service is empty
        list.findViewById<android.view.View>(R.id.empty_folder_button).performClick()
        program.idle()
        val confirm = mailList.childFragmentManager.findFragmentByTag("dialog_empty_trash") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(program.waitUntil { subjects() == emptyList<String>() && mailList.binding!!.mailListEmptyView.isShown })
        assertTrue(program.waitUntil { synchronized(program.service.mailbox) { program.service.mailbox.folder("TRASH")!!.mails.isEmpty() } })
        assertEquals("INBOX", program.remote("Invoice March")!!.first.id)
    }

    @Test
    fun theNewsTabBringsTheNewsDrawer() = LocalBackend().use { backend ->
        val program = MailListProgram(backend)
        program.service.folder("INBOX", "INBOX")
        val host = program.start()
        val modules = (program.app as WebdeMailApplication).modulesManager.orderedEnabledModules
        val news = modules.indexOfFirst { it.moduleType == ModuleType.NEWS_READER }
        assertTrue(news > 0)

        host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout).selectedItemId = news
        assertTrue(program.waitUntil { (host.supportFragmentManager.findFragmentById(R.id.navigation_drawer_container) as? NewsDrawerFragment)?.isResumed == true })
    }
}
