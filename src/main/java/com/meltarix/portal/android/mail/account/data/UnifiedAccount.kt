/*
 * Presents several accounts as one AccountVariant. The Set keeps each accountId once, because
 * Account2 equality uses accountId.
 */
package com.meltarix.portal.android.mail.account.data

class UnifiedAccount(val accounts: Set<Account2>) : AccountVariant
