/*
 * Hides the floating action button container for trash or spam folders and for search results, and
 * shows it otherwise.
 */
package com.meltarix.portal.mail.maillist.view

import android.view.View
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import com.meltarix.portal.mail.maillist.data.SearchQueryRepresentation

internal class FabVisibilityUpdater(
    private val fragment: MailListFragment,
    private val representation: MailListRepresentation?
) {

    suspend fun update() {
        val shouldHideFab = fragment.viewModel.isTrashOrSpamFolder() ||
            representation is SearchQueryRepresentation
        fragment.binding?.fabContainer?.visibility = if (shouldHideFab) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // The delete confirmation overlay is dismissed only when the button is shown. A null
        // binding skips the visibility change but not this call.
        if (!shouldHideFab) {
            fragment.hideDeleteConfirmationOverlayOnMailItem()
        }
    }
}
