package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo

/** The mail as Tracking2 describes it: its remote id without the "../../Mail/" prefix and its flags. */
internal fun Mail.toMailMessageInfo() = MailMessageInfo(
    mailId = uid.removePrefix(MailViewActivity.MAIL_UUID_PREFIX),
    isUnread = isUnread,
    isFavorite = isStarred,
    hasAttachments = hasNonInlineAttachments,
    tdCheckerId = trustedCheckId,
    tdSenderId = trustedLogoId,
)
