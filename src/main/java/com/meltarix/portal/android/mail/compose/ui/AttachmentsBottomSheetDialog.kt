/*
 * Shows a bottom sheet offering three attachment sources; each click forwards to the hosting
 * activity, which must implement AttachmentsBottomSheetDialogListener, and then dismisses the
 * sheet. The cloud option is visible only when the account is SmartDrive-capable and PGP is off,
 * and its label comes from a brand-specific theme attribute. The PGP flag travels in the fragment
 * arguments set by newInstance, so it is kept when the fragment is recreated. When shown, the
 * sheet opens fully expanded and skips the collapsed state.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.mailutils.resolveAttributeRes

@SuppressLint("InflateParams")
class AttachmentsBottomSheetDialog : BottomSheetDialogFragment() {
    companion object {
        private const val EXTRA_IS_PGP_ENABLED = "isPgpEnabled"

        const val TAG = "AttachmentsBottomSheetDialog"
        fun newInstance(isPgpEnabled: Boolean = false) = AttachmentsBottomSheetDialog().also {
            val args = Bundle().also { it.putBoolean(EXTRA_IS_PGP_ENABLED, isPgpEnabled) }
            it.arguments = args
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A fragment built without newInstance has no arguments, so the flag falls back to false
        // and the cloud option is not hidden for PGP.
        val isPgpEnabled = arguments?.getBoolean(EXTRA_IS_PGP_ENABLED) ?: false

        // The host activity is checked on every view creation; an activity without the listener
        // makes this throw instead of showing a sheet with dead buttons.
        val listener = (activity as? AttachmentsBottomSheetDialogListener)
            ?: throw IllegalArgumentException("The activity of this view must implement AttachmentsViewListener")

        // Inflated without a parent because the dialog attaches the view itself; the InflateParams
        // lint warning is suppressed on the class for this.
        val bottomSheetView = layoutInflater.inflate(R.layout.compose_bottom_sheet_attachment, null)

        bottomSheetView.findViewById<TextView>(R.id.attachFromPhoneTextView).apply {
            setOnClickListener {
                listener.onAttachFromPhoneClick()
                dismiss()
            }
        }

        bottomSheetView.findViewById<TextView>(R.id.attachFromGalleryTextView).apply {
            setOnClickListener {
                listener.onAttachFromGalleryClick()
                dismiss()
            }
        }

        bottomSheetView.findViewById<TextView>(R.id.attachFromCloudTextView).apply {
            // The account is looked up through the listener's plugin using the listener's own
            // account id, so the host supplies both.
            val account = listener.composeModulePlugin.getAccount(listener.accountId)
            // For example, a capable account with PGP enabled still gets GONE, since encrypted
            // mail may not use the cloud option.
            if (account.capabilities.isSmartDriveCapable() && !isPgpEnabled) {
                visibility = View.VISIBLE
                val attrRes = getSmartDriveBrandAttrRes(account.brand)
                // The attribute resolves to a string resource id; getSmartDriveBrandAttrRes throws
                // for any brand outside its three cases, so this branch relies on capable accounts
                // having one of those brands.
                setText(context.resolveAttributeRes(attrRes))
            } else {
                visibility = View.GONE
            }

            setOnClickListener {
                listener.onAttachFromCloudClick()
                dismiss()
            }
        }

        // The behavior sits on the sheet container that is the view's parent, which exists only
        // once the dialog is shown, hence the show listener.
        dialog?.setOnShowListener {
            val bottomSheetView = (bottomSheetView.parent as View)
            with(BottomSheetBehavior.from(bottomSheetView)) {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        return bottomSheetView
    }

    /**
     * @return the theme attribute holding the brand's "attach from cloud" string resource.
     */
    private fun getSmartDriveBrandAttrRes(accountBrand: AccountBrand): Int = when (accountBrand) {
        // Two brand values share the same attribute.
        AccountBrand.GMXCOM, AccountBrand.GMXNET -> R.attr.composeAttachmentAttachmentFromGmxCloudStringRes
        AccountBrand.WEBDE -> R.attr.composeAttachmentAttachmentFromWebDeCloudStringRes
        AccountBrand.MAILCOM -> R.attr.composeAttachmentAttachmentFromMailComCloudStringRes
        else -> throw IllegalArgumentException("$accountBrand is not isSmartDriveCapable")
    }
}
