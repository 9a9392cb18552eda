/*
 * Decides whether each FeatureEnum is on for the whole app (isEnabled) and whether it applies to
 * one account (isActivatedForAccount), and getAccount supplies that Account by id. Nothing is
 * cached here: each call reads the injected blocks and preferences again, so answers follow their
 * current values.
 */
package com.meltarix.portal.featuretoggle.features

import android.content.Context
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.manager.AnalyticsConfigBlock
import com.meltarix.portal.manager.AppMonConfigBlock
import com.meltarix.portal.manager.FeaturesConfigBlock
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock
import com.meltarix.portal.manager.SmartInboxConfigBlock
import com.meltarix.portal.manager.WebLoginConfigBlock
import com.meltarix.portal.oneinbox.OneInboxPreferences
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock
import com.meltarix.portal.trackingcrashes.CrashTrackingType
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock
import com.meltarix.portal.ui.post.PostAviseAccountBrandMatcher
import com.meltarix.portal.ui.smartinbox.SmartInboxAccountBrandMatcher

/**
 * The rule of each feature. Features with a block of their own in the config service's document
 * follow that block; the others follow the service's feature switches (on while the service has
 * sent none). Account-bound features also follow the account's own flags.
 * The app component hands over every block a rule may read; the ones no rule reads yet are not kept.
 */
@Suppress("UNUSED_PARAMETER")
class FeatureProvider(
    context: Context,
    private val crashTrackingConfigBlock: CrashTrackingConfigBlock,
    smartInboxConfigBlock: SmartInboxConfigBlock,
    private val smartInboxAccountBrandMatcher: SmartInboxAccountBrandMatcher,
    private val onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper,
    private val featuresConfigBlock: FeaturesConfigBlock,
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    swipe2UpsellConfigBlock: Swipe2UpsellConfigBlock,
    swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences,
    private val appMonConfigBlock: AppMonConfigBlock,
    permissionPlayOutConfigBlock: PermissionPlayOutConfigBlock,
    postAviseAccountBrandMatcher: PostAviseAccountBrandMatcher,
    analyticsConfigBlock: AnalyticsConfigBlock,
    oneInboxPreferences: OneInboxPreferences,
    private val webLoginConfigBlock: WebLoginConfigBlock,
    private val preferences: Preferences,
) {

    /**
     * The lookup goes straight to Preferences, and the result is nullable, so it must be checked
     * before it is passed to isActivatedForAccount, which needs a non-null Account.
     */
    fun getAccount(accountId: Long): Account? = preferences.getAccount(accountId)

    /**
     * The first matching branch wins. Of the features with a block of their own, only the three ad
     * features also need their switch; the others ignore the switches.
     */
    fun isEnabled(feature: FeatureEnum): Boolean = when (feature) {
        FeatureEnum.APP_MON -> appMonConfigBlock.isEnabled
        // Both sides must hold. For example, with isInboxAdEnabled true and no switch sent, the
        // result is true && (null ?: true), which is true; a switch sent as false makes it false.
        FeatureEnum.GOOGLE_INBOX_AD, FeatureEnum.CRITEO_INBOX_AD, FeatureEnum.CRITEO_INBOX_AD_PRE_BIDDING ->
            advertisementConfigBlock.isInboxAdEnabled && isSwitchedOn(feature)
        // Any crash-tracking type except DISABLED turns this feature on.
        FeatureEnum.MAIL_SYNC_ERROR_TRACKING ->
            crashTrackingConfigBlock.getCrashTrackingType() != CrashTrackingType.DISABLED
        // The two features read the same block value, so they can never differ.
        FeatureEnum.WEB_LOGIN, FeatureEnum.WEB_RELOGIN -> webLoginConfigBlock.isEnabled
        // On as soon as a wizard document is stored, whatever the switches say;
        // isActivatedForAccount narrows it per account.
        FeatureEnum.SMART_INBOX_WIZARD_SHOW_ON_APPSTART ->
            onboardingWizardConfigSharedPrefWrapper.getOnBoardingWizardConfigDocument() != null
        else -> isSwitchedOn(feature)
    }

    /**
     * The else branch returns true, so this method only narrows isEnabled for the two listed
     * features and passes every other feature for every account.
     */
    fun isActivatedForAccount(account: Account, feature: FeatureEnum): Boolean = when (feature) {
        FeatureEnum.ONE_INBOX -> account.isOneInboxActive
        FeatureEnum.SMART_INBOX_WIZARD_SHOW_ON_APPSTART -> smartInboxAccountBrandMatcher.isSmartInboxBrand(account)
        else -> true
    }

    /**
     * The lookup uses the enum constant's name. A missing switch (null) counts as on, so a feature
     * the service has not mentioned is enabled; an explicit false turns it off.
     */
    private fun isSwitchedOn(feature: FeatureEnum): Boolean =
        featuresConfigBlock.isFeatureEnabled(feature.name) ?: true
}
