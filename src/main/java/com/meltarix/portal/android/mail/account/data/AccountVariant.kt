package com.meltarix.portal.android.mail.account.data

/**
 * What the last used account can be: a single account (Account2) or the unified view of all
 * accounts (UnifiedAccount).
 */
interface AccountVariant
