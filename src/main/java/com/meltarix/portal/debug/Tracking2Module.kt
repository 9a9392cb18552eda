/*
 * Keeps the Tracking2 debug override and an event flush behind two buttons. Opening the drawer
 * reads the stored override from the data store flows on the background scope and shows it on the
 * main thread; Save reads both inputs on the main thread and writes them together, and Flush hands
 * the default account's id to the collector. The data store manager is a Dagger Lazy, built on
 * first use.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.manager.Tracking2DataStoreManager
import dagger.Lazy
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Debug drawer module for Tracking2: the debug override (on/off and how many events are kept) and
 * sending the default account's collected events at once.
 */
class Tracking2Module(
    private val collector: Collector,
    private val preferences: Preferences,
    private val tracking2DataStoreManager: Lazy<Tracking2DataStoreManager>,
    backgroundDispatcher: CoroutineDispatcher
) : DebugModuleAdapter() {

    /**
     * SupervisorJob keeps a failed save or flush from cancelling the scope for later presses.
     */
    private val scope = CoroutineScope(SupervisorJob() + backgroundDispatcher)
    private lateinit var enabledCheckBox: CheckBox
    private lateinit var maxEventsInput: EditText

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.debug_module_tracking2, parent, false)
        enabledCheckBox = view.findViewById(R.id.debug_tracking2_enabled)
        maxEventsInput = view.findViewById(R.id.debug_tracking2_max_events)
        view.findViewById<Button>(R.id.debug_tracking2_save).setOnClickListener { saveOverride() }
        view.findViewById<Button>(R.id.debug_tracking2_flush).setOnClickListener { flushDefaultAccount() }
        return view
    }

    override fun onOpened() {
        scope.launch {
            val manager = tracking2DataStoreManager.get()
            // first() takes the current stored value of each flow, so the read ends instead of
            // following changes.
            val isEnabled = manager.debugDrawerIsTracking2Enabled.first()
            val maxEvents = manager.debugDrawerMaxEventCountToStore.first()
            // Both views are set together on the main thread, the only thread allowed to touch
            // them.
            withContext(Dispatchers.Main) {
                enabledCheckBox.isChecked = isEnabled
                maxEventsInput.setText(maxEvents.toString())
            }
        }
    }

    /** Only a whole non-negative count is stored; anything else leaves the stored override as it is. */
    private fun saveOverride() {
        // E.g. "0" stores 0 and "25" stores 25 together with the checkbox's state; "-1" or an
        // empty field returns before anything is launched.
        val maxEvents = maxEventsInput.text?.toString()?.toIntOrNull()?.takeIf { it >= 0 } ?: return
        val isEnabled = enabledCheckBox.isChecked
        scope.launch { tracking2DataStoreManager.get().saveDebugDrawerConfiguration(isEnabled, maxEvents) }
    }

    /** Without a default account there is nothing to send. */
    private fun flushDefaultAccount() {
        // The id is read on the calling thread; the flush itself runs on the background scope.
        val accountUid = preferences.defaultAccount?.uuid ?: return
        scope.launch { collector.flush(accountUid) }
    }
}
