/*
 * A bottom sheet of compose options that lets the host activity toggle a read receipt, choose a
 * mail priority, save a draft or delete. onCreateView takes the listener from the activity,
 * inflates the layout and wires each label and control to a handler. It then seeds the controls
 * from the listener's getters. Every user change is forwarded to the listener, and the save and
 * delete actions also dismiss the sheet. When the dialog is shown, the sheet opens fully expanded.
 */
package com.meltarix.portal.android.mail.compose.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.annotation.IdRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.meltarix.portal.android.mail.compose.R
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority

@StabilityInferred(parameters = 0)
class OverflowMenuBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * This field and the view fields below are first assigned in onCreateView, so the private
     * helpers may only run after it.
     */
    private lateinit var listener: OverflowMenuBottomSheetDialogListener
    private lateinit var readReceiptCheckBox: CheckBox
    private lateinit var priorityLowRadio: RadioButton
    private lateinit var priorityNormalRadio: RadioButton
    private lateinit var priorityHighRadio: RadioButton
    private lateinit var saveDraftGroup: Group

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the soft keyboard hidden while the sheet is open.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // requireNotNull throws IllegalArgumentException when the host activity is missing or does
        // not implement the listener interface.
        listener = requireNotNull(activity as? OverflowMenuBottomSheetDialogListener) {
            "The activity of this view must implement OverflowMenuBottomSheetDialogListener"
        }

        val rootView = layoutInflater.inflate(R.layout.compose_bottom_sheet_overflow_menu, null)

        // Tapping the label calls performClick, so the checkbox toggles and its own listener
        // reports the change. The lambda reads readReceiptCheckBox only at click time, after the
        // next statement has assigned it.
        rootView.setOnClickListenerForView(R.id.composeReadReceiptTextView) { readReceiptCheckBox.performClick() }
        readReceiptCheckBox = rootView.findViewById<CheckBox>(R.id.composeReadReceiptCheckBox).apply {
            // The click listener runs after the toggle, so isChecked is already the new value.
            setOnClickListener { listener.onSetReadReceipt(readReceiptCheckBox.isChecked) }
        }

        // Labels and radios both go through onClickPriority, so either path updates the buttons
        // and notifies the listener.
        rootView.setOnClickListenerForView(R.id.composePriorityLowTextView) { onClickPriority(ComposeMailPriority.LOW) }
        rootView.setOnClickListenerForView(R.id.composePriorityNormalTextView) { onClickPriority(ComposeMailPriority.NORMAL) }
        rootView.setOnClickListenerForView(R.id.composePriorityHighTextView) { onClickPriority(ComposeMailPriority.HIGH) }

        // Exclusivity among the three radios comes from updateRadioButtons setting each one
        // explicitly.
        priorityLowRadio = rootView.findViewById<RadioButton>(R.id.composePriorityLowRadio).apply {
            setOnClickListener { onClickPriority(ComposeMailPriority.LOW) }
        }
        priorityNormalRadio = rootView.findViewById<RadioButton>(R.id.composePriorityNormalRadio).apply {
            setOnClickListener { onClickPriority(ComposeMailPriority.NORMAL) }
        }
        priorityHighRadio =  rootView.findViewById<RadioButton>(R.id.composePriorityHighRadio).apply {
            setOnClickListener { onClickPriority(ComposeMailPriority.HIGH) }
        }

        saveDraftGroup = rootView.findViewById(R.id.composeSaveDraftGroup)

        rootView.setOnClickListenerForView(R.id.composeSaveDraftTextView) { onClickSaveDraft() }
        rootView.setOnClickListenerForView(R.id.composeDeleteTextView) { onClickDelete() }

        // This must run after every view is bound. Setting isChecked from code does not fire the
        // click listeners, so the seeded values are not echoed back to the listener.
        setUpInitialValues(listener.isActiveReadReceipt, listener.getMailPriority(), listener.isSaveAsDraftVisible)

        dialog?.setOnShowListener {
            // At show time the root's parent is the sheet container. STATE_EXPANDED together with
            // skipCollapsed means a downward drag hides the sheet instead of stopping at the peek
            // height.
            BottomSheetBehavior.from(rootView.parent as View).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
        }

        return rootView
    }

    private fun setUpInitialValues(readReceiptActive: Boolean, mailPriority: ComposeMailPriority, saveDraftVisible: Boolean) {
        readReceiptCheckBox.isChecked = readReceiptActive
        updateRadioButtons(mailPriority)
        saveDraftGroup.isVisible = saveDraftVisible
    }

    /**
     * Exactly one radio ends up checked. For example, HIGH gives low false, normal false and high
     * true.
     */
    private fun updateRadioButtons(mailPriority: ComposeMailPriority) {
        priorityLowRadio.isChecked = mailPriority == ComposeMailPriority.LOW
        priorityNormalRadio.isChecked = mailPriority == ComposeMailPriority.NORMAL
        priorityHighRadio.isChecked = mailPriority == ComposeMailPriority.HIGH
    }

    /**
     * The UI is updated before the listener hears of the change.
     */
    private fun onClickPriority(newPriority: ComposeMailPriority) {
        updateRadioButtons(newPriority)
        listener.onSetMailPriority(newPriority)
    }

    /**
     * The listener runs before dismiss, while the fragment is still attached.
     */
    private fun onClickDelete() {
        listener.onClickDelete()
        dismiss()
    }

    private fun onClickSaveDraft() {
        listener.onClickSaveDraft()
        dismiss()
    }

    private fun View.setOnClickListenerForView(@IdRes viewId: Int, listener: () -> Unit) {
        findViewById<View>(viewId).setOnClickListener { listener() }
    }

    companion object {
        const val TAG = "OverflowMenuBottomSheetDialog"
    }
}
