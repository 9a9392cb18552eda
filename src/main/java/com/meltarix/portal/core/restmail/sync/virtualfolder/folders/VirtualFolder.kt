package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.network.requests.Condition

/**
 * A folder made of mails of other folders: the condition the mail service filters them by, and
 * the where clause that finds them in the local mail table.
 */
abstract class VirtualFolder {

    abstract val condition: Condition

    abstract fun sqliteWhereClause(accountId: Long): String
}
