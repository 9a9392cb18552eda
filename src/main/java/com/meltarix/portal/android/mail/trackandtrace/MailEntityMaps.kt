package com.meltarix.portal.android.mail.trackandtrace

import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * The mails by their server id ("../../Mail/<id>"), the form in which the orders list refers to them.
 */
internal fun toRemoteUidToMailEntityMap(mails: List<MailEntity>): Map<String, MailEntity> =
    mails.associateBy { it.remoteMailUid }
