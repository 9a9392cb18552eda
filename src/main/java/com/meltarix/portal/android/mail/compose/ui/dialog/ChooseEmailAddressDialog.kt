/*
 * Shows a single-choice list of the addresses passed through newInstance and reports the confirmed
 * one to the host activity, which must implement AddressChosenInterface. The recipient field type
 * from the arguments is passed back unchanged with the chosen address. The current choice is kept
 * in selectedAddress and saved across recreation. Confirming calls the activity before dismissing
 * the dialog.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.draftsync.helper.Address

/**
 * Picker to choose e-mail addresses.
 */
class ChooseEmailAddressDialog : DialogFragment() {

    private lateinit var addressChosenInterface: AddressChosenInterface

    private lateinit var selectedAddress: Address

    /**
     * This is read from the arguments and handed back as requestCode, so the host can tell which
     * recipient field asked.
     */
    private var recipientType: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        addressChosenInterface = activity as AddressChosenInterface
        val arguments = requireArguments()
        // The list must contain at least one address, because emails[0] below is the default and
        // an empty list would throw.
        val emails: ArrayList<Address> = arguments.getParcelableArrayList(EMAILS)!!
        // A null address is shown as an empty row, so each row index still matches its entry in
        // emails.
        val emailStringList = emails.map { it.address.orEmpty() }
        recipientType = requireArguments().getInt(RECIPIENT_FIELD_TYPE)
        // A saved choice takes priority over the first entry. For example, if the user picks the
        // third row and the screen rotates, the third address is still what OK sends.
        selectedAddress = savedInstanceState?.getParcelable(SELECTED_ADDRESS_KEY) ?: emails[0]

        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.compose_dialog_choose_email_title)
            .setSingleChoiceItems(emailStringList.toTypedArray(), 0) { _, which ->
                selectedAddress = emails[which]
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                addressChosenInterface.selectedAddress(selectedAddress, recipientType)
                dismissAllowingStateLoss()
            }
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This saved value is what onCreateDialog restores after recreation.
        outState.putParcelable(SELECTED_ADDRESS_KEY, selectedAddress)
    }

    interface AddressChosenInterface {
        /**
         * requestCode receives the recipientFieldType that was given to newInstance.
         */
        fun selectedAddress(address: Address, requestCode: Int)
    }

    companion object {
        fun newInstance(emails: List<Address>, recipientFieldType: Int): ChooseEmailAddressDialog {
            val args = Bundle()
            args.putParcelableArrayList(EMAILS, ArrayList(emails))
            args.putInt(RECIPIENT_FIELD_TYPE, recipientFieldType)
            return ChooseEmailAddressDialog().apply {
                arguments = args
            }
        }

        private const val EMAILS = "emails"

        private const val RECIPIENT_FIELD_TYPE = "recipientFieldType"

        private const val SELECTED_ADDRESS_KEY = "selectedAddressKey"
    }
}
