package com.meltarix.portal.trackandtrace.ui.onboarding

import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

/**
 * Decides the wizard's flow for an account from the permissions stored for it.
 *
 */
class OnboardingFlowRepository(private val smartInboxPermissionStore: SmartInboxPermissionStore) {

    /** The permission types that are not granted yet for the account, in the wizard's page order. */
    fun missingPermissions(accountUuid: String): List<PermissionType> =
        PermissionType.entries.filter { type ->
            smartInboxPermissionStore.readPermission(accountUuid, type)?.state != PermissionStatus.VALID
        }

    fun flowByAccount(accountUuid: String): OnboardingFlow {
        val missing = missingPermissions(accountUuid)
        return when {
            missing.isEmpty() -> OnboardingFlow.WIZARD_DISABLED
            PermissionType.SI_SMART_INBOX in missing -> OnboardingFlow.FULL_WIZARD
            else -> OnboardingFlow.MISSING_PERMISSIONS
        }
    }
}
