package com.meltarix.portal.android.onlinestorage.inapppurchase.pcl

import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingEntryPoint
import com.meltarix.portal.android.onlinestorage.upselling.UpsellingPerformer

/**
 * Runs the in-app purchase action of an in-app message (PCL): it opens the purchase screen for the message's
 * entry point, and is offered only to accounts that buy through in-app purchase.
 */
class PclIapActionExecutor(private val upsellingPerformer: UpsellingPerformer) {

    fun isIapAction(action: String?): Boolean = action == IAP_ACTION

    fun isIapAvailable(): Boolean = upsellingPerformer.isIapAvailableForCurrentAccount(UpsellingEntryPoint.Pcl())

    /** Registers the purchase screen's result on [caller]; must run before [execute]. */
    fun setupIapLauncher(caller: ActivityResultCaller, fragmentManager: FragmentManager) {
        upsellingPerformer.setupIapLauncher(caller, fragmentManager)
    }

    fun execute() {
        upsellingPerformer.startIapFlowFromPcl(UpsellingEntryPoint.Pcl())
    }

    private companion object {
        const val IAP_ACTION = "IAP_LANDING_PAGE"
    }
}
