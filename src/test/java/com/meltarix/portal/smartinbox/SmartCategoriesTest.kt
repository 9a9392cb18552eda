package com.meltarix.portal.smartinbox

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderFragment
import org.robolectric.Robolectric
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.MailListProgram
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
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
    fun theHeaderSwitchShowsTheCategoriesWhoseRowOpensItsMails() = LocalBackend().use { backend ->
        // the config service rolls smart categories out to every account; the user granted the smart inbox before
        backend.standIn.config.put("mail-app", """{"smartInbox":{"oneInboxRampUpPercentage":100}}""")
        val program = program(backend)
        program.service.folder("general", "general")
        backend.standIn.accounts[program.account.email]!!.entry.put("permissions", JSONArray().put(
            JSONObject().put("permissionType", "SI_SMART_INBOX").put("status", "VALID").put("version", "1")))
        val host = program.start()
        val preferences = ComponentProvider.getApplicationComponent().preferences
        // the share and the permission both arrived after the mobile context
        assertTrue(program.waitUntil { preferences.getAccount(program.account.uuid)!!.isOneInboxActive })

        // the user turns "Sort by categories" on: the category rows show above the mails
        val list = program.mailList(host).binding!!
        val switch = (0 until list.categoriesHeaderLayout.childCount).map { list.categoriesHeaderLayout.getChildAt(it) }.single { it is SwitchCompat }
        switch.isPressed = true
        switch.performClick()
        fun row() = (0 until list.mailListView.childCount).map { list.mailListView.getChildAt(it) }
            .firstOrNull { it is TextView && it.text.startsWith("newsletter") }
        assertTrue(program.texts(list.root).toString(), program.waitUntil { row() != null })
        assertTrue(program.waitUntil { program.service.mailbox.settings.optBoolean("oneInboxActive") })

        // its row opens the category's mails, as the mail service sorted them
        row()!!.performClick()
        assertTrue(program.waitUntil { program.subjects(program.mailList(host)) == listOf("Weekly digest") })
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
