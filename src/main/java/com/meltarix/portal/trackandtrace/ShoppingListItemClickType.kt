package com.meltarix.portal.trackandtrace

import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * What was clicked in the orders list.
 */
sealed class ShoppingListItemClickType {

    /** A mail shown on its own: it opens in the mail view. */
    data class SingleMailItem(val folderId: Long, val mailId: Long) : ShoppingListItemClickType()

    /** An order: its mails ([mailUidsForRelatedSearch]) are shown as a search result. */
    data class ShoppingItem(val mailUidsForRelatedSearch: List<String>) : ShoppingListItemClickType()

    /** The star of a mail shown on its own. */
    data class SingleMailItemFavoriteClick(val mailId: Long, val newFavoriteState: Boolean) : ShoppingListItemClickType()

    /** An inbox ad placed in the orders list. */
    data class OrderInboxAdClick(val mailListItem: MailListItem) : ShoppingListItemClickType()
}
