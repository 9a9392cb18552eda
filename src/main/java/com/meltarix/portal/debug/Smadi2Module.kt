/*
 * Keeps one checkbox in step with the SmAdi 2 enabled flag: a click writes the checkbox's new
 * state to the data store on the background scope, and each opening reads the flag there and sets
 * the checkbox on the main thread. The data store manager is a Dagger Lazy, created on the first
 * get() and reused after.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.manager.Smadi2DataStoreManager
import com.meltarix.portal.network.MailCommunicatorProvider
import dagger.Lazy
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Debug drawer module for the SmAdi 2 inbox ads: the debug override that switches them on or off,
 * kept in the SmAdi 2 data store like the configuration the config service sends.
 */
class Smadi2Module(
    private val preferences: Preferences,
    private val smadi2DataStoreManager: Lazy<Smadi2DataStoreManager>,
    private val mailCommunicatorProvider: Lazy<MailCommunicatorProvider>,
    backgroundDispatcher: CoroutineDispatcher
) : DebugModuleAdapter() {

    private val scope = CoroutineScope(SupervisorJob() + backgroundDispatcher)
    private lateinit var enabledCheckBox: CheckBox

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.debug_module_smadi2, parent, false)
        enabledCheckBox = view.findViewById(R.id.debug_smadi2_enabled)
        // A click listener rather than a checked-change listener, so setting isChecked in onOpened
        // does not write the value back.
        enabledCheckBox.setOnClickListener {
            // Read on the main thread at click time, before the coroutine starts.
            val isEnabled = enabledCheckBox.isChecked
            scope.launch { smadi2DataStoreManager.get().saveSmadi2Enabled(isEnabled) }
        }
        return view
    }

    override fun onOpened() {
        scope.launch {
            val isEnabled = smadi2DataStoreManager.get().isSmadi2Enabled()
            // Views may only be touched on the main thread, hence the switch.
            withContext(Dispatchers.Main) { enabledCheckBox.isChecked = isEnabled }
        }
    }
}
