/*
 * Drives the cloud's file list and its paths into other screens under Robolectric with a
 * LocalBackend. It selects rows by long press and tap, shares and renames from the selection's
 * action bar, and attaches a cloud file in the mail compose screen and sends it. Each test seeds
 * the backend's drive, opens the cloud tab through the launcher and waits with backend.waitFor
 * until the seeded names show. It then acts through real touch events, menu actions and dialog
 * buttons, and reads the outcome back from the UI and from the backend's drive or mailbox.
 */
package com.meltarix.portal.android.onlinestorage.jobs

import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.mail.compose.ComposeActivityCompose
import com.meltarix.portal.android.mail.compose.ui.AttachmentsBottomSheetDialog
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity
import com.meltarix.portal.android.onlinestorage.fragment.ResourceNameDialogFragment
import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerActivity
import com.meltarix.portal.core.deviceOnline
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.joins.JoinsProgram.Companion.type
import com.meltarix.portal.ui.closeComposeScreens
import com.meltarix.portal.ui.composeNodeWithText
import com.meltarix.portal.ui.composeNodes
import com.meltarix.portal.ui.maillist.MailComposeStarter
import com.meltarix.portal.ui.prepareComposeScreens
import com.meltarix.portal.ui.tap
import com.meltarix.portal.ui.waitUntil
import de.web.mobile.android.mail.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowStatFs

/**
 * The cloud's file list as other screens and a finger reach it: a long press selects, the selection offers sharing
 * and renaming, the compose screen attaches a file of the cloud.
 */
@RunWith(RobolectricTestRunner::class)
class CloudJoinsTest {

    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    /** The account's cloud (the stand-in's), holding the files [names] in its root. */
    private fun cloudRoot(backend: LocalBackend, vararg names: String) = names.map { backend.drive.put(it, "text".toByteArray()) }

    /**
     * The action bar's title is the selected count: 1 after the long press and 2 after a short tap
     * on another row. The bar is gone once two more taps have deselected both rows.
     */
    @Test
    fun aLongPressSelectsAFileThatTheLiftKeepsAndLaterTapsToggle() = LocalBackend().use { backend ->
        cloudRoot(backend, "Plan.txt", "Notes.txt")
        val smartDrive = openCloudTab(app, backend)
        backend.waitFor { texts(smartDrive.requireView()).containsAll(listOf("Plan.txt", "Notes.txt")) }
        val list = smartDrive.requireView().findViewById<RecyclerView>(R.id.recycler_view)

        // The long press must survive its own lift: if ACTION_UP also counted as a tap, Plan.txt
        // would toggle back off and the title would not read 1.
        longPress(list, list.row("Plan.txt"))
        assertEquals("1", actionBar(smartDrive.requireActivity())?.title)
        // A 50 ms touch stays under the long-press timeout, so it counts as a tap, which toggles a
        // row while a selection exists.
        touch(list, list.row("Notes.txt"), 50)
        assertEquals("2", actionBar(smartDrive.requireActivity())?.title)
        touch(list, list.row("Notes.txt"), 50)
        touch(list, list.row("Plan.txt"), 50)
        // Deselecting the last row ends the selection, so actionBar finds no shown bar and returns
        // null.
        assertEquals(null, actionBar(smartDrive.requireActivity()))
    }

    /**
     * With one file selected, the share action must be visible, and running it must start
     * SharingPickerActivity.
     */
    @Test
    fun aSelectedFileIsSharedFromTheSelectionsActions() = LocalBackend().use { backend ->
        cloudRoot(backend, "Plan.txt")
        val smartDrive = openCloudTab(app, backend)
        backend.waitFor { texts(smartDrive.requireView()).contains("Plan.txt") }
        val list = smartDrive.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        longPress(list, list.row("Plan.txt"))

        val actions = selectionActions(smartDrive.requireActivity())
        assertTrue(actions.findItem(R.id.action_create_share).isVisible)
        // Runs the menu item as if it were tapped, with no flags.
        actions.performIdentifierAction(R.id.action_create_share, 0)

        // nextStartedActivity removes the intent it returns, which is why waitFor stops asking
        // once the condition holds.
        val sharing = backend.waitForValue { shadowOf(smartDrive.requireActivity()).nextStartedActivity }
        assertEquals(SharingPickerActivity::class.java.name, sharing.component?.className)
    }

    /**
     * Renaming a file to the name of an existing sibling must show the duplicate-name error and
     * leave both files on the backend.
     */
    @Test
    fun renamingAFileToANameItsFolderHoldsTellsOfTheClash() = LocalBackend().use { backend ->
        cloudRoot(backend, "Plan.txt", "Notes.txt")
        val smartDrive = openCloudTab(app, backend)
        backend.waitFor { texts(smartDrive.requireView()).containsAll(listOf("Plan.txt", "Notes.txt")) }
        val list = smartDrive.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        longPress(list, list.row("Plan.txt"))
        selectionActions(smartDrive.requireActivity()).performIdentifierAction(R.id.action_rename, 0)
        // Lets the rename dialog's fragment be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // the user types the other file's name into the rename dialog
        val files = smartDrive.childFragmentManager.fragments.single()
        // The cloud tab's only child fragment holds the name dialog, whose AlertDialog gives
        // access to the field and the buttons.
        val dialog = files.childFragmentManager.fragments.filterIsInstance<ResourceNameDialogFragment>().single().dialog as AlertDialog
        // Searches the view tree depth first and returns the first EditText found, or null if
        // there is none.
        fun input(view: View): EditText? =
            view as? EditText ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { input(group.getChildAt(it)) } }
        input(dialog.window!!.decorView)!!.setText("Notes.txt")
        // The positive button submits the name; the clash error arrives later, hence the wait.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        backend.waitFor { app.getString(R.string.cloud_error_duplicate_name) in texts(smartDrive.requireActivity().window.decorView) }
        // Both names still exist on the backend, so the failed rename neither overwrote nor
        // removed a file.
        assertTrue(backend.drive.find("Plan.txt") != null && backend.drive.find("Notes.txt") != null)
    }

    /**
     * The compose screen's "attach from the cloud" opens the cloud's picker; the file tapped there is read through the
     * cloud's documents provider, attached, and sent with the mail.
     */
    @Test
    @Config(shadows = [DeviceContentResolver::class])
    fun aFileAttachedFromTheCloudIsSentWithTheMail() = LocalBackend().use { backend ->
        prepareComposeScreens()
        // Seeded on the drive before openCloudTab stores the account.
        backend.drive.put("Plan.txt", "the plan".toByteArray())
        // the cloud tab seen once, as the program starts
        openCloudTab(app, backend)
        // The device is marked online before the compose screen starts.
        deviceOnline(app)
        // Gives the attachments directory 100 blocks in the shadowed StatFs, all free and
        // available, so a free-space query on it does not report zero.
        ShadowStatFs.registerStats(app.getDir("attachments", 0), 100, 100, 100)
        // Looks the stored account up by its address to get the id the compose intent needs.
        val account = ComponentProvider.getApplicationComponent().preferences.getAccountByName(USER, null)
        // Keeps the controller and not just the activity, so closeComposeScreens can shut it down
        // at the end.
        val screen = Robolectric.buildActivity(ComposeActivityCompose::class.java, MailComposeStarter().getComposeIntent(app, account.id)).setup()
        val compose = screen.get()

        // Attach, and in its sheet the cloud
        composeNodeWithText(compose.window.decorView, app.getString(R.string.compose_screen_attach)).tap()
        // Lets 100 ms pass on the main looper so the bottom sheet is shown before it is looked up
        // by tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val sheet = compose.supportFragmentManager.findFragmentByTag(AttachmentsBottomSheetDialog.TAG) as DialogFragment
        sheet.requireDialog().findViewById<View>(R.id.attachFromCloudTextView).apply { assertTrue(isShown) }.performClick()
        // Starting the picker for a result is only recorded, not carried out, so the test resolves
        // the intent and builds the activity itself.
        val pick = shadowOf(compose).nextStartedActivityForResult.intent
        assertEquals(ResourceBrowserActivity::class.java.name, app.packageManager.resolveActivity(pick, 0)!!.activityInfo.name)
        // Starts the picker by hand with a copy of the recorded intent.
        val cloud = Robolectric.buildActivity(ResourceBrowserActivity::class.java, Intent(pick)).setup().get()
        waitUntil("the cloud's file") { texts(cloud.window.decorView).contains("Plan.txt") }
        cloud.findViewById<RecyclerView>(R.id.recycler_view).row("Plan.txt").performClick()
        // Tapping a row in the picker finishes the activity with a result instead of opening the
        // file.
        assertTrue(cloud.isFinishing)
        // the picker's answer reaches the compose screen as the system hands it back
        shadowOf(compose).receiveResult(pick, shadowOf(cloud).resultCode, shadowOf(cloud).resultIntent)

        // Looks up the node showing the file name, which is expected once the attachment is
        // listed, before the mail is sent.
        composeNodeWithText(compose.window.decorView, "Plan.txt")
        // Finds a compose node by its test tag; single fails if the tag is missing or appears more
        // than once.
        fun field(tag: String) = composeNodes(compose.window.decorView).single { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        field(ComposeActivityCompose.TAG_TO).type("jo@example.org")
        field(ComposeActivityCompose.TAG_SEND).tap()
        val mailbox = backend.standIn.mail.mailbox(USER)
        // Checked while synchronized on the mailbox, so the poll does not read its folders while
        // the backend is changing them.
        waitUntil("the mail sent") { synchronized(mailbox) { mailbox.folderOfType("SENT").mails.isNotEmpty() } }
        val attachment = mailbox.folderOfType("SENT").mails.single().attachments.single()
        assertEquals("Plan.txt", attachment.filename)
        // The text matches the bytes seeded on the drive, so the file's content reached the mail
        // and not only its name.
        assertEquals("the plan", String(attachment.bytes))
        // Closes the compose screen opened above so it does not outlive this test.
        closeComposeScreens(screen)
    }
}

/**
 * A device's content resolver hands a provider every query with its arguments in a Bundle; Robolectric's hands it
 * the older form, which a DocumentsProvider (the cloud's) refuses.
 */
@Implements(ContentResolver::class)
class DeviceContentResolver : ShadowContentResolver() {
    /**
     * createSqlQueryBundle packs the selection, its arguments and the sort order into one Bundle,
     * and the cancellation signal passed on is null.
     */
    @Implementation
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? =
        query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null)
}
