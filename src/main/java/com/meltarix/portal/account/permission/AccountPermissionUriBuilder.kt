/*
 * Resolves the account-page link for an account by picking a string resource from its flags and
 * reading it from the context.
 */
package com.meltarix.portal.account.permission

import android.content.Context

import com.meltarix.portal.account.Account

import de.web.mobile.android.mail.R

class AccountPermissionUriBuilder(private val context: Context) {

    fun getUri(account: Account): String =
            context.getString(
                    when {
                        // The flags are checked in order and the first true one wins; an account
                        // with none set gets the last resource.
                        account.isGMXNet -> R.string.my_account_url_gmx
                        account.isGMXCom -> R.string.my_account_url_gmx_com
                        account.isWEBDE -> R.string.my_account_url_web
                        else -> R.string.my_account_url_mail_com
                    }
            )
}
