/*
 * Shows an upsell bottom sheet whose message names the branded app, and reports each user reaction
 * to a listener taken from the parent fragment or, failing that, the hosting activity.
 * onCreateView wires the two buttons and a show listener. The listener is looked up lazily, so a
 * host that implements neither fails only when the first event fires.
 */
package com.meltarix.portal.mail.maillist.view.upselling

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.mail.maillist.R

class SwipeToUpsellBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Throws IllegalArgumentException on first access when neither the parent fragment nor the
     * activity implements the listener.
     */
    private val callback: SwipeToUpsellBottomSheetDialogFragmentListener by lazy {
        parentFragment as? SwipeToUpsellBottomSheetDialogFragmentListener
            ?: activity as? SwipeToUpsellBottomSheetDialogFragmentListener
            ?: throw IllegalArgumentException(
                "Parent of $this has to implement SwipeToUpsellBottomSheetDialogFragmentListener interface",
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val fragment = this
        val view = layoutInflater.inflate(R.layout.bottom_sheet_swipe_to_upsell, container)

        view.findViewById<TextView>(R.id.bottomSheetSwipeToUpSellMessageTextView).text =
            getString(R.string.bottom_sheet_upsell_message_text, getString(R.string.branded_app_name))

        view.findViewById<View>(R.id.bottomSheetSwipeToUpSellButton).setOnClickListener {
            // dismiss() does not go through onCancel, so a button tap reports only its own event
            // and never onSwipeToUpsellBottomSheetDismiss.
            fragment.dismiss()
            callback.onSwipeToUpsellBottomSheetAction()
        }
        view.findViewById<View>(R.id.bottomSheetSwipeToUpSellCloseImageView).setOnClickListener {
            fragment.dismiss()
            callback.onSwipeToUpsellBottomSheetUserCancel()
        }

        // Runs once the dialog is shown and laid out, which is when the sheet state can be
        // changed.
        dialog?.setOnShowListener {
            callback.onSwipeToUpsellBottomSheetView()

            // The inflated view's parent is the sheet container that carries the
            // BottomSheetBehavior.
            val containerView: View = view.parent as View
            BottomSheetBehavior.from(containerView).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, a downward swipe hides the sheet instead of stopping at
                // the peek height.
                skipCollapsed = true
            }
        }

        return view
    }

    /**
     * Reached on a back press or an outside tap, not for the button taps above.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback.onSwipeToUpsellBottomSheetDismiss()
    }

    companion object {
        const val TAG: String = "SwipeToUpsellBottomSheetDialogFragment"

        @JvmStatic
        fun newInstance(): SwipeToUpsellBottomSheetDialogFragment {
            return SwipeToUpsellBottomSheetDialogFragment()
        }
    }
}
