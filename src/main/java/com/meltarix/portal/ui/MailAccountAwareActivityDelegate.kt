/*
 * Implements AccountAwareActivityDelegate mostly by forwarding each call to one injected helper.
 * Through this one object an activity reaches crash breadcrumbs, device info, forced updates,
 * badges, config refresh and PGP sync. A few methods decide on their own instead. Request codes
 * are matched against constants, the interception dialog intent is built here, and reach tracking
 * combines a resource flag with consent state.
 */
package com.meltarix.portal.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.login.application.ForceAppUpdateHelper
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.cocosconfig.ConfigUpdater
import com.meltarix.portal.consents.ConsentStatusProvider
import com.meltarix.portal.consents.TracoFlag
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.DeviceInfoHelper
import com.meltarix.portal.notifications.launcher.LauncherBadge
import com.meltarix.portal.service.UserActionServiceHelper
import com.meltarix.portal.service.pgp.PgpWorker
import com.meltarix.portal.trackingcrashes.CrashManager
import de.web.mobile.android.mail.R

/**
 * All collaborators arrive through the constructor. Screenshot permission is the one answer read
 * from a static on MailApplication instead.
 */
class MailAccountAwareActivityDelegate(
        private val crashManager: CrashManager,
        private val deviceInfoHelper: DeviceInfoHelper,
        private val forceAppUpdateHelper: ForceAppUpdateHelper,
        private val featureManager: FeatureManager,
        private val userActionServiceHelper: UserActionServiceHelper,
        private val launcherBadge: LauncherBadge,
        private val configUpdater: ConfigUpdater,
        private val consentStatusProvider: ConsentStatusProvider
) : AccountAwareActivityDelegate {

    override fun addCrashManagerBreadcrumb(breadcrumb: GenericBreadcrumb) {
        crashManager.addBreadcrumb(breadcrumb)
    }

    override fun areScreenshotsEnabled(): Boolean {
        return MailApplication.isScreenshotsEnabled()
    }

    override fun calculateDeviceInfo(activity: Activity) {
        deviceInfoHelper.calculateDeviceInfo(activity)
    }

    override fun checkForUpdateAvailability(activity: AppCompatActivity) {
        forceAppUpdateHelper.checkForceUpdateAvailability(activity)
    }

    override fun createSnackbar(view: View, stringResourceId: Int, duration: Int): Snackbar {
        return ColoredSnackbar.make(view, stringResourceId, duration)
    }

    /**
     * Builds an explicit intent for InterceptionDialogActivity. The extras use keys under the
     * WebViewDialogActivity name, so the receiving side must read exactly these strings. A null
     * accountUuid is stored as a null extra.
     */
    override fun getInterceptionDialogActivityIntent(
        context: Context,
        url: String,
        accountUuid: String?
    ): Intent = Intent(context, InterceptionDialogActivity::class.java).apply {
		putExtra("com.meltarix.portal.ui.WebViewDialogActivity.EXTRA_URL", url)
		putExtra("com.meltarix.portal.ui.WebViewDialogActivity.ACCOUNT_UUID", accountUuid)
    }

    /**
     * Returns null when no fragment with this tag is attached to the given manager.
     */
    override fun getPGPSetupFinishedFragment(fragmentManager: FragmentManager): Fragment? {
        return fragmentManager.findFragmentByTag("PGPSetupFinishedFragment")
    }

    override fun handleAppUpdateResult(resultCode: Int, activity: AppCompatActivity) {
        forceAppUpdateHelper.handleAppUpdateResult(resultCode, activity)
    }

    override fun isForceAppUpdateEnabled(): Boolean {
        return featureManager.isFeatureEnabled(FeatureEnum.FORCE_APP_UPDATE)
    }

    override fun onAccountEntered(accountId: Long) {
        userActionServiceHelper.accountEntered(accountId)
    }

    override fun resetShortcutBadgeCount() {
        launcherBadge.resetShortcutBadgeCount()
    }

    override fun startPgPSyncAction(
        context: Context,
        password: String?,
        accountId: Long,
        requestFeedback: Boolean,
        isImportPublicKey: Boolean
    ) {
        // A null password returns from the whole method through the elvis operator, so no sync is
        // started for it.
        PgpWorker.startActionSync(context, password ?: return, accountId, requestFeedback, isImportPublicKey)
    }

    override fun updateConfig() {
        configUpdater.updateConfig(false)
    }

    /**
     * True only when the build resource enables reach tracking and no user has opted out of
     * AGOF_TRACKING. For example, the resource set to true with one opt-out gives false.
     */
    override fun useAGOFTracking(context: Context): Boolean {
        return context.resources.getBoolean(R.bool.feature_reach_tracking)
                && !consentStatusProvider.hasAnyUserOptedOut(TracoFlag.AGOF_TRACKING)
    }

    /**
     * Lets a caller tell whether a returned request code belongs to the forced update flow, by
     * comparing it with the helper's constant.
     */
    override fun isForceAppUpdateRequest(requestCode: Int): Boolean {
        return requestCode == ForceAppUpdateHelper.APP_UPDATE_REQUEST_CODE
    }

    /**
     * Matches only the literal code 1010, so the code that starts PGP setup must use that same
     * value.
     */
    override fun isPGPSetupRequest(requestCode: Int): Boolean {
        return requestCode == 1010
    }
}
