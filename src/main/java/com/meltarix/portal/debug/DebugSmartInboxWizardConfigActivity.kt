/*
 * Debug screen for hand-editing the onboarding wizard configuration as JSON. On creation the
 * stored document is read through the injected wrapper and pretty-printed with Jackson into an
 * edit field. The buttons then either parse the edited text back and persist it, reload the stored
 * version, or leave the screen. Injection must happen in onCreate before loadConfigDocumentInUi,
 * because that method reads the wrapper.
 */
package com.meltarix.portal.debug

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.OnboardingWizardConfigSharedPrefWrapper
import de.web.mobile.android.mail.R
import java.io.IOException
import kotlin.LazyThreadSafetyMode

class DebugSmartInboxWizardConfigActivity : AppCompatActivity() {

    lateinit var onboardingWizardConfigSharedPrefWrapper: OnboardingWizardConfigSharedPrefWrapper

    /**
     * Resolved on first use, so it must not be touched before setContentView. No locking is used,
     * since it is read only from onCreate and the click handlers.
     */
    private val smartInboxWizardConfigEditText: EditText by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<EditText>(R.id.smartInboxWizardConfigEditText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_smart_inbox_wizard_config)

        ComponentProvider.getApplicationComponent().inject(this)

        loadConfigDocumentInUi()
    }

    private fun loadConfigDocumentInUi() {
        val smartInboxWizardConfig =
            onboardingWizardConfigSharedPrefWrapper.getOnBoardingWizardConfigDocument()
        val jsonString =
            ObjectMapper().writerWithDefaultPrettyPrinter()
                .writeValueAsString(smartInboxWizardConfig)
        smartInboxWizardConfigEditText.setText(jsonString)
    }

    private fun persistJsonString() {
        val jsonString = smartInboxWizardConfigEditText.text.toString()
        val config = ObjectMapper().readValue(jsonString, OnboardingWizardConfigDocument::class.java)
        onboardingWizardConfigSharedPrefWrapper.persistConfiguration(config)
    }

    /**
     * Leaves the screen only when parsing and persisting succeed. A Jackson parse or mapping
     * failure is an IOException; it is shown as the field's error, and the edited text stays in
     * place for correction.
     */
    fun onDoneClicked(@Suppress("UNUSED_PARAMETER") applyButtonView: View) {
        try {
            persistJsonString()
        } catch (e: IOException) {
            smartInboxWizardConfigEditText.error = e.message
            return
        }
        onBackPressedDispatcher.onBackPressed()
    }

    fun onReloadClicked(@Suppress("UNUSED_PARAMETER") reloadButtonView: View) {
        // Overwrites any unsaved edits in the field with the stored document.
        loadConfigDocumentInUi()
    }

    fun onCancelClicked(@Suppress("UNUSED_PARAMETER") cancelButtonView: View) {
        onBackPressedDispatcher.onBackPressed()
    }
}
