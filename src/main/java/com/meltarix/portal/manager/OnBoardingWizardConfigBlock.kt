/*
 * Hands each onboarding wizard configuration document to the preference wrapper, which stores it
 * as JSON in place of the one kept before; the block keeps no state of its own.
 */
package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument

/**
 * Stores each downloaded onboarding wizard configuration as it came.
 */
class OnBoardingWizardConfigBlock(
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
) : ConfigBlock<OnboardingWizardConfigDocument> {

    override fun update(configDocument: OnboardingWizardConfigDocument) {
        onboardingWizardConfigSharedPrefWrapper.persistConfiguration(configDocument)
    }
}
