package com.meltarix.portal.core.restmail

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.push.FirebasePushPreferences
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.push.PushController
import javax.inject.Inject
import timber.log.Timber

/**
 * Registers the device's Firebase push address for the accounts that use push, and forgets the registrations.
 */
class RESTPushRegistrar : AccountDataHolder {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * The device's push address, "urn:fcm:<token>"; empty while there is no token.
     */
    val firebaseMessagingURN: String
        get() = FirebasePushPreferences().pushToken.takeIf { it.isNotEmpty() }?.let { "$PUSH_PREFIX$it" }.orEmpty()

    fun isRegisteredForCloudMessaging(): Boolean = firebaseMessagingURN.isNotEmpty()

    /**
     * Gets the current token from Firebase, keeps it and registers it for every account that uses push and
     * is not registered under it yet (every such account with [force]). Without Play services the user is
     * told that push needs them, and nothing is registered.
     */
    fun registerCloudMessaging(force: Boolean) {
        if (playStoreAvailabilityHelper.isGooglePlayServiceMissing()) {
            playStoreAvailabilityHelper.showPlayStoreRequiredNotification()
            return
        }
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> onToken(token, force) }
            .addOnFailureListener { Timber.w(it, "No Firebase token") }
    }

    /**
     * A token was handed over (by Firebase or the messaging service): keep it and register the accounts.
     */
    fun onToken(token: String, force: Boolean) {
        FirebasePushPreferences().storePushToken(token)
        Thread { PushController().registerAllAccounts("$PUSH_PREFIX$token", force) }.start()
    }

    fun clearAllPushRegistrationStates() {
        PushController().clearAllRegistrations()
    }

    override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
        PushController().unregisterAccount(cleaningData.accountUuid)
    }

    companion object {
        const val PUSH_PREFIX = "urn:fcm:"
    }
}
