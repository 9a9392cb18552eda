/*
 * Lets the user pick a TimePickerPreference's time. onPrepareDialogBuilder builds a TimePicker
 * from the preference's hour and minute and sets it as the dialog view. On OK, onDialogClosed
 * converts the picker back into minutes since midnight and stores the result if the change
 * listener agrees.
 */
package com.meltarix.portal.ui.preferences.dialog

import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import com.meltarix.portal.ui.preferences.TimePickerPreference

/** The material dialog of a [TimePickerPreference]: a time picker in the device's 12/24 h format. */
class TimePickerPreferenceMaterialDialogFragment : PreferenceDialogFragmentMaterial() {

    private var timePicker: TimePicker? = null

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        val preference = preference as TimePickerPreference
        timePicker = TimePicker(requireContext()).apply {
            setIs24HourView(DateFormat.is24HourFormat(requireContext()))
            hour = preference.hour
            minute = preference.minute
        }
        builder.setView(timePicker)
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // Without a built picker there is nothing to read.
        val picker = timePicker ?: return
        if (!positiveResult) return
        val preference = preference as TimePickerPreference
        // 9:05 gives 9 * 60 + 5 = 545, which lies within the 0..1439 the preference accepts.
        val minutesOfDay = picker.hour * 60 + picker.minute
        if (preference.callChangeListener(minutesOfDay)) {
            preference.minutesOfDay = minutesOfDay
        }
    }

    companion object {
        fun newInstance(key: String): TimePickerPreferenceMaterialDialogFragment =
            TimePickerPreferenceMaterialDialogFragment().apply { arguments = Bundle().apply { putString(ARG_KEY, key) } }

        private const val ARG_KEY = "key"
    }
}
