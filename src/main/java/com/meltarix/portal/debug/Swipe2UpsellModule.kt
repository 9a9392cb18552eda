/*
 * Binds the inputs to Swipe2UpsellDebugPreferences: onCreateView finds the views, fills them from
 * the stored values and then attaches listeners that write each change straight back, and onOpened
 * refills them. Reads and writes happen on the main thread, directly through the preferences
 * object.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import com.meltarix.portal.mail.maillist.upselling.Swipe2UpsellDebugPreferences
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModuleAdapter

/**
 * Debug drawer module for swipe-to-upsell: switch the debug override on, pick the variant and the
 * number of swipes that open the upsell, show a toast per swipe, and reset the stored swipe count.
 */
class Swipe2UpsellModule(
    private val swipe2UpsellDebugPreferences: Swipe2UpsellDebugPreferences,
) : DebugModuleAdapter() {

    private lateinit var enabledCheckBox: CheckBox
    private lateinit var variantInput: EditText
    private lateinit var swipesInput: EditText

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.debug_module_swipe2upsell, parent, false)
        enabledCheckBox = view.findViewById(R.id.debug_swipe2upsell_enabled)
        variantInput = view.findViewById(R.id.debug_swipe2upsell_variant)
        swipesInput = view.findViewById(R.id.debug_swipe2upsell_number_of_swipes)
        // Filled before the listeners are attached, so the initial values are not written back.
        showStoredValues()

        enabledCheckBox.setOnCheckedChangeListener { _, isChecked ->
            swipe2UpsellDebugPreferences.setSwipe2UpsellDebugOverride(isChecked)
        }
        // The toast checkbox is not refilled from storage; it starts as the layout sets it.
        view.findViewById<CheckBox>(R.id.debug_swipe2upsell_toast).setOnCheckedChangeListener { _, isChecked ->
            swipe2UpsellDebugPreferences.setIsShowToastOnSwipeEnabled(isChecked)
        }
        // Fires on every edit, so typing "ab" stores "a" and then "ab"; an emptied field stores an
        // empty variant.
        variantInput.doAfterTextChanged { swipe2UpsellDebugPreferences.setVariant(it?.toString().orEmpty()) }
        // Only whole positive numbers are stored; anything else leaves the stored count as it is.
        swipesInput.doAfterTextChanged { text ->
            text?.toString()?.toIntOrNull()?.takeIf { it > 0 }?.let {
                // Typing "12" stores 1 and then 12, since each keystroke is checked on its own.
                swipe2UpsellDebugPreferences.setNumberOfSwipesNeededToEnableUpsell(it)
            }
        }
        view.findViewById<Button>(R.id.debug_swipe2upsell_reset_counter).setOnClickListener {
            swipe2UpsellDebugPreferences.clearSwipeCounter()
        }
        return view
    }

    override fun onOpened() {
        // Here the listeners are already attached, so refilling the text fields also passes their
        // values back to the preferences.
        showStoredValues()
    }

    private fun showStoredValues() {
        enabledCheckBox.isChecked = swipe2UpsellDebugPreferences.isSwipe2UpsellEnabled()
        variantInput.setText(swipe2UpsellDebugPreferences.getVariant())
        swipesInput.setText(swipe2UpsellDebugPreferences.getNumberOfSwipesNeededToEnableUpsell().toString())
    }
}
