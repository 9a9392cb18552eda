/*
 * Declares the app-specific services the base activity calls: screenshot and tracking settings,
 * crash breadcrumbs, account entry, snackbar creation, interception and PGP sync, and in-app
 * update checks. The activity keeps no state for these services, so each implementation decides
 * what actually happens.
 */
package com.meltarix.portal.android.mail.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb

interface AccountAwareActivityDelegate {
    fun areScreenshotsEnabled(): Boolean

    fun useAGOFTracking(context: Context): Boolean
    fun addCrashManagerBreadcrumb(breadcrumb: GenericBreadcrumb)
    fun onAccountEntered(accountId: Long)
    fun createSnackbar(
        view: View,
        @StringRes stringResourceId: Int,
        duration: Int
    ): Snackbar

    fun getInterceptionDialogActivityIntent(
        context: Context,
        url: String,
        accountUuid: String?
    ): Intent

    fun resetShortcutBadgeCount()
    fun updateConfig()

    /**
     * isImportPublicKey defaults to false, but the activity always passes it.
     */
    fun startPgPSyncAction(
        context: Context,
        password: String?,
        accountId: Long,
        requestFeedback: Boolean,
        isImportPublicKey: Boolean = false
    )

    fun isPGPSetupRequest(requestCode: Int): Boolean

    fun getPGPSetupFinishedFragment(fragmentManager: FragmentManager): Fragment?

    fun calculateDeviceInfo(activity: Activity)

    fun isForceAppUpdateEnabled(): Boolean

    fun handleAppUpdateResult(resultCode: Int, activity: AppCompatActivity)

    fun checkForUpdateAvailability(activity: AppCompatActivity)

    /**
     * The activity checks this before the interception and PGP branches, so matching codes go to
     * the update handler.
     */
    fun isForceAppUpdateRequest(requestCode: Int): Boolean
}
