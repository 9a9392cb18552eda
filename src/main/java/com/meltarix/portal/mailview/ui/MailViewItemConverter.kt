/*
 * Builds display models for the mail view from stored Mail rows: a regular message item, or an ad
 * item that pairs a Mail with its InboxAdData. Address fields are parsed through addressWrapper,
 * each address goes through FishyDomainModifier, and the results become friendly names; empty
 * fields become empty Optionals, not empty strings. Badge and colour come from contactBadgeHelper,
 * while folder type, attachment count, encryption and smart-header type come from moduleAdapter.
 * Body validity is checked against the file behind the local body URI, and inconsistencies are
 * reported to tracker. Only injected collaborators are held, so one instance can serve any number
 * of conversions.
 */
package com.meltarix.portal.mailview.ui

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.meltarix.portal.android.database.room.entities.InboxAdData
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.trusteddialog.createTrustedConfiguration
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import com.meltarix.portal.mailview.viewitem.MailViewItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.main.FishyDomainModifier
import dagger.Reusable
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

@Reusable
class MailViewItemConverter(
    private val context: Context,
    private val addressWrapper: AddressWrapper,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val tracker: Tracker,
    private val moduleAdapter: MailViewModuleAdapter
) {

    /**
     * Requires a non-null folder and a non-null mail.bodyDownloaded. Both are read with !! when
     * the item is built, so a null in either throws instead of producing an item.
     */
    fun fromMailToMailViewItem(mail: Mail, folder: Folder?): MailViewItem {
        val date = Date(mail.internalDate)
        // Long date with short time in the device's default locale, applied to internalDate read
        // as epoch milliseconds.
        val dateFormat =
            DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, Locale.getDefault())
        val from = FishyDomainModifier.modifyDomainIfNeeded(mail.from)
        // A null or empty result from the domain check falls back to the no-sender string, so
        // fromDisplayName is never empty.
        val fromDisplayName = extractString(from, context.getString(R.string.general_no_sender))
        // To is parsed once here and reused both as the item's to value and as the badge source in
        // sent and draft folders.
        val optionalValue = createOptionalFromAddress(mail.to)
        val nonInlineAttachments = moduleAdapter.getNonInlineAttachmentsCount(mail.id)
        val localBodyUri = mail.localBodyUri

        // In sent and draft folders the badge is built from the recipient instead of the sender
        val folderType: FolderType = moduleAdapter.getFolderType(folder)
        val shouldUseToAddress =
            folderType is FolderType.ImapFolder.Sent || folderType is FolderType.ImapFolder.Drafts

        val trustedLogoId: String? = mail.trustedLogoId

        // Example: in Drafts with one address in To, the badge is keyed on that recipient's
        // friendly name. If To is empty, the Optional is empty and the sender's display name is
        // used even in Drafts.
        val fromOrToAddress = if (shouldUseToAddress && optionalValue.isPresent) {
            optionalValue.value
        } else {
            fromDisplayName
        }

        val badgeIdentifier: String? =
            contactBadgeHelper.extractBadgeIdentifier(trustedLogoId, fromOrToAddress)

        val contactPictureOptional = contactBadgeHelper.createContactPictureOptional(
            badgeIdentifier,
            mail.createTrustedConfiguration()
        )
        // sender is read from its own field, separate from from, with the same no-sender fallback.
        val sender = extractString(mail.sender, context.getString(R.string.general_no_sender))

        // hasAttachments is true if the stored flag is set or moduleAdapter counts at least one
        // non-inline attachment. isTrusted treats null as false. isMdnSent always starts false;
        // only the requested flag comes from the mail.
        val mailViewItem = MailViewItem(
            fromDisplayName,
            sender,
            replyTo = createReplyToOptional(mail),
            cc = createOptionalFromAddress(mail.cc),
            bcc = createOptionalFromAddress(mail.bcc),
            to = optionalValue,
            subject = extractString(mail.subject, context.getString(R.string.general_no_subject)),
            receivedDate = dateFormat.format(date),
            hasAttachments = mail.hasAttachments || nonInlineAttachments > 0,
            nonInlineAttachments = nonInlineAttachments,
            id = mail.id,
            folder = folder!!,
            accountId = mail.accountId,
            uid = mail.uid,
            isTrusted = mail.isTrusted == true,
            bodyDownloaded = mail.bodyDownloaded!!,
            isEnoughBodyDataPresent =
            isMailBodyDownloadedAndValid(
                mail,
                localBodyUri
            ),
            hasImages = mail.hasImages,
            isUnread = mail.isUnread,
            isStarred = mail.isStarred,
            isEncrypted = moduleAdapter.isEncryptedMail(
                mail.pgpType,
                localBodyUri
            ),
            senderLogoUrl = createUrlOptional(mail.sealUri),
            priority = createPriorityOptional(mail),
            _isMdnRequested = mail.dispositionNotificationExpected,
            isMdnSent = false,
            contactPictureOptional = contactPictureOptional,
            fallbackBackgroundColor = contactBadgeHelper.generateContactColor(mail.from),
            smartHeaderType = moduleAdapter.getSmartHeaderTypeByMail(mail),
            listUnsubscribeLink = mail.newsletterUnsubscribeUri,
            isOneClickNewsletterUnsubscription = mail.isOneClickNewsletterUnsubscription,
            trustedConfiguration = mail.createTrustedConfiguration(),
            isReplyAllPreferred = isReplyAllPreferred(mail.to, mail.cc),
            trustedLogoId = mail.trustedLogoId,
            trustedCheckId = mail.trustedCheckId
        )

        Timber.d(
            "MailId: ${mail.id} MailItem: $mail Converted MailViewItem: " +
                "$mailViewItem"
        )
        return mailViewItem
    }

    /**
     * Counts parsed addresses in To plus Cc and prefers reply-all only when the total is above
     * one. Example: one To and one Cc address give 1 + 1 = 2, so true; a lone To address gives 1,
     * so false. Null or empty fields add nothing.
     */
    private fun isReplyAllPreferred(to: String?, cc: String?): Boolean {
        var replyAllPreferred = 0
        if (!TextUtils.isEmpty(to)) {
            replyAllPreferred = addressWrapper.parseUnencoded(to).size
        }
        if (!TextUtils.isEmpty(cc)) {
            replyAllPreferred += addressWrapper
                .parseUnencoded(cc).size
        }

        return replyAllPreferred > 1
    }

    fun isEncryptedMail(mail: Mail): Boolean =
        moduleAdapter.isEncryptedMail(mail.pgpType, mail.localBodyUri)

    /**
     * Returns defaultValue for both null and the empty string.
     */
    private fun extractString(field: String?, defaultValue: String): String {
        return if (field.isNullOrEmpty()) {
            defaultValue
        } else {
            field
        }
    }
    /**
     * Checks in order. Status 0 with no display parts passes at once, with no file check. Status 5
     * fails. A missing URI, or one without a path, fails. Otherwise the result is whether the body
     * file exists.
     */
    private fun isMailBodyDownloadedAndValid(mail: Mail, bodyUriString: String?): Boolean {
        if ((
            mail.bodyDownloaded != null && mail.bodyDownloaded == 0
                ) &&
            !mail.hasDisplayParts
        ) {
            return true
        }

        if (mail.bodyDownloaded != null && mail.bodyDownloaded == 5) {
            return false
        }

        if (bodyUriString.isNullOrEmpty()) {
            return false
        }

        val bodyUri: Uri? = Uri.parse(bodyUriString)
        if (bodyUri?.path == null) {
            return false
        }

        val bodyFileExists = File(bodyUri.path!!).exists()

        // Reaching here with status 0 means the mail has display parts, since status 0 without
        // them already returned true.
        val bodyDownloadedStatusIsNeverDownloaded =
            (mail.bodyDownloaded != null && mail.bodyDownloaded == 0)

        // A body file for a mail still at status 0 is reported to tracker as a database
        // inconsistency, but the existing file still makes the method return true.
        if (bodyDownloadedStatusIsNeverDownloaded && bodyFileExists) {
            tracker.callTracker(
                mail.accountId,
                MailViewTrackerSections.BODY_DOWNLOAD_FAILED,
                "errtype=DatabaseInconsistent_body_file" +
                    "_present_but_mail_body_empty_state"
            )
        }
        return bodyFileExists
    }

    /**
     * Empty unless replyTo is non-empty and differs from from by exact string comparison, so a
     * case-only difference still yields a reply-to value. The !! expects the domain check to
     * return non-null for non-empty input.
     */
    private fun createReplyToOptional(mail: Mail): Optional<String> {
        var replyToOptional = Optional.empty<String>()
        if (!StringUtils.isEmpty(mail.replyTo) && !TextUtils.equals(
                mail.from,
                mail.replyTo
            )
        ) {
            val replyToDisplayName = FishyDomainModifier
                .modifyDomainIfNeeded(mail.replyTo)!!

            replyToOptional = Optional.of(replyToDisplayName)
        }
        return replyToOptional
    }

    private fun createUrlOptional(sealUri: String?): Optional<String> = Optional.ofNullable(sealUri)

    /**
     * Maps priority 1 to the important icon and 5 to the unimportant icon. Null and every other
     * value, such as 3, give an empty Optional.
     */
    private fun createPriorityOptional(mail: Mail): Optional<Int> {
        var priorityOptional = Optional.empty<Int>()
        if (mail.priority != null) {
            when {
                mail.priority == 1 -> {
                    priorityOptional = Optional.of(R.drawable.ic_mail_list_important)
                }
                mail.priority == 5 -> {
                    priorityOptional = Optional.of(R.drawable.ic_mail_list_unimportant)
                }
            }
        }
        return priorityOptional
    }

    /**
     * Each parsed address is turned into a string with toString and passed through the domain
     * check, then addressWrapper joins the list into friendly names. Null or empty input returns
     * an empty Optional without parsing.
     */
    private fun createOptionalFromAddress(addressField: String?): Optional<String> {
        var addressOptional = Optional.empty<String>()
        if (!TextUtils.isEmpty(addressField)) {
            val addresses = addressWrapper.parseUnencoded(addressField)

            val fixedDomainList = ArrayList<String>(addresses.size)
            for (address in addresses) {
                val fixedDomainAddress = FishyDomainModifier
                    .modifyDomainIfNeeded(address.toString())
                fixedDomainList.add(fixedDomainAddress!!)
            }
            addressOptional = Optional.of(addressWrapper.getFriendlyNames(fixedDomainList))
        }
        return addressOptional
    }

    /**
     * Takes only id, folder id and mail type from the mail; everything else comes from
     * InboxAdData. mail.mailType must be non-null or the !! throws.
     */
    fun fromMailToInboxAdViewItem(mail: Mail, inboxAdData: InboxAdData): InboxAdViewItem {
        // The sender slot always shows the advertisement label. The ad's own sender goes to
        // displayName, with the no-sender string as fallback.
        val defaultSender = context.getString(R.string.advertisement_label)
        val sender = if (StringUtils.isEmpty(inboxAdData.sender)) {
            context.getString(R.string.general_no_sender)
        } else {
            inboxAdData.sender
        }
        val senderLogoUrl = Optional.empty<String>()
        // The icon URL becomes the sender logo only when avatarIconUri is empty. When an avatar is
        // present, senderLogoUrl stays empty and the avatar is passed as mailLogoUrl. A null
        // iconUrl also yields an empty Optional.
        val fallbackUrl = if (StringUtils.isEmpty(inboxAdData.avatarIconUri)) {
            createUrlOptional(inboxAdData.iconUrl)
        } else senderLogoUrl
        // hasAttachments is fixed to false, and the folder is rebuilt from mail.folderId with
        // false as its second argument.
        return InboxAdViewItem(
            id = mail.id,
            folder = Folder.withFolderId(mail.folderId, false),
            subject = inboxAdData.subject,
            hasAttachments = false,
            sender = defaultSender,
            displayName = sender,
            senderLogoUrl = fallbackUrl,
            contentUrl = inboxAdData.contentUrl,
            mailLogoUrl = inboxAdData.avatarIconUri,
            mailType = mail.mailType!!,
            campaignId = inboxAdData.campaignId,
            bannerId = inboxAdData.bannerId,
            position = inboxAdData.position
        )
    }
}
