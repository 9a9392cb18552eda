package com.meltarix.portal.android.onlinestorage.inapppurchase

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Tells the user that the storage purchase went through; the new quota reaches the app shortly after.
 */
class IapResultDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.cloud_iap_result_title)
            .setMessage(R.string.cloud_iap_result_text)
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        @JvmStatic
        fun newInstance() = IapResultDialog()
    }
}
