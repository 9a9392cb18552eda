/*
 * Debug-drawer panel with one checkbox that reads and writes the debug news-badge mode held in
 * AttentionMessageSharedPreferences. The view is built once with a listener that stores each
 * change, and every time the drawer opens the box is reset from the stored value.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

class BadgesModule(
    private val attentionMessageSharedPreferences: AttentionMessageSharedPreferences
) : DebugModuleAdapter() {

    private lateinit var showBadgeInNewsCheckBox: CheckBox

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        inject()

        val view = inflater.inflate(R.layout.debug_module_badges, parent, false)
        showBadgeInNewsCheckBox = view.findViewById(R.id.showBadgeInNewsCheckBox)
        // Each toggle is written straight to the preferences. That includes one made by
        // updatePreferences, which fires this listener only when the stored value differs from the
        // box.
        showBadgeInNewsCheckBox.setOnCheckedChangeListener {
            _,
            isChecked ->
            attentionMessageSharedPreferences.activateDebugNewsBadgeMode(isChecked)
        }

        return view
    }

    override fun onOpened() {
        updatePreferences()
    }

    /**
     * Needs onCreateView to have run first, because the lateinit checkbox is only assigned there.
     */
    private fun updatePreferences() {
        attentionMessageSharedPreferences.apply {
            showBadgeInNewsCheckBox.isChecked = debugNewsBadgeMode
        }
    }

    private fun inject() {
        ComponentProvider.getApplicationComponent().inject(this)
    }
}
