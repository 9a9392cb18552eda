package com.meltarix.portal.mail.joins

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tap
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tappable
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import de.web.mobile.android.mail.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The mail tab's joins: a refresh that lists an account's folders again, the drawer's folder choice. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MailJoinsTest {

    @Test
    fun pullingDownTheListOfAnAccountWithoutStoredFoldersListsThemAndShowsTheInbox() = LocalBackend(legacy = false).use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.mail("INBOX", "m1", "Invoice March")
        // the account's folder listing failed at the login: none are stored
        val program = JoinsProgram(backend)
        val fragment = program.mailList(program.start())
        val list = fragment.binding!!.mailListView

        // the user pulls the list down (again, while it shows no mails)
        fun pull() = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(fragment.binding!!.swipeContainer, "mListener").onRefresh()
        var pulls = 0
        assertTrue(program.waitUntil { if (pulls++ % 40 == 0) pull(); "Invoice March" in program.texts(list) })
    }

    @Test
    fun choosingAFolderInTheDrawerShowsItsMailsWithTheDrawerClosed() = LocalBackend(legacy = false).use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("TRASH", "TRASH")
        service.mail("TRASH", "m2", "Old newsletter")
        val program = JoinsProgram(backend)
        service.listFolders(program.account)
        val host = program.start()
        val mailList = program.mailList(host)

        val toolbar = host.findViewById<Toolbar>(R.id.toolbar)
        fun burger() = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.firstOrNull { it is ImageButton }
        assertTrue(program.waitUntil { burger() != null })
        burger()!!.performClick()
        assertTrue(program.waitUntil(host) { host.isDrawerOpened && tappable(toolbar, "trash") != null })
        tappable(toolbar, "trash")!!.tap()

        fun subjects() = mailList.viewModel.mailsUpdateLiveData.value?.newListItems?.filterIsInstance<MailListMailItem>()?.map { it.subject }
        assertTrue(program.waitUntil(host) { !host.isDrawerOpened && subjects() == listOf("Old newsletter") })
        assertFalse(host.isDrawerOpened)
    }
}
