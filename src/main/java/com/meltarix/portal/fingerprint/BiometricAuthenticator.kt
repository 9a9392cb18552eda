/*
 * Wraps the AndroidX BiometricPrompt so callers can check whether strong or weak biometrics are
 * usable, start a prompt with a result listener, and cancel a running prompt. startAuthentication
 * stores the listener first and then builds and shows the prompt. The prompt's callbacks then
 * arrive on a private single-thread executor and are turned into cancel, error or success calls on
 * that listener. The executor is shut down when the hosting activity reaches ON_DESTROY.
 */
package com.meltarix.portal.fingerprint

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.ERROR_NEGATIVE_BUTTON
import androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import de.web.mobile.android.mail.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import timber.log.Timber

class BiometricAuthenticator(activity: FragmentActivity) : BiometricPrompt.AuthenticationCallback() {
    /**
     * Prompt results are delivered on this one background thread, so listener methods run off the
     * main thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val biometricPrompt = BiometricPrompt(activity, executor, this)
    private val biometricManager = BiometricManager.from(activity)
    /**
     * The application context is used for reading the prompt strings, so the activity itself is
     * not kept in a field.
     */
    private val context: Context = activity.applicationContext

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // After shutdown the executor rejects new tasks, so no prompt callback can be
                // scheduled once the activity is gone.
                executor.shutdown()
            }
        })
    }
    /**
     * Only the latest listener is kept, and a second start replaces it. While this is still null,
     * results are dropped by the safe calls below.
     */
    private var callback: BiometricAuthenticatorCallback? = null

    fun startAuthentication(callback: BiometricAuthenticatorCallback) {
        this.callback = callback
        authenticate()
    }

    fun cancelAuthentication() {
        biometricPrompt.cancelAuthentication()
    }

    fun canUseBiometricAuthentication(): Boolean {
        // Either authenticator class is enough: true when the device reports success for the
        // strong-or-weak combination.
        return biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK) == BIOMETRIC_SUCCESS
    }

    private fun authenticate() {
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_prompt_title))
            .setSubtitle(context.getString(R.string.biometric_prompt_subtitle))
            .setNegativeButtonText(context.getString(R.string.biometric_prompt_negative_button))
            .build()

        biometricPrompt.authenticate(promptInfo)
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Timber.w("onAuthenticationError %s, %s", errorCode, errString)
        // The negative button and a user dismissal both count as a cancel. Every other error code
        // passes its message text to biometricPromptError.
        if (errorCode == ERROR_NEGATIVE_BUTTON || errorCode == ERROR_USER_CANCELED) {
            callback?.biometricPromptCanceled()
        } else {
            callback?.biometricPromptError(errString.toString())
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Timber.w("onAuthenticationSucceeded")
        callback?.authenticationSucceeded()
    }

    override fun onAuthenticationFailed() {
        Timber.w("onAuthenticationFailed")
        // this callback gets called by a failed attempts, for example, wrong finger on a FP sensor. There is no need to action on this
    }


}
