package com.meltarix.portal.android.onlinestorage.inapppurchase.pcl

import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.android.onlinestorage.advertising.pcl.filter.PclFilter

/**
 * Lets an in-app message with a purchase action through only when the account can buy in the app.
 */
class IapPclFilter(private val pclIapActionExecutor: PclIapActionExecutor) : PclFilter {

    override suspend fun isValid(pcl: PCLMessage): Boolean =
        if (pclIapActionExecutor.isIapAction(pcl.firstAction) || pclIapActionExecutor.isIapAction(pcl.secondAction)) {
            pclIapActionExecutor.isIapAvailable()
        } else {
            true
        }
}
