/*
 * Debug drawer panel for the remote app settings, laid out as a vertical list: a selectable status
 * text, a switch bound to the developer preference cocosDraft, and one button per
 * DeveloperActions.Action entry. Each button runs its action on a new background thread and posts
 * the toast and a status refresh back to the main thread through mainHandler. The status text is
 * rebuilt when the view is created, when the drawer opens and after each action.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.R
import io.palaima.debugdrawer.base.DebugModuleAdapter
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Debug drawer module for the cloud's remote app settings: the installation's id and rollout bucket, how long
 * ago the settings were last applied, the switch for draft configurations, and a button per developer action
 * (run off the main thread, the outcome shown as a toast).
 */
class AppSettingsModule : DebugModuleAdapter() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var developerActions: DeveloperActions

    @Inject
    lateinit var developerPreferences: DeveloperPreferences

    @Inject
    lateinit var appSettingsPreferences: AppSettingsPreferences

    @Inject
    lateinit var currentTime: CurrentTime

    /**
     * Bound to the main looper, so work posted from the action threads may touch views and show
     * toasts.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var statusView: TextView? = null

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val viewContext = parent.context
        val layout = LinearLayout(viewContext).apply { orientation = LinearLayout.VERTICAL }
        statusView = TextView(viewContext).also {
            it.setTextIsSelectable(true)
            layout.addView(it)
        }
        layout.addView(SwitchCompat(viewContext).apply {
            setText(R.string.cloud_debug_cocos_drafts)
            // Read once when the view is built, so a change made elsewhere shows only after the
            // next onCreateView.
            isChecked = developerPreferences.cocosDraft
            setOnCheckedChangeListener { _, isChecked -> developerPreferences.cocosDraft = isChecked }
        })
        DeveloperActions.Action.entries.forEach { action ->
            layout.addView(Button(viewContext).apply {
                text = action.name
                setOnClickListener { perform(action) }
            })
        }
        updateStatus()
        return layout
    }

    override fun onOpened() {
        updateStatus()
    }

    private fun perform(action: DeveloperActions.Action) {
        // Each click starts its own thread, so two quick taps run the action twice, side by side.
        Thread {
            val done = developerActions.perform(action)
            mainHandler.post {
                // The Boolean from perform only picks the last word, e.g. "<action name>: failed".
                Toast.makeText(context, "$action: " + if (done) "done" else "failed", Toast.LENGTH_SHORT).show()
                updateStatus()
            }
        }.start()
    }

    private fun updateStatus() {
        val lastUpdate = appSettingsPreferences.lastConfigurationUpdate
        // Zero marks settings never applied; otherwise the age is rounded down to whole minutes,
        // so 150000 ms gives "2 min ago".
        val age = if (lastUpdate == 0L) {
            "never"
        } else {
            TimeUnit.MILLISECONDS.toMinutes(currentTime.getMillis() - lastUpdate).toString() + " min ago"
        }
        statusView?.text = context.getString(
            R.string.cloud_debug_app_settings_status,
            appSettingsPreferences.installationId,
            appSettingsPreferences.cocosBucket,
            age,
        )
    }
}
