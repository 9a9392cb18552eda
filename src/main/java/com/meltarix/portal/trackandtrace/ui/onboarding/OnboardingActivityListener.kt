package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionData

/**
 * The wizard's activity as its pages see it.
 */
interface OnboardingActivityListener {

    /** A page reports that it is shown, with the stored state of its permission. */
    fun registerBottomScrollListener(
        smartInboxPermission: PermissionData,
        onboardingPermissionFragmentInterface: OnboardingPermissionFragmentInterface,
    )

    fun goBack()
}
