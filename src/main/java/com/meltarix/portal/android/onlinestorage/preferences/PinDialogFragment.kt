package com.meltarix.portal.android.onlinestorage.preferences

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.modules.FileModule
import com.meltarix.portal.android.onlinestorage.utils.ui.CloudSnackbar
import javax.inject.Inject

/**
 * Tells whether the cloud is offered in the system file picker: not while the app's PIN lock is on, which the
 * picker would bypass. Confirming brings the picker entry in line with the PIN-lock state last reported by the
 * host (and with the accounts there are now).
 */
class PinDialogFragment : DialogFragment() {

    @Inject
    lateinit var pinlockStore: PinlockStore

    @Inject
    lateinit var fileModule: FileModule

    @Inject
    lateinit var snackBar: CloudSnackbar

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val locked = pinlockStore.isPinLockConfigured
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.cloud_pin_dialog_title)
            .setMessage(if (locked) R.string.cloud_pin_dialog_text_locked else R.string.cloud_pin_dialog_text_unlocked)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                fileModule.onPinLockingConfigured(locked)
                if (!locked) {
                    activity?.findViewById<View>(android.R.id.content)?.let {
                        snackBar.show(it, R.string.cloud_pin_dialog_picker_enabled)
                    }
                }
            }
            .create()
    }

    companion object {
        const val TAG = "PinDialogFragment"
    }
}
