/*
 * Shows ConfirmDeleteFolderDialogFragment inside a minimal AppCompatActivity that implements its
 * delete callback and records each folder id it receives. Folder 42, "Rechnungen", with subfolders
 * supported, is shown once as lying in the trash and once elsewhere. The test checks the message
 * for each case and that only the positive button leads to a deleteFolder call.
 */
package com.meltarix.portal.ui.dialog

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfirmDeleteFolderDialogFragmentTest {

    class HostActivity : AppCompatActivity(), ConfirmDeleteFolderDialogFragment.ConfirmDeleteCallback {
        val deleted = mutableListOf<Long>()

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            // The AppCompat theme is set before super.onCreate, as AppCompatActivity needs an
            // AppCompat theme in place when it is created.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun deleteFolder(folderId: Long) {
            deleted += folderId
        }
    }

    /**
     * executePendingTransactions commits the show at once, and idling the main looper lets the
     * dialog be built, so fragment.dialog is set when it is cast.
     */
    private fun show(activity: HostActivity, inTrash: Boolean): AlertDialog {
        val fragment = ConfirmDeleteFolderDialogFragment.newInstance(42, "Rechnungen", subFoldersSupported = true, isInTrash = inTrash)
        fragment.show(activity.supportFragmentManager, "dialog_delete_folder")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.dialog as AlertDialog
    }

    @Test
    fun textSaysWhatGoesWithTheFolderAndConfirmingDeletesIt() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        val inTrash = show(activity, inTrash = true)
        assertEquals(
            "The folder \"Rechnungen\" and its mails are deleted for good. Its subfolders are deleted as well.",
            inTrash.findViewById<TextView>(android.R.id.message)!!.text.toString(),
        )
        // The negative button must not reach the callback, so the list stays empty.
        inTrash.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Idling after each click lets any posted dismissal and callback run before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Long>(), activity.deleted)

        val elsewhere = show(activity, inTrash = false)
        assertEquals(
            "The folder \"Rechnungen\" is deleted and its mails are moved to the trash. Its subfolders are deleted as well.",
            elsewhere.findViewById<TextView>(android.R.id.message)!!.text.toString(),
        )
        // The positive button reports folder id 42 exactly once.
        elsewhere.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(42L), activity.deleted)
    }
}
