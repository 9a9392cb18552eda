/*
 * Exposes the entry-point data creator's Result-returning call through separate success and
 * failure callbacks, so each call reaches exactly one of them.
 */
package com.meltarix.portal.ui.inapppurchase

import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.iap.IAPEntryPointDataCreator

class IapJavaAdapter(
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator
) {

    fun createIapData(
        data: IapIntentData,
        onSuccess: (intentData: IapLaunchRequest) -> Unit,
        onFailure: (error: Throwable) -> Unit
    ) {
        // fold passes the launch request to onSuccess, or the error to onFailure.
        iapEntryPointDataCreator.createEntryPointData(
            account = data.account,
            entryPointId = data.entrypoint,
            activeProductId = data.activeProductId,
            campaign = data.campaign,
            variant = data.variant
        ).fold(
            onSuccess = {
                onSuccess(it)
            },
            onFailure = {
                onFailure(it)
            }
        )
    }
}
