package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionType

/**
 * A page of the smart inbox wizard, as the wizard's activity sees it: the permission the page asks for.
 */
interface OnboardingPermissionFragmentInterface {
    val permissionType: PermissionType
}
