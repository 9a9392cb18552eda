package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionType

/**
 * The wizard's pages for an account, in the order they are shown.
 *
 */
class OnboardingScreenRepository(private val onboardingFlowRepository: OnboardingFlowRepository) {

    /**
     * The full flow shows every permission, the smart inbox first; the reduced flow only the ones still
     * missing; a disabled wizard shows none.
     */
    fun screenOrder(accountUuid: String): List<PermissionType> =
        when (onboardingFlowRepository.flowByAccount(accountUuid)) {
            OnboardingFlow.FULL_WIZARD -> PermissionType.entries.toList()
            OnboardingFlow.MISSING_PERMISSIONS -> onboardingFlowRepository.missingPermissions(accountUuid)
            OnboardingFlow.WIZARD_DISABLED -> emptyList()
        }
}
