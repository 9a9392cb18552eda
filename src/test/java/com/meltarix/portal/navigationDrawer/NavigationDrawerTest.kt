/*
 * Runs the mail host through MailListProgram on a LocalBackend and checks its side menu: the
 * folder list, choosing and emptying the trash, an eSIM offer entry that opens a signed-in page,
 * and the news tab bringing the news drawer. Each test seeds the program's mail service before
 * program.start(), then polls with waitUntil because the drawer, lists and network calls settle
 * asynchronously. Checks run on the app's view models and views and on the service's mailbox.
 */
package com.meltarix.portal.navigationDrawer

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.news.NewsDrawerFragment
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView
import com.meltarix.portal.mail.maillist.MailListProgram
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.ui.closeComposeScreens
import com.meltarix.portal.ui.composeNodeWithText
import com.meltarix.portal.ui.prepareComposeScreens
import com.meltarix.portal.ui.tap
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        // The folder list fills after the sync, so at least two folders are awaited before names
        // are compared.
        assertTrue(program.waitUntil { drawerModel.normalFolders.value.size >= 2 })
        // The service has only INBOX and TRASH; the app itself puts Favorites first.
        assertEquals(listOf("Favorites", "Inbox", "Trash"), drawerModel.normalFolders.value.map { it.getName(host) })

        // choosing the trash shows its mails under the "empty trash" header
        val mailList = program.mailList(host)
        val trash = drawerModel.normalFolders.value.first { it.getName(host) == "Trash" }
        drawerModel.onFolderSelected(trash)
        // Gives null until the latest list update belongs to the trash, so an update for another
        // folder cannot pass the check; otherwise it gives the subjects of the mail items only,
        // leaving out headers and other rows.
        fun subjects() = mailList.viewModel.mailsUpdateLiveData.value?.takeIf { it.folderUpdate.folderId == trash.folder.folderId }
            ?.newListItems?.filterIsInstance<MailListMailItem>()?.map { it.subject }
        assertTrue(program.waitUntil { subjects() == listOf("Old newsletter") })
        val list = mailList.binding!!.mailListView
        // The button sits in the list's header and is null until that header is bound, hence the
        // safe call.
        assertTrue(program.waitUntil { list.findViewById<android.view.View>(R.id.empty_folder_button)?.isShown == true })

        // emptying it, confirmed, leaves the empty state, and the trash on the mail service is empty
        list.findViewById<android.view.View>(R.id.empty_folder_button).performClick()
        // Idling adds the confirmation dialog fragment so it can be found by its tag.
        program.idle()
        val confirm = mailList.childFragmentManager.findFragmentByTag("dialog_empty_trash") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the list model being empty and the empty view being shown are required.
        assertTrue(program.waitUntil { subjects() == emptyList<String>() && mailList.binding!!.mailListEmptyView.isShown })
        // The folder is read while holding the mailbox's monitor, so it does not interleave with
        // code that changes the mailbox under the same lock.
        assertTrue(program.waitUntil { synchronized(program.service.mailbox) { program.service.mailbox.folder("TRASH")!!.mails.isEmpty() } })
        // The inbox mail is untouched: remote pairs it with its folder, still INBOX.
        assertEquals("INBOX", program.remote("Invoice March")!!.first.id)
    }

    @Test
    fun theEsimOfferOpensTheOfferSignedInForTheAccount() {
        // Set up before the backend and host start and undone by closeComposeScreens at the end of
        // the test.
        prepareComposeScreens()
        LocalBackend().use { backend ->
            // the app's configuration offers eSIM plans, to the accounts in Germany
            backend.standIn.config.put("mail-app", """{"eSim":{"isEnabled":true,"defaultUrlIfESimSupported":"127.0.0.1:8480/esim/install",""" +
                """"defaultUrlIfESimNotSupported":"127.0.0.1:8480/esim/info","urlRegex":"/esim/offer"}}""")
            val program = MailListProgram(backend)
            program.account.apply { countryCodeIso = "DE" }.save(ComponentProvider.getApplicationComponent().preferences)
            program.service.folder("INBOX", "INBOX")
            // Runs the configuration command so the configuration put on the backend is loaded
            // before the host starts.
            ComponentProvider.getApplicationComponent().cocosCommandProvider.getCocosConfigCommand().doCommand()

            val host = program.start()
            composeNodeWithText(host.window.decorView, host.getString(R.string.e_sim_sidemenu_offer_device_without_esim)).tap()
            var page: Intent? = null
            waitUntil("the offer's page") {
                // nextStartedActivity consumes intents, so the sequence drains them until a VIEW
                // intent or null, and an intent found earlier is kept across polls.
                page = page ?: generateSequence { shadowOf(host).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
                page != null
            }

            // the browser opens the offer signed in for the account by its shop service
            val address = page!!.dataString!!
            // The address is the assertion's message, so a failure shows what was opened.
            assertTrue(address, address.startsWith("http://127.0.0.1:8480/esim/info?ott="))
            // The value after ott= is redeemed at the backend's extras and must name the account's
            // email.
            assertEquals(program.account.email, backend.standIn.extras.redeem(address.substringAfter("ott="))?.address)
            closeComposeScreens(program.screen)
        }
    }

    @Test
    fun theNewsTabBringsTheNewsDrawer() = LocalBackend().use { backend ->
        val program = MailListProgram(backend)
        program.service.folder("INBOX", "INBOX")
        val host = program.start()
        // The test uses a module's index in this list as the bottom navigation item's id.
        val modules = (program.app as WebdeMailApplication).modulesManager.orderedEnabledModules
        val news = modules.indexOfFirst { it.moduleType == ModuleType.NEWS_READER }
        // A positive index means the news module is enabled and is not the first tab, so selecting
        // it changes the tab.
        assertTrue(news > 0)

        host.findViewById<AnimatedBottomNavigationView>(R.id.bottom_navigation_linear_layout).selectedItemId = news
        // The check holds only once the fragment in the drawer container is a NewsDrawerFragment
        // and is resumed.
        assertTrue(program.waitUntil { (host.supportFragmentManager.findFragmentById(R.id.navigation_drawer_container) as? NewsDrawerFragment)?.isResumed == true })
    }
}
