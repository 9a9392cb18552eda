/*
 * Builds the fragment's options menu once a folder type arrives, combining that type with the
 * model's current mail flags.
 */
package com.meltarix.portal.mailview.ui

import android.view.Menu
import androidx.lifecycle.Observer
import com.meltarix.portal.android.mail.types.FolderType

class PrepareOptionsMenuObserver(private val model: MailViewFragmentViewModel,
                                 private val fragment: MailViewFragment,
                                 private val menu: Menu) : Observer<FolderType> {
    override fun onChanged(folderType: FolderType) {
        // Removing itself first makes this a one-shot observer, so later folder type changes do
        // not set up the menu again through this instance.
        model.folderTypeLiveData.removeObserver(this)
        val menuItemHelper = MailViewMenuItemHelper(folderType,
                model.isInboxAd,
                model.isSpamFolderAvailable(),
                model.isMailEncrypted,
                model.isUnsubscribeableNewsletter,
                model.currentMail != null)
        fragment.setupMenuItems(menuItemHelper, menu)
    }
}
