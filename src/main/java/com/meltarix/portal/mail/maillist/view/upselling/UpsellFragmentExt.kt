/*
 * Registers a launcher for the in-app purchase screen on the receiving fragment and handles its
 * outcome. A successful purchase shows a confirmation dialog in the given fragment manager and
 * then runs the caller's callback. Errors and unknown results are only logged.
 */
package com.meltarix.portal.mail.maillist.view.upselling

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResult
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract
import com.meltarix.portal.mail.maillist.ui.inapppurchase.InAppPurchaseSuccessDialog
import timber.log.Timber

/**
 * registerForActivityResult must run before the fragment moves past the created state, or it
 * throws.
 */
internal fun Fragment.setupInAppPurchaseActivityLauncher(
    childFragmentManager: FragmentManager,
    onUpsellingSuccess: () -> Unit,
): ActivityResultLauncher<IapLaunchRequest> {
    return registerForActivityResult(InAppPurchaseActivityResultContract()) { result ->
        Timber.d("Got result from InAppPurchaseActivityResultContract: %s", result)
        when (result) {
            InAppPurchaseActivityResult.PURCHASE_SUCCESS -> {
                InAppPurchaseSuccessDialog
                    .newInstance()
                    .show(childFragmentManager, "InAppPurchaseSuccessDialog")
                // Runs only for PURCHASE_SUCCESS, after the dialog show is queued.
                onUpsellingSuccess.invoke()
            }
            InAppPurchaseActivityResult.ERROR_EXCEPTION_THROWN -> Timber.e("Exception thrown")
            InAppPurchaseActivityResult.ERROR_NO_PRODUCTS -> Timber.w("No products found")
            else -> Timber.w("Unknown result")
        }
    }
}
