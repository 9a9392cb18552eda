/*
 * Works out which mail-view menu actions are visible from the current folder type and flags about
 * the mail, then applies them to a Menu. All flags are computed once in init and never change, so
 * a new helper is needed whenever the folder or mail state changes. setupMenuItems only writes
 * visibility. It expects every listed id to exist, because findItem returns null for a missing id
 * and setting isVisible on it would then throw.
 */
package com.meltarix.portal.mailview.ui

import android.view.Menu
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mailview.R

internal class MailViewMenuItemHelper(
    currentMailFolderType: FolderType,
    mailIsInboxAd: Boolean,
    spamFolderAvailable: Boolean,
    mailIsEncrypted: Boolean,
    unsubscribeableNewsletter: Boolean,
    mailObjectIsNotNull: Boolean
) {
    private val mailInSpamFolder: Boolean
    private val mailInOutbox: Boolean
    private val mailInUnknownFolder: Boolean
    private val mailInSentFolder: Boolean
    private val isFolderSpamCapable: Boolean

    internal val isDeleteItemVisible: Boolean
    internal val isReplyItemVisible: Boolean
    internal val isReplyAllItemVisible: Boolean
    internal val isForwardItemVisible: Boolean
    internal val isMarkAsUnreadVisible: Boolean
    internal val isMoveItemVisible: Boolean
    internal val isSpamItemVisible: Boolean
    internal val isNoSpamItemVisible: Boolean
    internal val isPrintMailItemVisible: Boolean
    internal val isFavoriteIconVisible: Boolean
    internal val isUnsubscribeItemVisible: Boolean
    internal val isResendItemVisible: Boolean

    init {
        this.mailInSpamFolder = currentMailFolderType == FolderType.ImapFolder.Spam
        this.mailInOutbox = currentMailFolderType == FolderType.ImapFolder.Outbox
        this.mailInUnknownFolder = currentMailFolderType == FolderType.ImapFolder.Unknown
        this.mailInSentFolder = currentMailFolderType == FolderType.ImapFolder.Sent
        // Spam-capable means neither Outbox nor Spam; the spam action also needs an available spam
        // folder.
        this.isFolderSpamCapable = !this.mailInOutbox && !this.mailInSpamFolder

        // Every flag requires mailObjectIsNotNull. Delete needs nothing else, so it stays visible
        // for inbox ads and in the outbox.
        this.isDeleteItemVisible = mailObjectIsNotNull
        this.isReplyItemVisible = mailObjectIsNotNull && !mailIsInboxAd && !this.mailInSpamFolder
        this.isReplyAllItemVisible = mailObjectIsNotNull && isReplyItemVisible
        this.isForwardItemVisible = mailObjectIsNotNull && !mailIsInboxAd
        this.isMarkAsUnreadVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox
        this.isMoveItemVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox
        this.isSpamItemVisible =
            mailObjectIsNotNull && !mailIsInboxAd && isFolderSpamCapable && spamFolderAvailable
        // Example: a non-ad mail in Spam hides reply, reply-all and spam but shows no-spam. In
        // Unknown, no-spam shows, and spam also shows when a spam folder exists.
        this.isNoSpamItemVisible =
            mailObjectIsNotNull && !mailIsInboxAd && (mailInUnknownFolder || mailInSpamFolder)
        this.isPrintMailItemVisible =
            mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox && !mailIsEncrypted
        this.isFavoriteIconVisible = mailObjectIsNotNull && !mailIsInboxAd && !mailInOutbox
        // Unsubscribe ignores the ad and folder flags and depends only on the newsletter flag.
        this.isUnsubscribeItemVisible = mailObjectIsNotNull && unsubscribeableNewsletter
        // Resend shows only for non-encrypted, non-ad mail in Sent; print is likewise hidden for
        // encrypted mail.
        this.isResendItemVisible =
            mailObjectIsNotNull && !mailIsInboxAd && mailInSentFolder && !mailIsEncrypted
    }

    fun setupMenuItems(menu: Menu) {
        menu.findItem(R.id.delete).isVisible = isDeleteItemVisible
        menu.findItem(R.id.reply).isVisible = isReplyItemVisible
        menu.findItem(R.id.reply_all).isVisible = isReplyAllItemVisible
        menu.findItem(R.id.forward).isVisible = isForwardItemVisible
        menu.findItem(R.id.mark_as_unread).isVisible = isMarkAsUnreadVisible
        menu.findItem(R.id.move).isVisible = isMoveItemVisible
        menu.findItem(R.id.spam).isVisible = isSpamItemVisible
        menu.findItem(R.id.no_spam).isVisible = isNoSpamItemVisible
        menu.findItem(R.id.print_mail).isVisible = isPrintMailItemVisible
        menu.findItem(R.id.unsubscribe_newsletter).isVisible = isUnsubscribeItemVisible
        menu.findItem(R.id.star).isVisible = isFavoriteIconVisible
        menu.findItem(R.id.resend).isVisible = isResendItemVisible
    }
}
