/*
 * Checks the three EmptyViewData factories (fromFolderType, forSearch and forCategoryRejection) by
 * resolving their string resource ids against the test application's packaged resources. The
 * asserted texts are therefore the default-locale strings that Robolectric loads.
 */
package com.meltarix.portal.mail.maillist.ui

import com.meltarix.portal.android.mail.types.FolderType
import de.web.mobile.android.mail.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The empty list's texts per folder, search and rejected category, as the packaged resources give
 * them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmptyViewDataTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Turns the title's resource id into its text through the test context, so the packaged
     * strings decide the wording that is compared.
     */
    private fun EmptyViewData.title() = context.getString(emptyStateTitleTextId)

    @Test
    fun foldersSearchAndRejectedCategoriesGetTheirOwnEmptyState() {
        // The unified inbox must produce data equal to the plain IMAP inbox's, which relies on
        // EmptyViewData's equality rather than on identity.
        assertEquals(
            EmptyViewData.fromFolderType(FolderType.ImapFolder.Inbox, false),
            EmptyViewData.fromFolderType(FolderType.Special.UnifiedInbox, false),
        )
        assertEquals("The trash is empty", EmptyViewData.fromFolderType(FolderType.ImapFolder.Trash, false).title())

        // An empty query counts as no search yet and gives the prompt; a non-empty query gives
        // "Nothing found" and keeps the query in searchQuery.
        assertEquals("Search your mails", EmptyViewData.forSearch("").title())
        val nothingFound = EmptyViewData.forSearch("invoice")
        assertEquals("Nothing found", nothingFound.title())
        assertEquals("invoice", nothingFound.searchQuery)

        // With the flag false, a rejected category asks for smart features and names the category;
        // with true, the content switches to the activation string.
        val withoutPermission = EmptyViewData.forCategoryRejection(FolderType.SmartFolder.Newsletter, false)
        assertEquals("Allow smart features", withoutPermission.title())
        assertEquals("Newsletters", context.getString(withoutPermission.localizedCategoryNameId))
        assertEquals(
            R.string.categories_need_oneinbox_activation_content,
            EmptyViewData.forCategoryRejection(FolderType.SmartFolder.Orders, true).emptyStateContentTextId,
        )
    }
}
