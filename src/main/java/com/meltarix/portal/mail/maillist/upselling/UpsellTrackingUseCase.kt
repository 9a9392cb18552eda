/*
 * Sends a tracking event for the swipe-to-delete upsell entry point, but only for accounts whose
 * IAP upsell feature is active. execute returns at once, and the feature check, the label lookup
 * and the track call run in a coroutine on a scope owned by this instance.
 */
package com.meltarix.portal.mail.maillist.upselling

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

class UpsellTrackingUseCase(
        private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
        private val mailListModuleAdapter: MailListModuleAdapter,
        backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    /**
     * Exceptions from launched jobs are logged here instead of reaching the thread's default
     * handler.
     */
    val handler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
    }
    /**
     * SupervisorJob keeps one failed tracking job from cancelling the scope, so later execute
     * calls can still launch. Nothing here cancels the scope, so it lasts as long as the instance
     * does.
     */
    private val scope = CoroutineScope(SupervisorJob() + backgroundDispatcher + handler)

    fun execute(
            accountId: Long,
            trackerSection: TrackerSection,
            mediaCode: String
    ) {
        scope.launch {
            if (featureManagerModuleAdapter.isIAPUpsellFeatureActivatedForAccount(accountId)) {
                val isGMX_COM = mailListModuleAdapter.isGMXCom(accountId)
                // The labels depend on the adapter's isGMXCom answer for this account.
                val trackingLabels = mailListModuleAdapter.getTrackingLabelsForSwipeToDeleteEntryPoint(isGMX_COM)
                mailListModuleAdapter.track(accountId, trackerSection, trackingLabels, mediaCode)
                Timber.d("UpsellTrackingUseCase %s, %s, %s", accountId, trackerSection, mediaCode)
            }
        }
    }
}
