/*
 * Shows a success dialog after an in-app purchase, built from a custom layout inside a platform
 * AlertDialog that cannot be cancelled. onCreateDialog inflates the view, makes its button dismiss
 * the dialog, loops the tinted animation and hides it in landscape. It then gives the window a
 * rounded background. Callers create the dialog with newInstance and show it under TAG.
 */
package com.meltarix.portal.ui.inapppurchase

import android.app.AlertDialog
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.meltarix.portal.mail.maillist.ui.utils.applyLooksTint
import de.web.mobile.android.mail.R

class InAppPurchaseSuccessDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.iap_success_dialog, null)

        // Both views are looked up as nullable, so a layout that lacks them still produces a
        // dialog.
        val button = dialogView.findViewById<Button?>(R.id.in_app_purchase_success_dialog_button)
        if (button != null) {
            button.setOnClickListener { view: View? -> dialog?.dismiss() }
        }

        val lottieAnimationView = dialogView.findViewById<LottieAnimationView>(R.id.in_app_purchase_success_dialog_icon)
        if (lottieAnimationView != null) {
            lottieAnimationView.applyLooksTint()
            lottieAnimationView.repeatCount = LottieDrawable.INFINITE

            // The orientation is read once, when the dialog is created.
            lottieAnimationView.visibility =
                if (lottieAnimationView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
        }

        // isCancelable false stops the back button and taps outside the dialog from closing it.
        this.isCancelable = false
        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.background_corner_16)

        return alertDialog
    }

    companion object {
        const val TAG: String = "InAppPurchaseSuccessDialog"

        @JvmStatic
        fun newInstance(): InAppPurchaseSuccessDialog {
            return InAppPurchaseSuccessDialog()
        }
    }
}
