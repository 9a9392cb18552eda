/*
 * Shows the lock screen and lifts it either by a pin typed on the pin pad or by a biometric
 * prompt. The view model supplies the lock state, the user name and account deletion. The pin pad
 * reports input through the change-listener callbacks, and the biometric authenticator reports
 * back through its own callback methods. Whether biometrics are used is decided once in onCreate,
 * and that flag then drives onResume and onPause, which start and cancel the prompt. Either way of
 * succeeding marks the lock manager unlocked and finishes the activity.
 */
package com.meltarix.portal.ui.pinlock

import android.os.Bundle
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.fingerprint.BiometricAuthenticator
import com.meltarix.portal.fingerprint.BiometricAuthenticatorCallback
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.BaseActivity
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * Activity for the screen lock.
 */
class LockScreenActivity : BaseActivity(), BiometricAuthenticatorCallback, PinLockChangeListener {

    @Inject
    lateinit var viewModelFactory: LockScreenViewModelFactory

    private lateinit var viewModel: LockScreenViewModel

    override val screenName = "lock_screen"

    @Inject
    lateinit var tracker: Tracker

    private var biometricAuthenticator: BiometricAuthenticator? = null

    private val subTitleView: MaterialTextView by lazyBindView(R.id.subtitle)
    private val pinPadView: PinPadView by lazyBindView(R.id.pinlock_view)
    private val indicatorsView: ScreenLockIndicatorDotsView by lazyBindView(R.id.dot_indicators)
    private val topMessageView: MaterialTextView by lazyBindView(R.id.message_top)
    private val bottomMessageView: MaterialTextView by lazyBindView(R.id.message_bottom)
    private val logoutView: MaterialButton by lazyBindView(R.id.logout)

    private var useBioMetricAuthentication: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come first, since the lateinit factory and tracker fields are read right
        // after it.
        ComponentProvider.getApplicationComponent().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory)[LockScreenViewModel::class.java]

        // If the lock was already lifted, the activity closes before inflating its layout, so none
        // of the lazily bound views are touched.
        if (!viewModel.screenPinLockManager.isLocked) {
            finish()
            return
        }

        setContentView(R.layout.activity_screenlock)

        // Back never closes the lock screen; the task is sent to the background instead, and the
        // app stays locked.
        handleBackPress()

        eventBusDelegate.setInterceptionsEnabled(false)

        viewModel.loadUserName()

        viewModel.userNameLiveData.observe(this) { username ->
            subTitleView.text = username
        }

        // A false result leaves the screen open, so the user can still enter the pin.
        viewModel.deleteAccountSuccessLiveData.observe(this) { success ->
            if (success) {
                finish()
            }
        }

        pinPadView.setPinLockChangeListener(this)
        // The pad fills and clears these dots as digits are entered.
        pinPadView.setIndicatorDotsView(indicatorsView)

        // This must run before the check below, which reads the flag that it sets.
        setupBiometricAuthenticator(savedInstanceState)

        if (!useBioMetricAuthentication) {
            pinPadView.hideBioMetricKey()
        }

        logoutView.setOnClickListener {
            tracker.callAccountIndependentTracker(MailTrackerSections.SCREENLOCK_LOGOUT_EVENT)
            viewModel.deleteAllAccounts()
        }

        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        }
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    private fun handleBackPress() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
    }

    private fun setupBiometricAuthenticator(savedInstanceState: Bundle?) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        biometricAuthenticator = BiometricAuthenticator(this)
        // After recreation the saved flag wins and the capability check is not repeated; on a
        // fresh start the flag needs both the stored preference and a device that can use
        // biometrics.
        useBioMetricAuthentication = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(USE_BIOMETRIC_PREF, false)
        } else {
            preferences.getBoolean(USE_BIOMETRIC_PREF, false) &&
                    biometricAuthenticator?.canUseBiometricAuthentication() == true
        }
    }

    override fun onResume() {
        super.onResume()
        // This is checked again on every resume, since the lock may have been lifted while the
        // activity was in the background.
        if (!viewModel.screenPinLockManager.isLocked) {
            finish()
            return
        }
        tracker.callAccountIndependentTracker(MailTrackerSections.LOCKED)
        // Messages and the pad are reset before a new prompt starts.
        switchAuthenticationMethod(useBioMetricAuthentication)
        if (useBioMetricAuthentication) {
            biometricAuthenticator?.startAuthentication(this)
        }
    }

    override fun onPause() {
        super.onPause()
        if (useBioMetricAuthentication) {
            // The prompt is cancelled on pause so the next onResume starts a fresh one.
            biometricAuthenticator?.cancelAuthentication()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(USE_BIOMETRIC_PREF, useBioMetricAuthentication)
    }

    /**
     * The keyboard is hidden first, and the lock manager is marked unlocked before finish, so the
     * lock state is already cleared when the activity closes.
     */
    private fun unlock() {
        SoftwareKeyboardManager.hideSoftwareKeyboard(this)
        viewModel.screenPinLockManager.setUnlocked()
        finish()
    }

    /**
     * Any new digit hides the error text, the bottom message and the logout button that a wrong
     * pin shows.
     */
    override fun onChanged(length: Int, pin: String) {
        topMessageView.visibility = INVISIBLE
        bottomMessageView.visibility = INVISIBLE
        logoutView.visibility = INVISIBLE
    }

    override fun onComplete(pin: String) {
        validatePin(pin)
    }

    override fun onEmpty() {}

    private fun validatePin(pinCode: String) {
        // This is a plain string comparison with the stored pin. On a mismatch the pad is cleared,
        // the dots shake, and the logout button becomes the way out.
        val isUnlocked = pinCode == pinLockManager.pin
        if (!isUnlocked) {
            topMessageView.text = getString(R.string.lock_screen_wrong_pin)
            topMessageView.setTextColor(resolveColorAttribute(this, R.attr.colorError))
            topMessageView.visibility = VISIBLE
            pinPadView.reset()
            pinPadView.shakeIndicators()
        } else {
            tracker.callAccountIndependentTracker(MailTrackerSections.SCREENLOCK_PIN_UNLOCKED)
            unlock()
        }
        // These views are visible only after a wrong pin; on success, unlock has already called
        // finish.
        bottomMessageView.visibility = if (isUnlocked) INVISIBLE else VISIBLE
        logoutView.visibility = if (isUnlocked) INVISIBLE else VISIBLE
    }

    /**
     * Sets the prompt text for the chosen method (false gives the plain pin prompt), hides the
     * error-state views and clears any typed digits.
     */
    private fun switchAuthenticationMethod(useBiometricAuthentication: Boolean) {
        topMessageView.text = getString(
            if (useBiometricAuthentication) R.string.lock_screen_enter_pin_biometric
            else R.string.lock_screen_enter_pin
        )
        bottomMessageView.visibility = INVISIBLE
        logoutView.visibility = INVISIBLE
        pinPadView.reset()
    }

    override fun authenticationSucceeded() {
        tracker.callAccountIndependentTracker(MailTrackerSections.SCREENLOCK_BIOMETRIC_UNLOCKED)
        unlock()
    }

    override fun biometricPromptError(information: String) {
        // The views are touched only on the UI thread, so the update is posted there.
        runOnUiThread {
            topMessageView.text = information
            switchAuthenticationMethod(false)
        }
    }

    override fun biometricPromptCanceled() {
        runOnUiThread {
            // Falls back to the pin prompt for now. The flag stays set, so the next onResume
            // starts the biometric prompt again.
            switchAuthenticationMethod(false)
            biometricAuthenticator?.cancelAuthentication()
        }
    }

    override fun onBiometricAuthenticationRequest() {
        // The request is ignored when biometrics are off, for example when the preference is unset
        // or the device can't use them.
        if (useBioMetricAuthentication) {
            biometricAuthenticator?.startAuthentication(this)
        }
    }

    companion object {
        /**
         * The same key names both the shared preference and the saved instance state entry.
         */
        private const val USE_BIOMETRIC_PREF = "use_fingerprint"
    }
}
