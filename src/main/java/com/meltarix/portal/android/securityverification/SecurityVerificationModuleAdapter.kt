package com.meltarix.portal.android.securityverification

import android.app.Activity

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

import kotlin.time.Duration

/**
 * Hooks the host app supplies. It is passed once through SecurityVerificationModule.init and
 * exposed to the graph as is.
 */
interface SecurityVerificationModuleAdapter {
    fun isLoginVerificationFeatureAvailable(): Boolean

    /**
     * Reports exceptions that were caught and handled rather than rethrown.
     */
    fun trackHandledException(exception: Throwable, description: String)

    fun isConfirmLoginObligationRequestEnabled(): Boolean

    /**
     * Subscribe to a specific [SecuritySubtype].
     */
    suspend fun subscribeSecurityPushes(accountId: AccountId, securitySubtype: SecuritySubtype): Result<Unit>

    /**
     * Takes no subtype, unlike subscribeSecurityPushes. Failure comes back in the Result instead
     * of being thrown.
     */
    suspend fun unsubscribeSecurityPushes(accountId: AccountId): Result<Unit>

    fun goToMainActivity(activity: Activity)

    fun getNotificationExpirationTime(): Duration

    /**
     * Retry intervals used when requesting the client confirmation prompt.
     */
    fun getClientConfirmationPromptRetryIntervals(): List<Duration>

    /**
     * The request timeout used for the client confirmation prompt.
     */
    fun getRequestTimeoutForClientConfirmationPrompt(): Duration

    /**
     * Retrieves the change password url for the given [confirmationId].
     *
     * @param accountId is required by the call
     * @param brand key of the account
     * @param confirmationId the confirmation to build the url for
     * @return the change password url
     * @throws RequestException in case request failed
     */
    @Throws(IllegalStateException::class, LoginException::class, RequestException::class)
    suspend fun getChangePasswordUrl(accountId: AccountId, brand: AccountBrand, confirmationId: String): String

    /**
     * Takes the account, so the communicator returned can differ for each account.
     */
    fun getSecurityVerificationNetworkCommunicator(accountId: AccountId): SecurityVerificationCommunicator
}
