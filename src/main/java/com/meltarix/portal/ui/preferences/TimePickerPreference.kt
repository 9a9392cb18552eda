/*
 * Holds a time of day as one int of minutes since midnight, split into hour and minute for the
 * picker dialog and the summary; every assignment is clamped, persisted and redisplayed, and the
 * first value comes from storage or the XML default.
 */
package com.meltarix.portal.ui.preferences

import android.content.Context
import android.content.res.TypedArray
import android.text.format.DateFormat
import android.util.AttributeSet
import androidx.preference.DialogPreference
import java.util.Calendar

/**
 * A time of day, stored as minutes since midnight, chosen in a time picker dialog (see
 * TimePickerPreferenceMaterialDialogFragment). The summary shows the time in the device's format.
 */
class TimePickerPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : DialogPreference(context, attrs) {

    var minutesOfDay: Int = 0
        set(value) {
            // Clamps to 0..1439: 1500 becomes 1439 and -5 becomes 0.
            field = value.coerceIn(0, MINUTES_PER_DAY - 1)
            persistInt(field)
            notifyChanged()
        }

    /**
     * 754 minutes gives hour 12 and minute 34.
     */
    val hour: Int get() = minutesOfDay / MINUTES_PER_HOUR
    val minute: Int get() = minutesOfDay % MINUTES_PER_HOUR

    override fun onGetDefaultValue(a: TypedArray, index: Int): Any = a.getInt(index, 0)

    override fun onSetInitialValue(defaultValue: Any?) {
        // A missing or non-int default falls back to 0, which is midnight; going through the
        // setter also persists the value.
        minutesOfDay = getPersistedInt(defaultValue as? Int ?: 0)
    }

    override fun getSummary(): CharSequence {
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        return DateFormat.getTimeFormat(context).format(calendar.time)
    }

    private companion object {
        const val MINUTES_PER_HOUR = 60
        const val MINUTES_PER_DAY = 24 * MINUTES_PER_HOUR
    }
}
