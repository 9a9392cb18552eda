/*
 * Handles only the package-replaced broadcast. onReceive first filters on the action, then injects
 * its fields, then runs the update steps in a fixed order: tracking, config, push, per-account
 * work. The push step has three outcomes: nothing when no account uses push, re-registration when
 * Play services are available, and otherwise a notice. The per-account loop starts outbox and
 * Traco workers by enqueuing them rather than doing the work inside onReceive.
 */
package com.meltarix.portal.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.meltarix.portal.account.AccountCapabilities
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.cocosconfig.ConfigUpdater
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.push.PlayStoreAvailabilityHelper
import com.meltarix.portal.worker.TracoUpdateWorker
import javax.inject.Inject

/**
 * Runs once after the app was updated (MY_PACKAGE_REPLACED): the configuration is loaded anew, the push
 * registrations are made anew, the security push subscriptions refreshed, mails left in the outbox sent, and
 * the new version counted.
 */
class OnAppUpdatedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var mailProviderClient: MailProviderClient

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var onboardingWizardConfig: OnboardingWizardConfigSharedPrefWrapper

    @Inject
    lateinit var playStoreAvailabilityHelper: PlayStoreAvailabilityHelper

    @Inject
    lateinit var configUpdater: ConfigUpdater

    @Inject
    lateinit var outboxSyncWorkerEnqueuer: OutboxSyncWorker.Enqueuer

    @Inject
    lateinit var securityPushSubscriber: SecurityPushSubscriber

    @Inject
    lateinit var accountCapabilities: AccountCapabilities

    override fun onReceive(receivedContext: Context, intent: Intent) {
        // The action check comes before injection, so a broadcast with any other action does
        // nothing and leaves the fields unset.
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) return
        // The system creates the receiver with its no-argument constructor, so the lateinit fields
        // are filled here. Any use of them before this line would throw.
        ComponentProvider.getApplicationComponent().inject(this)
        tracker.callAccountIndependentTracker(TrackerSection.APPVERSION_CHANGED)
        // A new version may read configuration values the old one did not keep.
        configUpdater.updateConfig(true)
        // With no account using push, nothing is cleared, nothing is registered and no Play Store
        // notice is shown.
        if (pushManager.getAccountsUsingPush().isNotEmpty()) {
            if (playStoreAvailabilityHelper.isGooglePlayServiceAvailable()) {
                // Clearing comes first, so registerCloudMessaging(true) starts with no stored
                // registrations.
                pushManager.clearAllRegistrations()
                RESTPushRegistrar().registerCloudMessaging(true)
            } else {
                // Without Play services the existing registrations stay as they are, and the user
                // is told the Play Store is needed.
                playStoreAvailabilityHelper.showPlayStoreRequiredNotification()
            }
        }
        preferences.accounts.forEach { account ->
            securityPushSubscriber.refreshSubscription(Account2(account))
            outboxSyncWorkerEnqueuer.enqueue(account.id)
            // Only accounts whose capabilities allow Traco get the update. The enqueuer is built
            // for each account from the injected context, not from receivedContext.
            if (accountCapabilities.isTracoAvailable(account.id)) {
                TracoUpdateWorker.Enqueuer(context).enqueue(account.id)
            }
        }
    }
}
