/*
 * Drives the cloud module through the entry points Android itself uses: a package-replaced
 * broadcast, queries to the documents provider under the app's ".clouddocuments" authority, and
 * share links opened as activity intents. Each test after the first opens a LocalBackend inside
 * use { }, stores a cloud account against it, and then polls until the provider or screen reflects
 * the backend's data. openLink turns a CloudShare into the link intent and returns the set-up
 * ExternalShareActivity, which the share tests then inspect through its views and child fragments.
 */
package com.meltarix.portal.android.onlinestorage.jobs

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.CloudShare
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.LocalBackend
import com.meltarix.portal.WebdeMailApplication
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.config.PreferencesToRxJavaConverter
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet.ActionBottomSheetDialogFragment
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareActivity
import com.meltarix.portal.android.onlinestorage.shares.link.SharePinDialogFragment
import com.meltarix.portal.injection.ComponentProvider
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The cloud module's parts that the system starts as the manifest registers them: the app-update
 * receiver, the documents provider of the system file picker, and the share screens.
 */
@RunWith(RobolectricTestRunner::class)
class CloudModuleTest {

    /**
     * The cast fails when the test class is constructed if the runner's application is not a
     * WebdeMailApplication; every test reads modulesManager and resources from it.
     */
    private val app = RuntimeEnvironment.getApplication() as WebdeMailApplication

    @Test
    fun anAppUpdateDropsTheUpsellingChoiceOfAnOlderVersion() {
        // Set before the broadcast and read again after it: the opt-in flag and the version
        // "6.0.0" are the state the receiver is expected to replace.
        val settings = AppSettingsPreferences(app, PreferencesToRxJavaConverter(), BucketProvider())
        settings.isUsingOttUpselling = true
        settings.upsellingConfigVersion = "6.0.0"

        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        // Robolectric delivers broadcasts through the main looper, so idling it runs the receiver
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(settings.isUsingOttUpselling)
        // The stored version must move from "6.0.0" to "6.77.1" while the opt-in turns false.
        assertEquals("6.77.1", settings.upsellingConfigVersion)
    }

    @Test
    fun theFilePickerListsTheAccountsCloudFolder() = LocalBackend().use { backend ->
        backend.drive.put("Invoice.pdf", ByteArray(512))
        // stored, then read back and handed to the modules as the login does
        val account = ComponentProvider.getApplicationComponent().preferences.getAccount(storeCloudAccount(app, backend).uuid)
        // Registers the account with the module manager before any provider query.
        app.modulesManager.addAccount(account)
        // The authority is the package name plus ".clouddocuments".
        val authority = app.packageName + ".clouddocuments"

        // The null cast selects the query overload that takes a Bundle of query arguments, and !!
        // turns a missing cursor into a test failure. The projection fixes the column order: 0 is
        // the document id, 1 the summary.
        val roots = app.contentResolver.query(DocumentsContract.buildRootsUri(authority), arrayOf(Root.COLUMN_DOCUMENT_ID, Root.COLUMN_SUMMARY), null as Bundle?, null)!!
        assertTrue(roots.moveToFirst())
        // Column 1 is COLUMN_SUMMARY, which must carry the account's login name.
        assertEquals(account.loginName, roots.getString(1))
        // The root's document id in column 0 addresses its children.
        val children = DocumentsContract.buildChildDocumentsUri(authority, roots.getString(0))

        // (the picker's query form) the first listing shows what is stored and loads the folder, then the listing is read again
        fun names() = app.contentResolver.query(children, arrayOf(Document.COLUMN_DISPLAY_NAME), null as Bundle?, null)!!
            .use { cursor -> buildList { while (cursor.moveToNext()) add(cursor.getString(0)) } }
        // Polls at most 100 times with 50 ms sleeps, about 5 s, until the listing is non-empty; if
        // it stays empty, the assertion below fails.
        repeat(100) { if (names().isEmpty()) Thread.sleep(50) }
        assertEquals(listOf("Invoice.pdf"), names())
    }

    @Test
    fun aShareLinkOpensTheSharedFolder() = LocalBackend().use { backend ->
        storeCloudAccount(app, backend)
        // a friend's folder, shared with a link
        val friend = backend.standIn.cloud.drive("friend@webde.example")
        // The file sits in the friend's folder "Trip", not in the account's own drive.
        friend.put("Trip/Beach.jpg", ByteArray(100))
        val screen = openLink(friend.share(friend.folder("Trip")))

        // the share's one file is the list (in the sheet below the share's details)
        val list = screen.findViewById<RecyclerView>(android.R.id.list)
        // Polls until the list holds exactly one item and the window shows the file name.
        backend.waitFor { list.adapter?.itemCount == 1 && texts(screen.window.decorView).contains("Beach.jpg") }
    }

    @Test
    fun aShareLinkWithAPinOpensOnceTheRightPinIsEntered() = LocalBackend().use { backend ->
        storeCloudAccount(app, backend)
        val friend = backend.standIn.cloud.drive("friend@webde.example")
        friend.put("Trip/Beach.jpg", ByteArray(100))
        // Setting pin makes the link require a PIN; "4711" is the right one below.
        val screen = openLink(friend.share(friend.folder("Trip")).apply { pin = "4711" })

        // the share asks for its PIN; a wrong one is refused, the right one opens the folder
        fun pinDialog() = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SharePinDialogFragment>().singleOrNull()?.dialog
        // Each step looks the dialog up again instead of holding a reference; !! fails the test if
        // no single PIN dialog is found.
        fun enter(pin: String) {
            pinDialog()!!.findViewById<EditText>(R.id.edittext_password).setText(pin)
            pinDialog()!!.findViewById<Button>(R.id.button_pin_submit).performClick()
        }
        // pinDialog yields null while there is no dialog or more than one, so this check is
        // null-safe.
        backend.waitFor { pinDialog()?.isShowing == true }
        enter("1234")
        // The refusal shows up as the container's error text, compared with the wrong-PIN string
        // resource.
        backend.waitFor { pinDialog()?.findViewById<TextInputLayout>(R.id.edittext_pin_password_container)?.error == app.getString(R.string.cloud_external_share_dialog_wrong_pin) }
        enter("4711")
        // Only the right PIN reveals the folder's file.
        backend.waitFor { texts(screen.window.decorView).contains("Beach.jpg") }
    }

    @Test
    fun uploadingIntoAWritableShareExplainsThePhotosPermissionDeniedBefore() = LocalBackend().use { backend ->
        storeCloudAccount(app, backend)
        val friend = backend.standIn.cloud.drive("friend@webde.example")
        friend.put("Trip/Beach.jpg", ByteArray(100))
        // writable = true makes the share accept uploads, which the import action needs.
        val screen = openLink(friend.share(friend.folder("Trip")).apply { writable = true })
        // videos were allowed, photos denied once: the system wants the reason told before it asks again
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION)
        // The rationale is flagged only for images, the one media permission left ungranted.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)

        val fab = screen.findViewById<View>(R.id.fab)
        // The button appears only after the share has loaded, so it is waited for.
        backend.waitFor { fab.isShown }
        fab.performClick()
        // Lets the click add the action bottom sheet before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the sheet is missing or present twice.
        val sheet = screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ActionBottomSheetDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.menu_import_document).performClick()
        // The rationale text must appear in the screen's window.
        backend.waitFor { texts(screen.window.decorView).contains(app.getString(R.string.cloud_read_storage_permission_rational)) }
    }

    /** Opens the link of [share] as the system hands a link to the app. */
    private fun openLink(share: CloudShare): ExternalShareActivity {
        // The link is the configured base URL with the share id appended.
        val link = Uri.parse(app.getString(R.string.cloud_share_link_base_url) + share.id)
        // setup() creates, starts and resumes the activity, with the link as the intent's data.
        return Robolectric.buildActivity(ExternalShareActivity::class.java, Intent(app, ExternalShareActivity::class.java).setData(link)).setup().get()
    }
}
