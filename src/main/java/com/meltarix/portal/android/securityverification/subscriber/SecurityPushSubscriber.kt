/*
 * Subscribes, refreshes and unsubscribes security push notifications for an account, but only for
 * accounts that SecurityNotificationCapability accepts. Every network request runs in its own
 * coroutine launched in this scope on the injected background dispatcher. A successful
 * subscription is recorded per account uuid and subtype in SecurityPushPreferences.
 * refreshSubscription reads those records to skip subtypes that are already registered. Failures
 * are split into two kinds: IO errors, whether thrown directly or wrapped in a RequestException,
 * are only logged as warnings, while any other exception is reported through the adapter, logged
 * as an error and sent to the tracker.
 */
package com.meltarix.portal.android.securityverification.subscriber

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.tracking.TrackerSections
import com.meltarix.portal.android.securityverification.type.SecuritySubtype

import java.io.IOException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * We provide a functionality to subscribe to the security push notifications.
 * We can only subscribe if the account and the device involved is capable of receiving such pushes
 * (@see [SecurityNotificationCapability])
 * We have to inject background dispatcher in order to ensure the method is run on the background thread
 * if called from the UI layer.
 */

@Suppress("TooGenericExceptionCaught")
class SecurityPushSubscriber(
        private val backgroundDispatcher: CoroutineContext,
        private val securityNotification: SecurityNotificationCapability,
        private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter,
        private val securityPushPreferences: SecurityPushPreferences,
        private val tracker: Tracker
) : CoroutineScope {

    companion object {
        const val SUBSCRIBE_ERROR_MESSAGE = "Exception when subscribing for security pushes"
        const val UNSUBSCRIBE_ERROR_MESSAGE = "Exception when unsubscribing for security pushes"
    }

    /**
     * A new Job is created on every read, so each launch gets its own parent Job. A failure in one
     * request therefore never cancels another request.
     */
    override val coroutineContext: CoroutineContext
        get() = backgroundDispatcher + Job()

    /**
     * SUSPICIOUS_LOGIN is always requested, and UNVERIFIED_LOGIN is requested only when the login
     * verification feature is available. The two requests run in separate coroutines with no fixed
     * order between them. Preferences are not consulted here, so subtypes that are already
     * registered are requested again.
     */
    fun subscribe(account: Account2) {
        doIfSecurityPushIsAvailable(account) {
            subscribeByType(account.accountId, SecuritySubtype.SUSPICIOUS_LOGIN)
            if (securityVerificationModuleAdapter.isLoginVerificationFeatureAvailable()) {
                subscribeByType(account.accountId, SecuritySubtype.UNVERIFIED_LOGIN)
            }
        }
    }

    /**
     * Only subtypes with no saved registration are requested. For example, if SUSPICIOUS_LOGIN is
     * saved and UNVERIFIED_LOGIN is not, and the feature is available, exactly one request is
     * launched.
     */
    fun refreshSubscription(account: Account2) {
        doIfSecurityPushIsAvailable(account) {
            refreshSubscriptionForSuspiciousLoginPush(account.accountId)
            refreshSubscriptionForUnverifiedLoginPush(account.accountId)
        }
    }

    /**
     * The saved-registration check runs before the feature check, so an UNVERIFIED_LOGIN record
     * stops the request even after the feature becomes unavailable.
     */
    private fun refreshSubscriptionForUnverifiedLoginPush(accountId: AccountId) {
        if (securityPushPreferences.isRegistered(SecuritySubtype.UNVERIFIED_LOGIN, accountId.uuid)) {
            return
        }
        if (securityVerificationModuleAdapter.isLoginVerificationFeatureAvailable()) {
            subscribeByType(accountId, SecuritySubtype.UNVERIFIED_LOGIN)
        }
    }

    private fun refreshSubscriptionForSuspiciousLoginPush(accountId: AccountId) {
        if (securityPushPreferences.isRegistered(SecuritySubtype.SUSPICIOUS_LOGIN, accountId.uuid)) {
            return
        }
        subscribeByType(accountId, SecuritySubtype.SUSPICIOUS_LOGIN)
    }

    /**
     *  Unsubscribes this device from getting push notifications about security-related events.
     *  The request is launched asynchronously in this scope; failures are logged and tracked.
     *
     * @param [account] the account for which the push notifications unsubscription is requested
     */
    fun unsubscribe(account: Account2) {
        doIfSecurityPushIsAvailable(account) {
            // A failure result is only logged. Thrown exceptions go to the handler, which uses the
            // account's databaseId as the tracking id.
            launch {
                try {
                    val result =
                        securityVerificationModuleAdapter.unsubscribeSecurityPushes(account.accountId)
                    if (result.isFailure) {
                        Timber.w("Result of unsubscribe unsuccessful")
                    }
                } catch (e: Exception) {
                    handleUnsubscribeRequestFailed(account.accountId.databaseId, e)
                }
            }
        }
    }

    /**
     * The action runs synchronously on the caller's thread. Only the coroutines launched inside it
     * move onto the background dispatcher.
     */
    private fun doIfSecurityPushIsAvailable(account: Account2, action: () -> Unit) {
        if (securityNotification.isAvailable(account)) {
            action()
        } else {
            Timber.i("Account doesn't support security push")
        }
    }

    private fun subscribeByType(
        accountId: AccountId,
        securitySubtype: SecuritySubtype
    ) {
        launch {
            try {
                val result =
                    securityVerificationModuleAdapter.subscribeSecurityPushes(
                        accountId,
                        securitySubtype
                    )

                // Only a successful result is saved. After a failure or an exception the subtype
                // stays unregistered, so the next refreshSubscription call requests it again.
                if (result.isSuccess) {
                    securityPushPreferences.saveRegisterData(accountId.uuid, securitySubtype)
                } else {
                    Timber.w("Result of subscribe unsuccessful")
                }
            } catch (e: Exception) {
                handleSubscriptionRequestFailed(securitySubtype, accountId.databaseId, e)
            }
        }
    }

    // Network errors (also wrapped in a RequestException) are only logged, not tracked.
    private fun handleUnsubscribeRequestFailed(trackingId: Long, e: Throwable) =
        if (e is IOException || (e is RequestException && e.innerException is IOException)) {
            Timber.w(e, "Network error when unsubscribing for security pushes")
        } else {
            securityVerificationModuleAdapter.trackHandledException(
                e,
                UNSUBSCRIBE_ERROR_MESSAGE
            )
            Timber.e(e, UNSUBSCRIBE_ERROR_MESSAGE)
            // Every non-network failure records two events in the same section, one for each
            // uivariant label.
            tracker.callTracker(
                trackingId,
                TrackerSections.ERROR_UNSUBSCRIPTION,
                "uivariant=generic_push"
            )
            tracker.callTracker(
                trackingId,
                TrackerSections.ERROR_UNSUBSCRIPTION,
                "uivariant=unknownDevice_push"
            )
        }

    /**
     * The tracking label comes from the subtype that failed, so each failed subscription request
     * records exactly one tracker event.
     */
    private fun handleSubscriptionRequestFailed(
        securitySubtype: SecuritySubtype,
        trackingId: Long,
        e: Throwable
    ) = if (e is IOException || (e is RequestException && e.innerException is IOException)) {
        Timber.w(e, "Network error when subscribing for security pushes")
    } else {
        securityVerificationModuleAdapter.trackHandledException(
            e,
            SUBSCRIBE_ERROR_MESSAGE
        )
        Timber.e(e, SUBSCRIBE_ERROR_MESSAGE)
        tracker.callTracker(
            trackingId,
            TrackerSections.ERROR_SUBSCRIPTION,
            securitySubtype.trackingLabel()
        )
    }
}
