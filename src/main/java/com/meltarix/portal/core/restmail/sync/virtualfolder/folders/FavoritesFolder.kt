/*
 * Defines the starred-mail virtual folder: its server Condition asks for starred messages, and its
 * SQLite filter keeps one account's non-hidden starred rows.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.network.requests.Condition

class FavoritesFolder : VirtualFolder() {
    override val condition: Condition = Condition(isStarred = true)

    override fun sqliteWhereClause(accountId: Long): String =
            "account_id = $accountId" +
                    " AND " +
                    "isHidden = 0" +
                    " AND " +
                    "isStarred = 1"
}
