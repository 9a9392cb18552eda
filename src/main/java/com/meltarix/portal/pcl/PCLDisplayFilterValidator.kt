/*
 * Decides whether a PCL display filter may be shown. isValid runs the filter through a chain of
 * checks, in this order: tag rules, location, cloud support, auto-upload, account UUID, one-inbox
 * use, mail storage quota and eSIM support. It returns false at the first check that fails;
 * otherwise it returns true only if maxDisplayCount is unset or greater than displayCount. Callers
 * set pclLocation and currentAccount before calling isValid. Module state comes from
 * ModulesManager, and eSIM state comes from EsimApi together with AccountManager.
 */
package com.meltarix.portal.pcl

import com.meltarix.android.pcl.validation.DisplayFilterValidator
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.module.features.AutoUploadModuleFeature
import com.meltarix.portal.android.lib.moduleintegrator.module.features.CloudModuleFeatures
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.esim.EsimApi
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.modules.ModuleType
import com.meltarix.portal.modules.ModulesManager

class PCLDisplayFilterValidator(
    mailApplication: MailApplication,
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
    private val eSimApi: EsimApi,
    private val accountManager: AccountManager
) : DisplayFilterValidator<PCLDisplayFilter>(PCLDisplayFilter::class.java) {

    /**
     * When this is null, only filters without a location pass.
     */
    var pclLocation: PclLocation? = null
    /**
     * When this is null, the UUID, cloud and eSIM checks fail, and the one-inbox-selected rule
     * does not apply.
     */
    var currentAccount: PclFilterValidatorAccount? = null
    private val modulesManager: ModulesManager = mailApplication.modulesManager

    override suspend fun isValid(
        displayFilter: PCLDisplayFilter,
        displayCount: Int,
        tag: String?
    ): Boolean {
        // With the onboarding tag, the filter is rejected unless both config references are
        // non-blank and equal.
        if (tag == ONBOARDING_WIZARD_CONFIG_TAG && isConfigRefsNotMatching(displayFilter)) {
            return false
        }

        // Only a non-null account whose one inbox is selected hides this feedback filter.
        if (tag == ONEINBOX_TEST_FEEDBACK_PCL_TAG && currentAccount?.isOneInboxSelected == true) {
            return false
        }

        if (!isLocationMatching(displayFilter)) {
            return false
        }

        // The cloud check applies only when the filter states whether the account should support
        // cloud.
        if (displayFilter.currentAccountSupportsCloud != null &&
            !matchesOnlineStorageConstraints(displayFilter.currentAccountSupportsCloud!!)
        ) {
            return false
        }

        // A null value in the filter means auto-upload state is ignored.
        if (displayFilter.isAutoUploadEnabled != null && displayFilter.isAutoUploadEnabled != isAutoUploadEnabled) {
            return false
        }

        if (displayFilter.accountUuid != null) {
            if (currentAccount?.accountUuid != displayFilter.accountUuid) {
                return false
            }
        }

        if (displayFilter.currentAccountHasUsedOneInbox != null) {
            // currentAccount must be non-null whenever the filter sets this field.
            if (currentAccount!!.hasUsedOneInbox != displayFilter.currentAccountHasUsedOneInbox) {
                return false
            }
        }

        // Bounds are inclusive, and currentAccount must be set. For example, a range of 80 to 100
        // accepts 85.0 and rejects 79.9.
        displayFilter.mailStorageQuotaRange?.run {
            val usedStorage = currentAccount!!.mailStorageFullPercentage

            if (usedStorage < lowerLimitPercentage || usedStorage > upperLimitPercentage) {
                return false
            }
        }

        // The suspending eSIM lookup runs only when the filter asks for it. Both branches end in
        // the same count rule: maxDisplayCount 3 passes at displayCount 2 and fails at 3.
        if (displayFilter.isEsimCapable == null) {
            return displayFilter.maxDisplayCount == null ||
                displayFilter.maxDisplayCount!! > displayCount
        } else if (displayFilter.isEsimCapable != hasEsimSupport()) {
            return false
        }

        return displayFilter.maxDisplayCount == null ||
            displayFilter.maxDisplayCount!! > displayCount
    }

    /**
     * Returns true, meaning no match, if either reference is blank or the two differ.
     */
    private fun isConfigRefsNotMatching(displayFilter: PCLDisplayFilter): Boolean {
        val currentConfigRef = onboardingWizardConfigSharedPrefWrapper.configReferenceName
        return if (currentConfigRef.isNullOrBlank()) {
            true
        } else if (displayFilter.configRef.isNullOrBlank()) {
            true
        } else displayFilter.configRef != onboardingWizardConfigSharedPrefWrapper.configReferenceName
    }

    /**
     * The actual cloud capability must equal the expectation. An expectation of true also needs an
     * ONLINE_STORAGE tab, so expecting false on a non-cloud account passes.
     */
    private fun matchesOnlineStorageConstraints(shouldAccountSupportCloud: Boolean): Boolean {
        val doesSupportCloud = hasCloudCapabilities()

        return if (shouldAccountSupportCloud != doesSupportCloud) {
            false
        } else !shouldAccountSupportCloud ||
            modulesManager.getIndexOfTab(ModuleType.ONLINE_STORAGE) != -1
    }

    private fun isLocationMatching(displayFilter: PCLDisplayFilter): Boolean {
        return if (pclLocation == null) {
            displayFilter.location == null
        } else if (displayFilter.location != null) {
            // The filter location is a comma list, so "a, b" becomes [a, b] after trimming.
            val validLocations = displayFilter.location.split(",").map { it.trim() }
            pclLocation?.locationName in validLocations
        } else {
            // A filter without a location matches only the MAIL_LIST location.
            pclLocation == PclLocation.MAIL_LIST
        }
    }

    private val isAutoUploadEnabled: Boolean
        get() {
            val index = modulesManager.getIndexOfTab(ModuleType.ONLINE_STORAGE)

            return if (index >= 0) {
                // Treats the tab index as a position in orderedEnabledModules. A missing tab or a
                // missing AUTOUPLOAD feature yields false.
                val features = modulesManager.orderedEnabledModules[index]
                    .moduleFeatures

                features[CloudModuleFeatures.AUTOUPLOAD]?.let {
                    (it as AutoUploadModuleFeature).isActive
                } ?: false
            } else {
                false
            }
        }

    private fun hasCloudCapabilities(): Boolean {
        return currentAccount?.capabilities?.contains(Capability.CLOUD) ?: false
    }

    private suspend fun hasEsimSupport(): Boolean {
        // Checks run in order: account, then the device's eSIM capability, then support for this
        // account's accountId.
        val currentAccount = this.currentAccount ?: return false
        val account = accountManager.getAccount(currentAccount.accountUuid)
        if (!eSimApi.isEsimCapable()) {
            return false
        }
        val accountId = account.accountId
        return eSimApi.isAccountSupported(accountId)
    }

    companion object {
        /**
         * Matched against the tag argument of isValid.
         */
        private const val ONBOARDING_WIZARD_CONFIG_TAG = "onboarding_wizard_config_tag"
        private const val ONEINBOX_TEST_FEEDBACK_PCL_TAG = "one_inbox_test_feedback_pcl"
    }
}
