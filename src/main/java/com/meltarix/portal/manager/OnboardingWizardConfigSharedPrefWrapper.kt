package com.meltarix.portal.manager

import android.content.Context
import android.content.SharedPreferences
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingWizardConfigDocument
import timber.log.Timber
import java.io.IOException

/**
 * Keeps the last onboarding wizard configuration, as JSON, in the wizard's own preference file.
 */
class OnboardingWizardConfigSharedPrefWrapper(
    private val preferences: SharedPreferences,
    private val context: Context,
) {

    fun persistConfiguration(configDocument: OnboardingWizardConfigDocument) {
        preferences.edit().putString(KEY_DOCUMENT, objectMapper.writeValueAsString(configDocument)).apply()
    }

    /** Null until a configuration was stored, or when the stored one no longer reads. */
    fun getOnBoardingWizardConfigDocument(): OnboardingWizardConfigDocument? {
        val json = preferences.getString(KEY_DOCUMENT, null) ?: return null
        return try {
            objectMapper.readValue(json, OnboardingWizardConfigDocument::class.java)
        } catch (exception: IOException) {
            Timber.e(exception, "Stored onboarding wizard configuration of %s does not read", context.packageName)
            null
        }
    }

    val configReferenceName: String?
        get() = getOnBoardingWizardConfigDocument()?.configReferenceName

    /** How often the wizard was shown; the config service's targeting reads it. */
    private val shownCount: Int
        get() = preferences.getInt(KEY_SHOWN_COUNT, 0)

    fun incrementShownCount() {
        preferences.edit().putInt(KEY_SHOWN_COUNT, shownCount + 1).apply()
    }

    private companion object {
        const val KEY_SHOWN_COUNT = "onboarding_wizard_shown_count"
        const val KEY_DOCUMENT = "onboarding_wizard_config_document"
        val objectMapper = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
