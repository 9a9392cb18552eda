/*
 * Shows a non-cancelable dialog that asks for a share PIN and reports to its parent fragment,
 * which must implement Callback. The mode argument set by newInstance decides whether the dialog
 * opens plain or already showing the wrong-PIN error. Submitting a non-empty PIN, by button or the
 * keyboard's done action, disables submit and passes the text to onPinEntered. The parent can then
 * call setWrongPinUI on this instance to re-enable submit and show the error, while the close
 * button reports onCanceled.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.onlinestorage.module.R

class SharePinDialogFragment : DialogFragment() {

    private lateinit var sharePinDialogCallback: Callback

    private lateinit var editTextPinContainer: TextInputLayout
    private lateinit var editTextPin: EditText
    private lateinit var buttonSubmit: Button

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to PIN mode when there are no arguments or no mode key, and any value other
        // than WRONG_PIN's is handled as plain PIN.
        val mode = arguments?.getInt(ARG_MODE, Mode.PIN.value) ?: Mode.PIN.value
        // Throws unless the dialog's parent fragment exists and implements Callback.
        sharePinDialogCallback = parentFragment as Callback

        val dialogView = layoutInflater.inflate(R.layout.cloud_dialog_share_pin, null)
        bindViews(dialogView, mode)

        val dialog = MaterialAlertDialogBuilder(requireActivity(), android.R.style.ThemeOverlay_Material_Dialog_Alert)
            .setView(dialogView)
            .setBackground(
                AppCompatResources.getDrawable(
                    ContextThemeWrapper(requireContext(), R.style.Cloud_ThemeOverlay_CornerSize),
                    R.drawable.cloud_backup_dialog_background
                )
            )
            .setOnDismissListener {
                sharePinDialogCallback.onCanceled()
            }
            .create()

        return dialog
    }

    private fun bindViews(dialogView: View, mode: Int) {
        editTextPinContainer = dialogView.findViewById(R.id.edittext_pin_password_container)
        editTextPin = dialogView.findViewById(R.id.edittext_password)
        // Makes Enter act as done and keeps the keyboard from switching to its fullscreen extract
        // editor.
        editTextPin.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        editTextPin.setOnEditorActionListener { _, i, _ ->
            return@setOnEditorActionListener if (EditorInfo.IME_ACTION_DONE == i) {
                positiveButtonClicked()
                true
            } else {
                false
            }
        }
        editTextPin.requestFocus()
        editTextPin.requestFocusFromTouch()

        val closeButton = dialogView.findViewById<ImageButton>(R.id.button_pin_close)
        closeButton.setOnClickListener {
            sharePinDialogCallback.onCanceled()
            dismissAllowingStateLoss()
        }

        buttonSubmit = dialogView.findViewById(R.id.button_pin_submit)
        buttonSubmit.setOnClickListener {
            positiveButtonClicked()
        }

        if (mode == Mode.WRONG_PIN.value) {
            setWrongPinUI()
        }

        SoftwareKeyboardManager.showSoftwareKeyboard(requireContext(), editTextPin)
    }

    private fun positiveButtonClicked() {
        // Empty input is ignored, and disabling submit blocks repeat submissions until
        // setWrongPinUI re-enables it.
        if (editTextPin.text.isNotEmpty()) {
            buttonSubmit.isEnabled = false
            sharePinDialogCallback.onPinEntered(editTextPin.text.toString())
        }
    }

    /**
     * Public so the parent can flag a rejected PIN on the live dialog, and it needs bindViews to
     * have run first because it uses the bound views.
     */
    fun setWrongPinUI() {
        buttonSubmit.isEnabled = true
        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.cloud_shake)
        editTextPinContainer.startAnimation(shakeAnimation)
        editTextPinContainer.error = getString(R.string.cloud_external_share_dialog_wrong_pin)
        // Removes the error icon and hint so the message and shake are the only feedback.
        editTextPinContainer.errorIconDrawable = null
        editTextPinContainer.hint = ""
    }

    interface Callback {
        fun onCanceled()
        fun onPinEntered(pin: String)
    }

    companion object {
        const val TAG = "SharePinDialogFragment"
        private const val ARG_MODE = "mode"

        fun newInstance(mode: Int = Mode.PIN.value): SharePinDialogFragment {
            val sharePinDialogFragment = SharePinDialogFragment()
            val args = Bundle()
            args.putInt(ARG_MODE, mode)
            sharePinDialogFragment.arguments = args
            // Set on the fragment so back presses and outside taps cannot dismiss it.
            sharePinDialogFragment.isCancelable = false
            return sharePinDialogFragment
        }
    }

    /**
     * value is what goes into the arguments bundle, so newInstance takes the Int rather than the
     * enum.
     */
    enum class Mode(val value: Int) {
        PIN(1),
        WRONG_PIN(2)
    }
}
