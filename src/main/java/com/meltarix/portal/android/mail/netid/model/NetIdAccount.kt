package com.meltarix.portal.android.mail.netid.model

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * A mail account the user can sign in to a netID partner with: database id and uuid of the
 * account, its holder's name, its address and the colour of its contact badge (ARGB).
 */
data class NetIdAccount(
    val id: Long,
    val uuid: String,
    val name: String,
    val email: String,
    val badgeColor: Int,
) {
    companion object {
        fun toAccountId(account: NetIdAccount) = AccountId(account.uuid, account.id)
    }
}
