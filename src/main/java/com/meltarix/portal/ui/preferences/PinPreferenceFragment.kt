package com.meltarix.portal.ui.preferences

import android.os.Bundle
import android.text.InputType
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.preference.EditTextPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.pinlock.PinPadView
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The screen lock settings: setting, changing and removing the PIN that locks the app, and
 * unlocking with the fingerprint instead (offered only while a PIN is set and the device can).
 * The values live in the default shared preferences, where the lock screen reads them.
 */
class PinPreferenceFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var pinLockManager: PinLockManager

    @Inject
    lateinit var trackerHelper: Tracker

    private lateinit var pinPreference: EditTextPreference
    private lateinit var biometricPreference: SwitchPreferenceCompat

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val context = preferenceManager.context
        val screen = preferenceManager.createPreferenceScreen(context)

        pinPreference = EditTextPreference(context).apply {
            key = PinLockManager.PIN_PREF
            setTitle(R.string.pin_preference_title)
            setDialogTitle(R.string.pin_preference_dialog_title)
            setOnBindEditTextListener {
                it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                it.text.clear()
            }
            setOnPreferenceChangeListener { _, newValue -> onPinEntered(newValue as String) }
        }
        screen.addPreference(pinPreference)

        screen.addPreference(SwitchPreferenceCompat(context).apply {
            key = KEY_PIN_ENABLED
            isPersistent = false
            setTitle(R.string.pin_preference_enabled_title)
            setOnPreferenceChangeListener { _, newValue ->
                // Switching on asks for the PIN; the switch follows once a PIN is stored.
                if (newValue == true) pinPreference.performClick() else removePin()
                false
            }
        })

        biometricPreference = SwitchPreferenceCompat(context).apply {
            key = KEY_USE_BIOMETRIC
            setTitle(R.string.pin_preference_biometric_title)
            setDefaultValue(false)
            setOnPreferenceChangeListener { _, newValue ->
                trackerHelper.callAccountIndependentTracker(
                    if (newValue == true) {
                        MailTrackerSections.SETTINGS_BIOMETRIC_ENABLED_EVENT
                    } else {
                        MailTrackerSections.SETTINGS_BIOMETRIC_DISABLED_EVENT
                    }
                )
                true
            }
        }
        screen.addPreference(biometricPreference)
        preferenceScreen = screen
        updateState()
    }

    override fun onResume() {
        super.onResume()
        trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_PIN_SETTINGS_SHOWN)
    }

    /** Only a PIN of exactly the pad's length is stored; anything else is refused with a hint. */
    private fun onPinEntered(pin: String): Boolean {
        if (pin.length != PinPadView.PIN_LENGTH || !pin.all { it.isDigit() }) {
            Toast.makeText(requireContext(), getString(R.string.pin_preference_invalid, PinPadView.PIN_LENGTH), Toast.LENGTH_LONG)
                .show()
            return false
        }
        val hadPin = pinLockManager.isLockingEnabled()
        trackerHelper.callAccountIndependentTracker(
            if (hadPin) MailTrackerSections.SETTINGS_SCREENLOCK_PIN_CHANGED_EVENT else MailTrackerSections.SETTINGS_SCREENLOCK_PIN_ENABLED_EVENT
        )
        // The preference stores the value after this returns; the state is shown from it then.
        view?.post { updateState() }
        return true
    }

    /** Removing the PIN also switches the fingerprint off and unlocks the app. */
    private fun removePin() {
        preferenceManager.sharedPreferences?.edit()
            ?.remove(PinLockManager.PIN_PREF)
            ?.putBoolean(KEY_USE_BIOMETRIC, false)
            ?.apply()
        pinLockManager.setUnlocked()
        biometricPreference.isChecked = false
        trackerHelper.callAccountIndependentTracker(MailTrackerSections.SETTINGS_SCREENLOCK_PIN_DISABLED_EVENT)
        updateState()
    }

    private fun updateState() {
        val hasPin = pinLockManager.isLockingEnabled()
        findPreference<SwitchPreferenceCompat>(KEY_PIN_ENABLED)?.isChecked = hasPin
        pinPreference.isVisible = hasPin
        pinPreference.setTitle(if (hasPin) R.string.pin_preference_change_title else R.string.pin_preference_title)
        biometricPreference.isVisible = hasPin && canUseBiometrics()
    }

    private fun canUseBiometrics(): Boolean =
        BiometricManager.from(requireContext())
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    private companion object {
        const val KEY_PIN_ENABLED = "pin_lock_enabled"
        const val KEY_USE_BIOMETRIC = "use_fingerprint"
    }
}
