package com.meltarix.portal.mail.maillist.ui

import com.meltarix.portal.android.database.room.entities.InboxAdImage
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem

/**
 * What the rows of the mail list report to the screen that shows them. The ad callbacks have
 * empty defaults, since lists without inbox ads never call them.
 */
abstract class MailListItemActions : MailListAttachmentView.ClickListener {
    abstract fun itemClicked(mailListUIItem: MailListItem, adapterPosition: Int)

    abstract fun itemLongPressed(mailListUIItem: MailListMailItem, adapterPosition: Int)

    abstract fun itemStarredClicked(mailListUIItem: MailListMailItem, starred: Boolean)

    abstract fun itemChecked(mailListUIItem: MailListMailItem, position: Int)

    abstract fun loadMoreClicked()

    abstract fun onLoadImageFailed(mailListItem: MailListItem)

    abstract fun onAllImagesLoadedSuccessfully(mailListItem: MailListItem)

    abstract fun onDiscountOfferClicked(mailListItem: MailListItem)

    abstract fun onChangeExpiryDateClicked()

    abstract fun onEmptyFolderClicked()

    open fun inboxAdDisplayed(mailListItem: MailListItem) = Unit

    open fun inboxAdTrustedBrandClicked(currentItem: MailListInboxAdItem) = Unit

    open fun onAdImageClicked(mailListUIItem: MailListItem, inboxAdImage: InboxAdImage, imagePosition: Int) = Unit
}
