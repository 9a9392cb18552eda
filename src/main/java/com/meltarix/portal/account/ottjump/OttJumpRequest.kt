package com.meltarix.portal.account.ottjump

import com.meltarix.portal.account.Account

/**
 * The page [targetUrl] that [account] is to be signed in to.
 */
data class OttJumpRequest(val account: Account, val targetUrl: String)
