package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView

/**
 * Drops S/MIME signature parts, matched by content type or ".p7s" name; a mail keeps its key even
 * if its list becomes empty.
 */
internal fun Map<Long, List<MailListAttachmentView.DataItem>>.filterEncrypted() = mapValues { (_, items) ->
    items.filterNot { item ->
        item.contentType.equals("application/pkcs7-signature", ignoreCase = true) ||
                item.fileName.endsWith(".p7s")
    }
}
