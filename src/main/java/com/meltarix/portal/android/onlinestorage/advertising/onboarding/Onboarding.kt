package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore

/**
 * Whether the cloud tab opens with its onboarding: while the remote app settings offer the cloud's attention
 * message and the user has not finished the onboarding yet.
 */
class Onboarding(
    private val onboardingStore: OnboardingStore,
    private val attentionMessageStore: AttentionMessageStore,
) {

    fun shouldShowOnboarding(): Boolean = attentionMessageStore.isEnabled && !onboardingStore.isOnboardingDisplayed()

    fun onOnboardingFinished() {
        onboardingStore.setOnboardingDisplayed(true)
    }
}
