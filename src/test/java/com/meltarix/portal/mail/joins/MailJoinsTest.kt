/*
 * Two Robolectric tests drive the mail tab through JoinsProgram against a LocalBackend whose
 * MailServiceStandIn the test fills before the program starts. The first test never lists folders
 * before starting, so the inbox's mail can only appear through pull-to-refresh. The second test
 * lists the folders first, taps the drawer's trash entry, and waits for that folder's subject with
 * the drawer closed. Both tests poll with program.waitUntil rather than idling once, because the
 * sync finishes outside the call that starts it.
 */
package com.meltarix.portal.mail.joins

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.core.MailServiceStandIn
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.tap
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
    fun pullingDownTheListOfAnAccountWithoutStoredFoldersListsThemAndShowsTheInbox() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.mail("INBOX", "m1", "Invoice March")
        // the account's folder listing failed at the login: none are stored
        val program = JoinsProgram(backend)
        val fragment = program.mailList(program.start())
        val list = fragment.binding!!.mailListView

        // the user pulls the list down (again, while it shows no mails)
        fun pull() = ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(fragment.binding!!.swipeContainer, "mListener").onRefresh()
        // Counts the polls so that pull() fires on the first poll and then on every 40th (0, 40,
        // 80, …). A refresh that finds nothing is retried, without pulling on every poll.
        var pulls = 0
        assertTrue(program.waitUntil { if (pulls++ % 40 == 0) pull(); "Invoice March" in program.texts(list) })
    }

    @Test
    fun choosingAFolderInTheDrawerShowsItsMailsWithTheDrawerClosed() = LocalBackend().use { backend ->
        val service = MailServiceStandIn(backend)
        service.folder("INBOX", "INBOX")
        service.folder("TRASH", "TRASH")
        service.mail("TRASH", "m2", "Old newsletter")
        val program = JoinsProgram(backend)
        // Listing the folders before start stores INBOX and TRASH, so the drawer has stored
        // folders to offer.
        service.listFolders(program.account)
        val host = program.start()
        program.drawerEntry(host, "trash").tap()
        assertTrue(program.waitUntil(host) { !host.isDrawerOpened && program.subjects(host) == listOf("Old newsletter") })
        assertFalse(host.isDrawerOpened)
    }
}
