package com.meltarix.portal.cocosconfig.onboardingconfig

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * The smart-inbox onboarding wizard's configuration from the config service (Cocos). In-app
 * messages tagged for the wizard show only while their configRef equals [configReferenceName].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class OnboardingWizardConfigDocument(
    val configReferenceName: String? = null,
    /** The wizard's steps, in the order they are shown. */
    val steps: List<String> = emptyList(),
)
