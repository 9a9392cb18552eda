/*
 * Builds the non-cancelable dialog shown after a successful purchase from an inflated layout. Its
 * button dismisses the dialog, and its looping Lottie icon is tinted with the shared looks colors
 * and hidden in landscape.
 */
package com.meltarix.portal.mail.maillist.ui.inapppurchase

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
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ui.utils.applyLooksTint

class InAppPurchaseSuccessDialog : DialogFragment() {
    companion object {
        const val TAG = "InAppPurchaseSuccessDialog"

        @JvmStatic
        fun newInstance(): InAppPurchaseSuccessDialog =
            InAppPurchaseSuccessDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The null parent means the dialog, not a view group, supplies the container, so root
        // layout params from the XML are not applied.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.iap_success_dialog, null)

        dialogView?.findViewById<Button>(R.id.in_app_purchase_success_dialog_button)?.setOnClickListener {
            dialog?.dismiss()
        }
        dialogView?.findViewById<LottieAnimationView>(R.id.in_app_purchase_success_dialog_icon)?.apply {
            applyLooksTint()
            repeatCount = LottieDrawable.INFINITE
            // Landscape removes the icon with GONE so it takes no space; every other orientation
            // shows it. Orientation is read once, when the dialog is built.
            visibility = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        // Back presses and outside taps do nothing, so the button's dismiss is the only way to
        // close the dialog.
        isCancelable = false

        return AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create().also {
                // The window exists only after create(), which is why the rounded-corner
                // background is set in also and not on the builder.
                it.window?.setBackgroundDrawableResource(R.drawable.background_corner_16)
            }
    }
}
