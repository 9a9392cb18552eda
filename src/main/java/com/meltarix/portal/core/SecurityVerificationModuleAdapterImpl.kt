/*
 * Connects the security-verification module to the app's mail accounts, network communicators,
 * feature toggles, prompt configuration and crash reporting. getChangePasswordUrl chains three
 * steps: account data from getAccountData, an access token from getAccessToken, then an OTT
 * request that yields the URL. The push subscribe and unsubscribe methods build an "urn:fcm:"
 * endpoint from the stored Firebase token. They report missing tokens and unsuccessful HTTP
 * responses as Result.failure instead of throwing. The remaining overrides pass straight through
 * to the injected collaborators, and the class keeps no mutable state of its own.
 */
package com.meltarix.portal.core

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.lib.ott.OttException
import com.meltarix.portal.android.lib.ott.OttRequest
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.network.SecurityVerificationCommunicator
import com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body.SuspiciousLoginPushBody
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationPushBody
import com.meltarix.portal.android.securityverification.type.SecuritySubtype
import com.meltarix.portal.authentication.ott.getOttLoginUrl
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.push.FirebasePushPreferences
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.HostActivity

import dagger.Lazy

import kotlin.time.Duration

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import retrofit2.Response

class SecurityVerificationModuleAdapterImpl(
    private val context: Context,
    val mailCommunicatorProvider: MailCommunicatorProvider,
    private val accountManager: Lazy<AccountManager>,
    private val okHttpClient: OkHttpClient,
    private val featureManager: FeatureManager,
    private val clientConfirmationPromptConfigBlock: ClientConfirmationPromptConfigBlock,
    private val crashManager: CrashManager,
) : SecurityVerificationModuleAdapter {

    /**
     * Account data is fetched first, so an unavailable account fails before any token or OTT work
     * starts. A brand without an OTT login URL fails through error() with an
     * IllegalStateException. An OttException is rewrapped as IllegalStateException. Other
     * exceptions, from getAccountData's rethrow branch or from the token lookup, pass through
     * unchanged.
     */
    override suspend fun getChangePasswordUrl(accountId: AccountId, brand: AccountBrand, confirmationId: String): String {
        val accountData = getAccountData(accountId)
        val ottLoginUrl =
            brand.getOttLoginUrl(context) ?: error("One time toke login url not found for brand: ${brand.value}")

        try {
            // A new OttClient and provider are built on each call, reusing the shared OkHttpClient
            // and its connection pool.
            val ottClient = OttClient.of(okHttpClient)
            val ottAccessTokenResolver = OneTimeTokenProvider(ottClient)

            val account = accountManager.get().getAndroidAccount(accountId)
            val accessToken = getAccessToken(account)

            // OttRequest takes its arguments by position, so the service id, login URL, brand
            // number, confirmation id and change URI must stay in this order.
            val ottData = OttRequest(
                accessToken,
                accountData.securityNotificationPasswordChangeServiceId,
                ottLoginUrl,
                brand.intValue,
                confirmationId,
                accountData.securityNotificationPasswordChangeUri,
            )

            return ottAccessTokenResolver.provideOttUrlAsync(ottData)
        } catch (ottException: OttException) {
            throw IllegalStateException(ottException)
        }
    }

    /**
     * Asks the Android account manager for a token limited to the "ott_interceptions" scope, which
     * is the token the OTT request in getChangePasswordUrl is built with.
     */
    private suspend fun getAccessToken(account: Account): String {
        val androidAccountManager = android.accounts.AccountManager.get(context)
        val accessTokenProvider = AccessTokenProvider(androidAccountManager, account)
        val scopes = "ott_interceptions"
        return accessTokenProvider.getOttAccessTokenAsync(scopes)
    }

    /**
     * AccountUnavailableException becomes "Account not available". LoginException and
     * RequestException become "Account data not available". Both are thrown as
     * IllegalStateException by error(), and any other exception is rethrown as is. The trailing
     * elvis only matters when requestPAC returns null, because every catch branch throws.
     */
    private fun getAccountData(accountId: AccountId): PacExposer {
        return try {
            val communicator = mailCommunicatorProvider.getMailCommunicator(accountId)
            communicator.requestPAC()
        } catch (exception: Exception) {
            when (exception) {
                is AccountUnavailableException -> error("Account not available")
                else -> if (exception is LoginException || exception is RequestException) {
                    error("Account data not available")
                } else {
                    throw exception
                }
            }
        } ?: error("Account data not available")
    }

    /**
     * Registers this device's push endpoint for one security subtype. For example, a stored token
     * "abc" gives the endpoint "urn:fcm:abc". Exceptions thrown by the register calls themselves
     * are not caught here and reach the caller.
     */
    override suspend fun subscribeSecurityPushes(
        accountId: AccountId,
        securitySubtype: SecuritySubtype,
    ): Result<Unit> {
        val preferences = FirebasePushPreferences()
        // ifEmpty is inline, so this return leaves subscribeSecurityPushes itself, and no network
        // call is made without a token.
        val pushToken = preferences.pushToken.ifEmpty {
            return Result.failure(IllegalStateException("Subscription to the $securitySubtype not possible: Firebase push token not found"))
        }
        val service: MailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountId)
        val pushEndpoint = "$PUSH_PREFIX${preferences.pushToken}"

        // Because this when is used as an expression, it must cover every SecuritySubtype, so
        // adding a subtype needs a new branch here.
        val response: Response<ResponseBody> = when (securitySubtype) {
            SecuritySubtype.UNVERIFIED_LOGIN -> {
                service.registerUnverifiedLoginSecurityPush(
                    UnverifiedLoginObligationPushBody(accountId.uuid, pushEndpoint),
                )
            }
            SecuritySubtype.SUSPICIOUS_LOGIN -> {
                service.registerSuspiciousLoginSecurityPush(
                    SuspiciousLoginPushBody(accountId.uuid, pushEndpoint),
                )
            }
        }

        // isSuccessful means an HTTP status from 200 to 299. A 403 "Forbidden" instead gives the
        // message "Subscription request for SUSPICIOUS_LOGIN failed with code: 403, and message:
        // Forbidden".
        return if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            val errorMessage = "Subscription request for $securitySubtype failed" +
                " with code: ${response.code()}, and message: ${response.message()}"
            val failure = RequestException(errorMessage)
            Result.failure(failure)
        }
    }

    /**
     * Unregistering goes by endpoint only, so one call covers every subtype registered for it.
     * Unlike subscribe, a RequestException thrown by the call is turned into Result.failure.
     */
    override suspend fun unsubscribeSecurityPushes(accountId: AccountId): Result<Unit> {
        val pushToken = FirebasePushPreferences().pushToken.ifEmpty {
            return Result.failure(IllegalStateException("Unsubscribing from security push not possible: Firebase push token not found"))
        }
        val service: MailCommunicator = mailCommunicatorProvider.getMailCommunicator(accountId)
        val pushEndpoint = "$PUSH_PREFIX${FirebasePushPreferences().pushToken}"

        try {
            val response = service.unregisterSecurityPush(pushEndpoint)

            return when {
                response.isSuccessful -> Result.success(Unit)
                else -> {
                    val errorMessage = "Unsubscribe request failed" +
                        " with code: ${response.code()}, and message: ${response.message()}"
                    val failure = RequestException(errorMessage)
                    Result.failure(failure)
                }
            }
        } catch (requestException: RequestException) {
            return Result.failure(requestException)
        }
    }

    override fun getSecurityVerificationNetworkCommunicator(accountId: AccountId): SecurityVerificationCommunicator {
        return mailCommunicatorProvider.getSecurityVerificationCommunicator(accountId)
    }

    /**
     * LOGIN_VERIFICATION gates the whole feature, while isConfirmLoginObligationRequestEnabled
     * checks the separate LOGIN_VERIFICATION_PROMPT toggle.
     */
    override fun isLoginVerificationFeatureAvailable(): Boolean {
        return featureManager.isFeatureEnabled(FeatureEnum.LOGIN_VERIFICATION)
    }

    override fun isConfirmLoginObligationRequestEnabled(): Boolean {
        return featureManager.isFeatureEnabled(FeatureEnum.LOGIN_VERIFICATION_PROMPT)
    }

    override fun getRequestTimeoutForClientConfirmationPrompt(): Duration {
        return clientConfirmationPromptConfigBlock.clientConfirmationPromptRequestTimeout
    }

    override fun getNotificationExpirationTime(): Duration {
        return clientConfirmationPromptConfigBlock.clientConfirmationPromptNotificationExpiration
    }

    /**
     * The retry schedule is returned exactly as the config block holds it, so its order and length
     * come from that configuration.
     */
    override fun getClientConfirmationPromptRetryIntervals(): List<Duration> {
        return clientConfirmationPromptConfigBlock.clientConfirmationPromptRetry
    }

    override fun trackHandledException(exception: Throwable, description: String) {
        crashManager.submitHandledCrash(exception, description)
    }

    /**
     * CLEAR_TASK together with NEW_TASK starts HostActivity as the only activity of a fresh task,
     * so Back cannot return to the verification screens.
     */
    override fun goToMainActivity(activity: Activity) {
        val mainActivityIntent = Intent(activity, HostActivity::class.java)
        mainActivityIntent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                Intent.FLAG_ACTIVITY_NEW_TASK,
        )

        activity.startActivity(mainActivityIntent)
        activity.finish()
    }

    companion object {
        /**
         * Prefix that marks an endpoint as a Firebase Cloud Messaging token in the subscribe and
         * unsubscribe requests.
         */
        private const val PUSH_PREFIX = "urn:fcm:"
    }
}
