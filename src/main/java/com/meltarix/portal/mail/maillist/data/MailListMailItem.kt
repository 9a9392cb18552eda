package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView

/**
 * A mail row of the list. [contactColor] is set when the list is styled, from the sender address.
 * [previewDownloaded] is the preview state of the mail row (3: the preview could not be found).
 * [syncStatus] is an OutboxSyncState ordinal for outbox mails, 0 otherwise.
 */
data class MailListMailItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    override val uuid: String?,
    override val mailType: String?,
    val from: String?,
    val to: String?,
    val cc: String? = null,
    val bcc: String? = null,
    val sender: String?,
    val subject: String?,
    val preview: String?,
    val previewDownloaded: Int = 0,
    val internalDate: Long,
    val isUnread: Boolean,
    val isStarred: Boolean,
    val isAnswered: Boolean = false,
    val isForwarded: Boolean = false,
    val hasAttachments: Boolean = false,
    val attachments: List<MailListAttachmentView.DataItem> = emptyList(),
    val pgpType: String? = null,
    val priority: Int = 0,
    val syncStatus: Int = 0,
    val trustedConfiguration: TrustedConfiguration = TrustedConfiguration(),
    val trustedLogoId: String? = null,
    val showTrustedImage: Boolean = false,
    val trustedImages: List<String> = emptyList(),
    val discountOffers: List<DiscountOfferData> = emptyList(),
    val mailFolderName: String? = null,
    val mailFolderType: String? = null,
    val virtualFolderTypes: List<FolderType>? = null,
    var contactColor: Int = 0,
) : MailListContentItem(id)
