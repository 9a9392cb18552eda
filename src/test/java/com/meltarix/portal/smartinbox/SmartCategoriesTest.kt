package com.meltarix.portal.smartinbox

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import org.robolectric.Robolectric
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.MailListProgram
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment
import com.meltarix.portal.smartinbox.ui.CategoryRejectionViewModel
import com.meltarix.portal.ui.main.MainFragment
import de.web.mobile.android.mail.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartCategoriesTest {

    /** The account's inbox on the mail service with a newsletter, sorted into the newsletter category, and an invoice. */
    private fun program(backend: LocalBackend) = MailListProgram(backend).apply {
        service.folder("INBOX", "INBOX")
        service.folder("newsletter", "newsletter")
        service.mail("INBOX", "m1", "Weekly digest") { put("category", "newsletter") }
        service.mail("INBOX", "m2", "Invoice March") { put("category", "general") }
    }

    /** The newsletter category as the folder list stored it. */
    private fun MailListProgram.newsletters(): Long {
        val folders = { ComponentProvider.getApplicationComponent().mailDatabase.virtualFolderDao().getVirtualFolders(account.uuid) }
        assertTrue(waitUntil { folders().any { it.remoteUid == "newsletter" } })
        return folders().single { it.remoteUid == "newsletter" }.id
    }

    @Test
    fun aSmartCategoryShowsTheRejectionScreenUntilOneInboxIsChosenThenItsMails() = LocalBackend().use { backend ->
        val program = program(backend)
        // the mobile context rolled One Inbox out to the account; the user has not chosen it yet
        val preferences = ComponentProvider.getApplicationComponent().preferences
        preferences.getAccount(program.account.uuid)!!.apply { isOneInboxActive = true }.save(preferences)

        val host = program.start()
        val newsletters = program.newsletters()
        val main = host.supportFragmentManager.findFragmentById(R.id.tab_one) as MainFragment
        assertTrue(program.waitUntil { host.supportFragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG) != null })
        val drawer = host.supportFragmentManager.findFragmentByTag(NavigationDrawerFragment.TAG) as NavigationDrawerFragment

        // choosing the category in the drawer
        drawer.navigationDrawerManager.setSelectedFolder(Folder.VirtualFolder(newsletters))
        fun rejection() = main.childFragmentManager.fragments.filterIsInstance<CategoryRejectionFragment>().firstOrNull()
        assertTrue(program.waitUntil { rejection()?.isResumed == true })

        // its button turns One Inbox on; the screen leaves for the category's mails, as the mail service sorted them
        ViewModelProvider(rejection()!!)[CategoryRejectionViewModel::class.java].activateOneInbox()
        fun subjects() = main.childFragmentManager.fragments.filterIsInstance<MailListFragment>().firstOrNull()
            ?.takeIf { it.isResumed }?.viewModel?.mailsUpdateLiveData?.value
            ?.takeIf { it.mailList == Folder.VirtualFolder(newsletters) }
            ?.newListItems?.filterIsInstance<MailListMailItem>()?.map { it.subject }
        assertTrue(program.waitUntil { subjects() == listOf("Weekly digest") })
    }

    @Test
    fun aNewsletterMailOpensInTheViewerUnderItsCategoryHeader() = LocalBackend().use { backend ->
        val program = program(backend)
        val inbox = program.service.syncInbox(program.account, 2)
        val newsletters = program.newsletters()
        // the category's refresh, as the mail list runs it, sorts the mail into it
        runBlocking { ComponentProvider.getApplicationComponent().mailListModuleAdapter.refreshFolder(program.account.id, Folder.VirtualFolder(newsletters)) }
        val digest = ComponentProvider.getApplicationComponent().mailRepository.getMailsByFolderIdAndAccountUid(inbox, program.account.uuid)
            .single { it.subject == "Weekly digest" }.id

        // the viewer started as the mail list starts it
        val intent = MailViewActivity.createIntent(program.app, program.account.id, digest, inbox, emptyList(), null, null, OpenedFrom.MAIL_LIST)
        val viewer = Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().get()
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        assertTrue(program.waitUntil {
            fragments(viewer.supportFragmentManager).any { it is SmartInboxHeaderFragment || it is NewsletterTeaserSmartViewFragment }
        })
    }
}
