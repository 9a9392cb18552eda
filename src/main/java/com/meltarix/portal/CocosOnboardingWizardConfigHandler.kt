package com.meltarix.portal

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument

/**
 * Hands a downloaded onboarding wizard configuration to its config block.
 */
class CocosOnboardingWizardConfigHandler(
    private val onboardingWizardConfigBlock: ConfigBlock<OnboardingWizardConfigDocument>,
) {

    fun handleConfig(configDocument: OnboardingWizardConfigDocument) {
        onboardingWizardConfigBlock.update(configDocument)
    }
}
