package com.meltarix.portal.mail.maillist.view

/**
 * A screen hosting the mail and order lists that knows which account the user picked; null before
 * one is picked.
 */
interface SelectedAccountIdProvider {
    val selectedAccountId: Long?
}
