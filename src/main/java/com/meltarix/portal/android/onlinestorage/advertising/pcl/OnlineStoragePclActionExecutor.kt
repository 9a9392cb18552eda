/*
 * Carries out the actions of the cloud's PCL messages on the screen registered through setupIap.
 * The callbacks pclShown and actionClicked record the message's tag as the campaign, and pclClosed
 * clears it; executeAction reads that campaign when it tracks. executeAction returns false,
 * leaving the action unhandled, when the registered fragment is gone or not added, or when no
 * branch matches the URI.
 */
package com.meltarix.portal.android.onlinestorage.advertising.pcl

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.onlinestorage.inapppurchase.pcl.PclIapActionExecutor
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.tracking.UpsellingLabelBuilder
import com.meltarix.portal.android.onlinestorage.utils.resolveColorAttribute
import com.meltarix.portal.android.onlinestorage.module.R
import okhttp3.OkHttpClient
import java.lang.ref.WeakReference

/**
 * Runs the actions of the cloud's in-app messages on the screen set up with [setupIap]: the in-app purchase
 * action (for accounts that buy in the app), an OTT jump link to the account's web login, and any other link in
 * a custom tab. Upsell actions are tracked with their campaign (the message's tag).
 */
class OnlineStoragePclActionExecutor(
    private val context: Context,
    private val tracker: Tracker,
    private val customTabsLauncher: CustomTabsLauncher,
    private val ottJumpHandler: OTTJumpHandler,
    private val pclIapActionExecutor: PclIapActionExecutor,
    private val okHttpClient: OkHttpClient,
    private val upsellingLabelBuilder: UpsellingLabelBuilder
) : PCLActionExecutor {

    /**
     * Held weakly so a destroyed screen can be collected; executeAction treats a cleared or
     * detached fragment as having no screen.
     */
    private var screen: WeakReference<Fragment>? = null
    /**
     * Set by the PCL callbacks and read when tracking. It is null outside a shown message, and
     * upsellingLabelBuilder then receives null.
     */
    private var campaign: String? = null

    /** Must run while [fragment] is created (it registers the purchase screen's result). */
    fun setupIap(fragment: Fragment, fragmentManager: FragmentManager) {
        screen = WeakReference(fragment)
        pclIapActionExecutor.setupIapLauncher(fragment, fragmentManager)
    }

    override fun executeAction(actionUri: Uri): Boolean {
        // A fragment that is not added has no activity, so requireActivity below would throw;
        // returning false first avoids that.
        val fragment = screen?.get()?.takeIf { it.isAdded } ?: return false
        val activity = fragment.requireActivity()
        return when {
            // Checks both the full URI and its host, so a purchase action matches whether the
            // message carries the whole URI or only its host.
            pclIapActionExecutor.isIapAction(actionUri.toString()) || pclIapActionExecutor.isIapAction(actionUri.host) -> {
                // When purchase is unavailable, the action counts as unhandled and nothing is
                // tracked.
                if (!pclIapActionExecutor.isIapAvailable()) return false
                tracker.callTracker(TrackerSection.ACTION_STATIC_UPSELLING, upsellingLabelBuilder.build(campaign))
                pclIapActionExecutor.execute()
                true
            }
            // Tracked as upselling like the purchase branch. The account passed is null when no
            // online storage account is selected.
            actionUri.scheme == OTTJumpHandler.SCHEME -> {
                tracker.callTracker(TrackerSection.ACTION_STATIC_UPSELLING, upsellingLabelBuilder.build(campaign))
                ottJumpHandler.doOTTJump(
                    url = actionUri.toString(),
                    campaign = campaign,
                    account = ComponentProvider.getApplicationComponent().getOnlineStorageAccountManager().getSelectedAccount()?.toHostAccount(),
                    fragmentManager = fragment.childFragmentManager,
                    chromeTabColor = activity.resolveColorAttribute(R.attr.colorToolbar),
                    okHttpClient = okHttpClient
                )
                true
            }
            // Any other web link opens in a custom tab without tracking; every other scheme falls
            // through to false.
            actionUri.scheme == "http" || actionUri.scheme == "https" -> {
                customTabsLauncher.launch(actionUri, activity)
                true
            }
            else -> false
        }
    }

    override fun pclShown(pclMessage: PCLMessage) {
        campaign = pclMessage.tag
    }

    override fun actionClicked(pclMessage: PCLMessage) {
        campaign = pclMessage.tag
    }

    override fun pclClosed(pclMessage: PCLMessage) {
        campaign = null
    }
}
