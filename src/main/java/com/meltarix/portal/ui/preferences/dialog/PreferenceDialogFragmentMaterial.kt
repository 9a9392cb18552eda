package com.meltarix.portal.ui.preferences.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.preference.DialogPreference
import androidx.preference.DialogPreference.TargetFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Abstract base class which presents a dialog associated with a
 * {@link DialogPreference}. Since the preference object may not be available
 * during fragment re-creation, the necessary information for displaying the dialog
 * is read once during the initial call to {@link #onCreate(Bundle)} and saved/restored
 * in [.onSaveInstanceState].
 *
 * The dialog is built with a [MaterialAlertDialogBuilder].
 */
@StabilityInferred(parameters = 0)
abstract class PreferenceDialogFragmentMaterial : DialogFragment(), DialogInterface.OnClickListener {

    private var dialogTitle: CharSequence? = null
    private var positiveButtonText: CharSequence? = null
    private var negativeButtonText: CharSequence? = null
    private var dialogMessage: CharSequence? = null
    /**
     * 0 (written here as -0, which is the same value) means no layout resource is set.
     */
    @LayoutRes
    private var dialogLayoutRes: Int = -0
    private var whichButtonClicked = 0
    /**
     * Which preference is this dialog associated with?
     */
    private var dialogPreference: DialogPreference? = null

    /**
     * Returns the [DialogPreference] associated with this dialog.
     *
     * @return The [DialogPreference] associated with this dialog or `null` if
     * the target fragment has no preference for the key.
     */
    val preference: DialogPreference?
        get() {
            // Resolved lazily because after re-creation onCreate never sets dialogPreference, so
            // it stays null until first read here. The cast throws if the target is not a
            // TargetFragment.
            if (dialogPreference == null) {
                val key = requireArguments().getString(ARG_KEY)
                val fragment = targetFragment as TargetFragment
                dialogPreference = fragment.findPreference(key!!)
            }
            return dialogPreference
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetFragment = targetFragment
        // Fails fast before any argument is read. Every later lookup casts the target fragment to
        // TargetFragment.
        if (targetFragment !is TargetFragment) {
            throw IllegalStateException(
                "Target fragment must implement TargetFragment interface")
        }
        val fragment = targetFragment as TargetFragment?
        val key = requireArguments().getString(ARG_KEY)
        // Only a fresh start reads from the preference. On re-creation the preference may be
        // unavailable, so the values saved in onSaveInstanceState are used. A key with no matching
        // preference throws on the next line.
        if (savedInstanceState == null) {
            dialogPreference = fragment!!.findPreference(key!!)
            dialogTitle = dialogPreference!!.dialogTitle
            positiveButtonText = dialogPreference!!.positiveButtonText
            negativeButtonText = dialogPreference!!.negativeButtonText
            dialogMessage = dialogPreference!!.dialogMessage
            dialogLayoutRes = dialogPreference!!.dialogLayoutResource
        } else {
            dialogTitle = savedInstanceState.getCharSequence(SAVE_STATE_TITLE)
            positiveButtonText = savedInstanceState.getCharSequence(SAVE_STATE_POSITIVE_TEXT)
            negativeButtonText = savedInstanceState.getCharSequence(SAVE_STATE_NEGATIVE_TEXT)
            dialogMessage = savedInstanceState.getCharSequence(SAVE_STATE_MESSAGE)
            // Defaults to 0, which means no custom layout, so the dialog falls back to showing the
            // plain message.
            dialogLayoutRes = savedInstanceState.getInt(SAVE_STATE_LAYOUT, 0)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putCharSequence(SAVE_STATE_TITLE, dialogTitle)
        outState.putCharSequence(SAVE_STATE_POSITIVE_TEXT, positiveButtonText)
        outState.putCharSequence(SAVE_STATE_NEGATIVE_TEXT, negativeButtonText)
        outState.putCharSequence(SAVE_STATE_MESSAGE, dialogMessage)
        outState.putInt(SAVE_STATE_LAYOUT, dialogLayoutRes)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity

        // Starts as negative so that closing without a button press (back key, outside touch)
        // reports false in onDismiss.
        whichButtonClicked = DialogInterface.BUTTON_NEGATIVE

        val builder = MaterialAlertDialogBuilder(requireContext())
            .setTitle(dialogTitle)
            .setPositiveButton(positiveButtonText, this)
            .setNegativeButton(negativeButtonText, this)

        // A custom layout replaces the built-in message. The message is then bound into that
        // layout's android.R.id.message instead.
        val contentView = onCreateDialogView()
        if (contentView != null) {
            onBindDialogView(contentView)
            builder.setView(contentView)
        } else {
            builder.setMessage(dialogMessage)
        }

        // Runs after title, buttons and content are set, so subclasses can override any of them.
        onPrepareDialogBuilder(builder)

        // Create the dialog
        return builder.create().also {
            // Applied to the created dialog's window so the keyboard opens as soon as the dialog
            // is shown.
            if (needInputMethod()) requestInputMethod(it)
        }
    }


    open fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {}

    /**
     * Returns whether the preference needs to display a soft input method when the dialog
     * is displayed. Default is false. Subclasses should override this method if they need
     * the soft input method brought up automatically.
     *
     * @return Whether the preference needs to display a soft input method when the dialog
     * is displayed
     */
    protected open fun needInputMethod(): Boolean {
        return false
    }

    private fun requestInputMethod(dialog: Dialog) {
        val window = dialog.window!!
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Creates the content view for the dialog (if a custom content view is
     * required). By default, it inflates the dialog layout resource if it is
     * set.
     */
    protected fun onCreateDialogView(): View? {
        var contentView: View? = null
        if (dialogLayoutRes != 0) {
            contentView = layoutInflater.inflate(dialogLayoutRes, null)
        }
        return contentView
    }

    /**
     * Binds views in the content View of the dialog to data.
     *
     *
     * Make sure to call through to the superclass implementation.
     *
     * @param view The content View of the dialog, if it is custom.
     */
    protected open fun onBindDialogView(view: View) {
        val dialogMessageView = view.findViewById<View>(android.R.id.message)
        if (dialogMessageView != null) {
            val message = dialogMessage
            val newVisibility: Int
            // isEmpty is true for both null and "". Either one hides the message view.
            if (!TextUtils.isEmpty(message)) {
                // A non-TextView with the message id only has its visibility changed.
                if (dialogMessageView is TextView) {
                    dialogMessageView.text = message
                }
                newVisibility = View.VISIBLE
            } else {
                newVisibility = View.GONE
            }
            // Visibility is written only when it actually changes.
            if (dialogMessageView.visibility != newVisibility) {
                dialogMessageView.visibility = newVisibility
            }
        }
    }

    /**
     * Called when a dialog button is pressed.
     *
     * @param dialog The dialog that received the click
     * @param which The button that was clicked; either
     * [DialogInterface.BUTTON_POSITIVE] or
     * [DialogInterface.BUTTON_NEGATIVE]
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Only the last button pressed is kept, and it is read once the dialog is dismissed.
        whichButtonClicked = which
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every close path passes through onDismiss, so this is the single place the result is
        // reported. It is true only when the positive button was the last one pressed.
        onDialogClosed(whichButtonClicked == DialogInterface.BUTTON_POSITIVE)
    }

    /**
     * Called when the dialog is dismissed and should be used to save data to
     * the [DialogPreference].
     *
     * @param positiveResult Whether the positive button was clicked (true), or
     * the negative button was clicked or the dialog was canceled (false).
     */
    abstract fun onDialogClosed(positiveResult: Boolean)

    companion object {

        // The creator must put the preference key under this name in the arguments. Otherwise
        // requireArguments or the key!! lookup throws.
        private const val ARG_KEY = "key"
        // Changing any of these keys makes previously saved state unreadable on restore.
        private const val SAVE_STATE_TITLE = "PreferenceDialogFragment.title"
        private const val SAVE_STATE_POSITIVE_TEXT = "PreferenceDialogFragment.positiveText"
        private const val SAVE_STATE_NEGATIVE_TEXT = "PreferenceDialogFragment.negativeText"
        private const val SAVE_STATE_MESSAGE = "PreferenceDialogFragment.message"
        private const val SAVE_STATE_LAYOUT = "PreferenceDialogFragment.layout"
    }
}
