package com.meltarix.portal.android.mail.netid.model

import com.meltarix.portal.android.mail.account.data.AccountId

/**
 * A mail account the user can sign in to a netID partner with: database id and uuid of the
 * account, its holder's name, its address, the colour of its contact badge (ARGB) and whether it
 * is the app's default account.
 */
data class NetIdAccount(
    val id: Long,
    val uuid: String,
    val name: String,
    val email: String,
    val badgeColor: Int,
    val isDefault: Boolean = false,
) {
    companion object {
        fun toAccountId(account: NetIdAccount) = AccountId(account.uuid, account.id)
    }
}
