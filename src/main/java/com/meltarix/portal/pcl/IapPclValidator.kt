package com.meltarix.portal.pcl

import android.net.Uri
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.portal.billing.BillingProduct
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.pcl.actions.PCLActions
import java.util.Locale

/**
 * An in-app message that offers a purchase is not shown to a pay-mail customer or an owner of
 * the ad-free product, nor when the purchase screen has no offer for its entry point.
 */
class IapPclValidator(
    private val billingUserInventory: BillingUserInventory,
    private val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
) {

    suspend fun isInvalidIapPcl(pclMessage: PCLMessage): Boolean {
        val purchaseActions = listOfNotNull(pclMessage.firstAction, pclMessage.secondAction)
            .map { Uri.parse(it) }
            .filter { it.host?.uppercase(Locale.US) == PCLActions.IAP_LANDING_PAGE }
        if (purchaseActions.isEmpty()) return false
        if (payMailManager.isPayMailCustomer || billingUserInventory.hasProduct(BillingProduct.ADFREE)) return true
        return purchaseActions.any { action ->
            val entryPoint = action.getQueryParameter(PARAM_ENTRY_POINT)
            entryPoint.isNullOrBlank() || !iapWrapper.isEntryPointAvailable(entryPoint)
        }
    }

    private companion object {
        const val PARAM_ENTRY_POINT = "entrypoint"
    }
}
