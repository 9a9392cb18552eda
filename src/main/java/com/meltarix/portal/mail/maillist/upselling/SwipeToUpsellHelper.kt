/*
 * Decides whether swiping an inbox ad should open the upsell. initSwipeToUpsellHelper computes a
 * readiness flag in a background scope from two feature flags and entry-point availability.
 * handleAdsUpsell records each ad swipe and shows the upsell UI only once that flag is set and the
 * stored swipe count reaches the required number. onUpsellClicked hands back the purchase launch
 * data for the account. The flag starts false, so init must run first.
 */
package com.meltarix.portal.mail.maillist.upselling

import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SwipeToUpsellHelper(
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val swipeToUpsellPreferenceProvider: SwipeToUpsellPreferenceProvider,
    backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later init calls. The IO
     * default suits the blocking availability check.
     */
    private val scope = CoroutineScope(SupervisorJob() + backgroundDispatcher)
    /**
     * Written by the background coroutine and read by handleAdsUpsell. It stays false until init
     * finishes, and it keeps its earlier value if evaluation throws.
     */
    private var swipeToUpsellEntryPointReady = false

    fun initSwipeToUpsellHelper(accountId: Long) {
        scope.launch {
            try {
                // && short-circuits, so the blocking availability call runs only when both feature
                // checks pass.
                swipeToUpsellEntryPointReady = isIAPUpsellFeatureActivatedForAccount(accountId) &&
                    isSwipeToUpsellFeatureActiveForAccount(accountId) &&
                    mailListModuleAdapter.isEntryPointAvailableBlocking(mailListModuleAdapter.isGMXCom(accountId))
            } catch (e: Exception) {
                // Exceptions are reported as handled crashes and not rethrown, which leaves the
                // flag unchanged.
                mailListModuleAdapter.submitHandledCrash(e, "Validating swipe2upsell entry point failed")
            }
        }
    }

    fun handleAdsUpsell(
        accountId: Long,
        mailType: String?,
        showUpsellingUI: () -> Unit
    ) {
        // A null mail type returns early: no timeout, no count and no UI.
        if (mailType == null) return

        mailListModuleAdapter.enableListInsertionTimeout(accountId)
        // The swipe is recorded before the threshold check, so this swipe is part of the count
        // compared below.
        onInboxAdSwiped()

        if (swipeToUpsellEntryPointReady && isSwipeThresholdReached(accountId)) {
            showUpsellingUI()
        }
    }

    fun isIAPUpsellFeatureActivatedForAccount(accountId: Long): Boolean {
        return featureManagerModuleAdapter.isIAPUpsellFeatureActivatedForAccount(accountId)
    }

    fun onUpsellClicked(accountId: Long, readyToShowUpsell: (Result<IapLaunchRequest>) -> Unit) {
        // A failure Result passes through unchanged, and a success value is cast to
        // IapLaunchRequest.
        readyToShowUpsell(mailListModuleAdapter.getSwipeToUpsellEntryPointData(accountId).map { it as IapLaunchRequest })
    }

    private fun isSwipeThresholdReached(accountId: Long): Boolean {
        // For example, with 3 swipes needed, a count of 2 gives false and a count of 3 gives true.
        val hasEnoughSwipes = (getSwipesCount() >= getNumberOfSwipes())
        // The feature flag is read again on every swipe, so turning it off stops the upsell
        // without another init.
        return isSwipeToUpsellFeatureActiveForAccount(accountId) && hasEnoughSwipes
    }

    private fun isSwipeToUpsellFeatureActiveForAccount(accountId: Long): Boolean =
        featureManagerModuleAdapter.isSwipe2UpsellFeatureActivatedForAccount(accountId)

    private fun getSwipesCount() = swipeToUpsellPreferenceProvider.swipesCount

    private fun getNumberOfSwipes() = swipeToUpsellPreferenceProvider.numberOfSwipesNeededToEnableUpsell

    private fun onInboxAdSwiped() = swipeToUpsellPreferenceProvider.updateUserSwipeCount()
}
