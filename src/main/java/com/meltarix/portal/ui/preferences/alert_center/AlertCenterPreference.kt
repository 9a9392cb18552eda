/*
 * Shows an alert-center row in a settings list, drawing a notification count and a click action
 * with Compose. Each bind sets the Compose content from the two fields as they are at that moment.
 * Callers store a callback and push counts, and a count change asks the list to rebind the row.
 */
package com.meltarix.portal.ui.preferences.alert_center

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.meltarix.portal.mail.databinding.PreferenceAlertCenterNotificationBinding
import de.web.mobile.android.mail.R

class AlertCenterPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {
    private var notificationCount: Int = 0
    private var onClick: (() -> Unit)? = null

    init {
        layoutResource = R.layout.preference_alert_center_notification
    }

    private lateinit var binding: PreferenceAlertCenterNotificationBinding

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        binding = PreferenceAlertCenterNotificationBinding.bind(holder.itemView)

        binding.composeViewAlert.setContent {

            // A null callback becomes a no-op, and a callback set after binding is only picked up
            // at the next bind.
            AlertCenterAccountNotificationLayout(notificationCount, onClickAction = onClick ?: {})

        }

    }

    fun onAlertPreferenceClick(onClick: () -> Unit) {
        this.onClick = onClick
    }

    fun updateNotificationCount(count: Int) {
        notificationCount = count
        // notifyChanged makes the list rebind this row, which reruns onBindViewHolder with the new
        // count.
        notifyChanged()
    }

}
