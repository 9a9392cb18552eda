/*
 * Builds a two-button dialog from its arguments and posts at most one answer per instance to
 * ConfirmationDialogEventBus under the stored event tag. newInstance packs the texts and the tag
 * into the arguments. The buttons answer CONFIRMED or CANCELED, and onDismiss answers CANCELED
 * unless the activity is changing configuration. The answered flag keeps the dismissal that
 * follows a button press from posting a second event.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/**
 * A yes/no question (empty the trash, move to trash). The answer goes to the [ConfirmationDialogEventBus]
 * under the tag the dialog was opened with; dismissing counts as cancelled.
 */
class ConfirmationDialogFragment : DialogFragment() {

    enum class ConfirmationDialogEvent { CONFIRMED, CANCELED }

    @Inject
    lateinit var confirmationDialogEventBus: ConfirmationDialogEventBus

    private var answered = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Injected here; the bus is needed only by answer, which runs after the dialog exists.
        ComponentProvider.getApplicationComponent().inject(this)
        val arguments = requireArguments()
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(arguments.getString(KEY_TITLE))
            .setMessage(arguments.getString(KEY_MESSAGE))
            .setPositiveButton(arguments.getString(KEY_POSITIVE)) { _, _ -> answer(ConfirmationDialogEvent.CONFIRMED) }
            .setNegativeButton(arguments.getString(KEY_NEGATIVE)) { _, _ -> answer(ConfirmationDialogEvent.CANCELED) }
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // During a rotation the dialog is dismissed and recreated, so no answer is posted then; a
        // null activity counts as not changing and posts CANCELED.
        if (activity?.isChangingConfigurations != true) {
            answer(ConfirmationDialogEvent.CANCELED)
        }
        super.onDismiss(dialog)
    }

    private fun answer(event: ConfirmationDialogEvent) {
        // A button press also dismisses the dialog, so onDismiss calls this again; the flag lets
        // only the first answer through.
        if (!answered) {
            answered = true
            // The tag from newInstance decides which getEvents subscribers receive the answer.
            confirmationDialogEventBus.post(requireArguments().getString(KEY_EVENT_TAG).orEmpty(), event)
        }
    }

    /**
     * Shows the dialog in [fragmentManager] under its class name.
     */
    fun show(fragmentManager: FragmentManager) {
        // The FragmentManager tag is the class name, which is separate from the event tag in the
        // arguments.
        show(fragmentManager, ConfirmationDialogFragment::class.java.simpleName)
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
        private const val KEY_POSITIVE = "positive"
        private const val KEY_NEGATIVE = "negative"
        private const val KEY_EVENT_TAG = "event_tag"

        @JvmStatic
        fun newInstance(title: String, message: String, positive: String, negative: String, eventTag: String) =
            ConfirmationDialogFragment().apply {
                // Kept in the arguments so the texts and tag survive recreation, which
                // onCreateDialog relies on after a rotation.
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_MESSAGE, message)
                    putString(KEY_POSITIVE, positive)
                    putString(KEY_NEGATIVE, negative)
                    putString(KEY_EVENT_TAG, eventTag)
                }
            }
    }
}
