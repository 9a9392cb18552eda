/*
 * Fetches the permission-page request for an account and hands it to OttJumpUrlProvider, which
 * gives NoAccount for a null request.
 */
package com.meltarix.portal.account.permission

import com.meltarix.portal.account.ottjump.OttJumpResult
import com.meltarix.portal.account.ottjump.OttJumpUrlProvider
import javax.inject.Inject

/**
 * The signed-in address of the account's permission page.
 */
class AccountPermissionOttJumpResultProvider @Inject constructor(
    private val accountPermissionRequestProvider: AccountPermissionRequestProvider,
    private val ottJumpUrlProvider: OttJumpUrlProvider,
) {

    /**
     * An exception from getRequest is not caught here and reaches the caller.
     */
    suspend fun getOttJumpResult(accountId: Long): OttJumpResult =
        ottJumpUrlProvider.getOttJumpResult(accountPermissionRequestProvider.getRequest(accountId))
}
