package com.meltarix.portal.ui.smartinbox

/** Which smart inbox permissions an account has granted. */
data class SmartInboxSettingsData(
    val isSmartInboxFeatureEnabled: Boolean,
    val isPackageTrackingFeatureEnabled: Boolean,
    val isQualityOptimizationFeatureEnabled: Boolean,
    val isSmartAdsFeatureEnabled: Boolean,
)
