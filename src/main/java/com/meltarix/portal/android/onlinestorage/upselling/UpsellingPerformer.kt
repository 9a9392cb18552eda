/*
 * Starts a paid upgrade either by opening a web or OTT jump link or by launching the in-app
 * purchase screen, depending on the single UpsellingConfig.isUsingOttUpselling flag. The
 * availability checks and startUpsellFlow both branch on that flag, so OTT setups never reach the
 * IAP path through them. The IAP path depends on state held in iapLauncher: setupIapLauncher must
 * run on the host screen before any IAP flow starts, or startIapFlow throws. A successful purchase
 * shows a result dialog and queues two background workers, and a failed purchase is sent to the
 * tracker.
 */
package com.meltarix.portal.android.onlinestorage.upselling

import android.content.Context

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.advertising.pcl.OTTJumpHandler
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.inapppurchase.IapResultDialog
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker

import java.net.URI

import okhttp3.OkHttpClient

import timber.log.Timber

@StabilityInferred(parameters = 0)
class UpsellingPerformer(
    private val customTabsLauncher: CustomTabsLauncher,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val okHttpClient: OkHttpClient,
    private val context: Context,
    private val ottJumpHandler: OTTJumpHandler,
    private val upsellingConfig: UpsellingConfig,
    private val tracker: Tracker
) {

    /**
     * Stays null until setupIapLauncher runs; startIapFlow treats null as a setup error and
     * throws.
     */
    private var iapLauncher: ActivityResultLauncher<IapLaunchRequest>? = null

    fun setupIapLauncher(activityResultCaller: ActivityResultCaller, fragmentManager: FragmentManager) {
        // AndroidX requires registerForActivityResult to be called before the caller reaches
        // STARTED, so call this during creation. Each call replaces the launcher that was stored
        // before.
        iapLauncher =
            activityResultCaller.registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
                when (result) {
                    InAppPurchaseActivityResult.PURCHASE_SUCCESS -> {
                        // If showing the dialog throws, the two worker enqueues after it are
                        // skipped as well, and the exception is reported as a handled crash rather
                        // than propagated.
                        try {
                            IapResultDialog.newInstance().show(fragmentManager, "IapResultDialog")
                            DownloadPclConfigWorker.Enqueuer(context).enqueueOneTime()
                            PendingUploadRestarterWorker.Enqueuer(context).enqueueWithDelay()
                        } catch (e: IllegalStateException) {
                            CrashInfo.submitHandledCrash(
                                IllegalStateException("The activity which hosts the IAP dialog was likely in a wrong state, could not show the success dialog", e)
                            )
                        }
                    }
                    // These three outcomes are tracked with their result value as the error type.
                    // Every other result, such as a cancel, falls to the else branch and is
                    // ignored.
                    InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN,
                    InAppPurchaseActivityResult.ERROR_NO_PRODUCTS,
                    InAppPurchaseActivityResult.UNKNOWN_RESULT -> {
                        tracker.callTracker(
                            TrackerSection.INFO_IAP_UPSELLING_FAILURE,
                            "errtype=" + result.value
                        )
                    }
                    else -> Unit
                }
            }
    }

    /**
     *  Returns true if upselling is available for this entry point, either through OTT or through IAP
     */
    suspend fun isUpsellingEntryPointAvailable(entryPoint: UpsellingEntryPoint): Boolean {
        // With OTT enabled, every entry point counts as available, with no account or library
        // check.
        return if (upsellingConfig.isUsingOttUpselling) {
            true
        } else {
            isIapUpsellingAvailable(entryPoint)
        }
    }

    /**
     * Returns true if this account and this entry point are able to use iap
     */
    suspend fun isIapUpsellingAvailable(entryPoint: UpsellingEntryPoint): Boolean {
        // The && short-circuits, so the IAP library is queried only when the account check passes.
        // Under OTT that check is false, so this returns false.
        return isIapAvailableForCurrentAccount(entryPoint) &&
                InAppPurchaseLibInitializer
                    .iapComponent
                    .provideApi()
                    .isEntryPointAvailable(entryPoint.iapIdentifier)
    }

    /**
     * Checks if the logged in account is able to use iap
     * An account can either use iap or ott, thus we check here if we have an obfuscatedIapUserId
     */
    fun isIapAvailableForCurrentAccount(entryPoint: UpsellingEntryPoint): Boolean {
        // An account counts as IAP capable only when its IAP user id field is non-null. No
        // selected account also gives false.
        return if (!upsellingConfig.isUsingOttUpselling) {
            val account = onlineStorageAccountManager.selectedAccount
            account?.obfuscatedIapUserId != null
        } else {
            false
        }
    }

    fun startUpsellFlow(entryPoint: UpsellingEntryPoint, activity: FragmentActivity) {
        if (upsellingConfig.isUsingOttUpselling) {
            startOttFlow(entryPoint, activity)
        } else {
            startIapFlow(entryPoint)
        }
    }

    /**
     * Goes straight to IAP without consulting the OTT flag, unlike startUpsellFlow.
     */
    fun startIapFlowFromPcl(entryPoint: UpsellingEntryPoint) {
        startIapFlow(entryPoint)
    }

    private fun startIapFlow(entryPoint: UpsellingEntryPoint) {
        // The returns inside this block exit startIapFlow itself. A missing account, or a null or
        // empty IAP user id, ends the call silently. The throw after the block fires only when the
        // launcher is null.
        iapLauncher?.let { iapLauncher ->
            val account = onlineStorageAccountManager.selectedAccount ?: return
            val obfuscatedIapUserId =
                account.obfuscatedIapUserId?.takeIf { it.isNotEmpty() } ?: return

            iapLauncher.launch(
                IapLaunchRequest.Cocos(
                    displayName = account.fullName,
                    entryPointId = entryPoint.iapIdentifier,
                    obfuscatedAccountId = obfuscatedIapUserId,
                    brandName = context.getString(R.string.cloud_brand_name),
                    activeProductId = "",
                    campaign = entryPoint.campaign
                )
            )
        }
            ?: throw IllegalStateException("The IAP launcher was not set up before calling the upselling flow. " +
                    "Make sure to call setupIapLauncher()")
    }

    private fun startOttFlow(entryPoint: UpsellingEntryPoint, activity: FragmentActivity) {
        val url: String
        val campaign: String

        // Only these three entry point types have an OTT link and campaign. Any other type is
        // logged and nothing is launched.
        when (entryPoint) {
            is UpsellingEntryPoint.AccountInfo -> {
                url = activity.getString(R.string.cloud_account_info_upselling_uri)
                campaign = activity.getString(R.string.cloud_ott_upsell_campaign_account_info)
            }
            is UpsellingEntryPoint.Notification -> {
                url = activity.getString(R.string.cloud_notification_upselling_uri)
                campaign = activity.getString(R.string.cloud_ott_upsell_campaign_notifications)
            }
            is UpsellingEntryPoint.UploadQueue -> {
                url = activity.getString(R.string.cloud_upload_queue_upselling_uri)
                campaign = activity.getString(R.string.cloud_ott_upsell_campaign_upload_queue)
            }
            else -> {
                Timber.e("Cant launch OTT for the entrypoint: ${entryPoint::class.java.simpleName}")
                return
            }
        }

        if (URI.create(url).scheme == "ottjump") {
            ottJumpHandler.doOTTJump(
                url = url,
                campaign = campaign,
                account = onlineStorageAccountManager.selectedAccount!!.toHostAccount(),
                fragmentManager = activity.supportFragmentManager,
                chromeTabColor = activity.resolveColorAttribute(R.attr.colorToolbar),
                okHttpClient = okHttpClient
            )
        } else {
            customTabsLauncher.launch(url, activity)
        }
    }
}
