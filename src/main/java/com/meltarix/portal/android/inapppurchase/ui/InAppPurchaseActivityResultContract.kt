/*
 * Lets a caller launch the purchase screen through the Activity Result API: the request is turned
 * into the intent by InAppPurchaseActivity.newInstance, and only the returned result code is used,
 * mapped by fromInt.
 */
package com.meltarix.portal.android.inapppurchase.ui

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest

class InAppPurchaseActivityResultContract : ActivityResultContract<IapLaunchRequest, InAppPurchaseActivityResult>() {

    override fun createIntent(context: Context, input: IapLaunchRequest): Intent =
        InAppPurchaseActivity.newInstance(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): InAppPurchaseActivityResult =
        InAppPurchaseActivityResult.fromInt(resultCode)
}
