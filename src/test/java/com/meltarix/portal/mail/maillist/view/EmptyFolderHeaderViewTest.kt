/*
 * Drives an EmptyFolderHeaderView inflated on the Robolectric application. bind() takes a folder
 * type, a number of days and a flag that hides the button. The tests then read the button's
 * visibility and the header text, and count the clicks the registered listener receives. The
 * button getter looks the view up on each access, so each read reflects the header's current
 * state.
 */
package com.meltarix.portal.mail.maillist.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The header of trash and spam that empties them; other folders get no empty button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmptyFolderHeaderViewTest {
    private val header = EmptyFolderHeaderView(RuntimeEnvironment.getApplication())
    private val button get() = header.findViewById<Button>(R.id.empty_folder_button)

    @Test
    fun emptyingTheTrashIsReportedToTheList() {
        var emptied = 0
        // The listener has two callbacks and only onEmptyFolderClicked is counted, so the button's
        // click must reach that one and not the expiry callback.
        header.setOnEmptyFolderCLickListener(object : EmptyFolderHeaderView.OnEmptyFolderCLickListener {
            override fun onEmptyFolderClicked() {
                emptied++
            }

            override fun onChangeExpiryDateClicked() = Unit
        })
        // With 30 days and the button not hidden, the text names the days and starts with the
        // settings link's word; only the prefix is checked, since more may follow.
        header.bind(FolderType.ImapFolder.Trash, 30, hideEmptyButton = false)
        assertEquals(View.VISIBLE, button.visibility)
        assertTrue(header.findViewById<TextView>(R.id.empty_folder_text).text.startsWith("Mails in Trash are deleted after 30 days. Settings"))
        button.performClick()
        assertEquals(1, emptied)
    }

    @Test
    fun onlyTrashAndSpamOfferTheButtonAndOnlyWhileNotHidden() {
        // With 0 days the spam text says mails are kept, and hideEmptyButton=true hides the button
        // even for Spam.
        header.bind(FolderType.ImapFolder.Spam, 0, hideEmptyButton = true)
        assertEquals(View.GONE, button.visibility)
        assertEquals("Mails in Spam are kept until you delete them. Settings", header.findViewById<TextView>(R.id.empty_folder_text).text.toString())
        // An unknown folder gets no button even with hideEmptyButton=false, so the folder type
        // alone can rule it out.
        header.bind(FolderType.ImapFolder.Unknown, 30, hideEmptyButton = false)
        assertEquals(View.GONE, button.visibility)
    }
}
