/*
 * Debug-drawer panel with one checkbox bound to OneInboxPreferences.isOneInboxFeatureActivated.
 * Creating the view wires the box to write every change to that flag, and each opening of the
 * drawer sets the box from the stored value.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.oneinbox.OneInboxPreferences
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

class OneInboxModule(
    private val oneInboxPreferences: OneInboxPreferences
) : DebugModuleAdapter() {

    private lateinit var oneInboxCheckBox: CheckBox

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        inject()

        val view = inflater.inflate(R.layout.debug_module_one_inbox, parent, false)
        oneInboxCheckBox = view.findViewById(R.id.enableOneInboxCheckBox)
        // Writes on every change, including the one caused by updatePreferences when the stored
        // value differs from the box.
        oneInboxCheckBox.setOnCheckedChangeListener { _, isChecked ->
            oneInboxPreferences.isOneInboxFeatureActivated = isChecked
        }

        return view
    }

    override fun onOpened() {
        updatePreferences()
    }

    /**
     * Needs onCreateView to have assigned the lateinit checkbox first.
     */
    private fun updatePreferences() {
        oneInboxPreferences.apply {
            oneInboxCheckBox.isChecked = isOneInboxFeatureActivated
        }
    }

    private fun inject() {
        ComponentProvider.getApplicationComponent().inject(this)
    }
}
