/*
 * Keeps the Firebase push token in a private shared-preferences file and reads it back as a
 * String.
 */
package com.meltarix.portal.push

import android.content.Context
import androidx.core.content.edit
import com.meltarix.portal.injection.ComponentProvider
import javax.inject.Inject

/**
 * The device's Firebase push token, kept across starts. Empty while the device has none.
 */
class FirebasePushPreferences {

    @Inject
    lateinit var context: Context

    init {
        // Runs before any member can be read, so context is set before sharedPreferences resolves
        // the file.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    private val sharedPreferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key gives null, which becomes the empty string.
     */
    val pushToken: String
        get() = sharedPreferences.getString(KEY_PUSH_TOKEN, null).orEmpty()

    fun storePushToken(token: String) {
        sharedPreferences.edit { putString(KEY_PUSH_TOKEN, token) }
    }

    private companion object {
        const val PREFERENCES_NAME = "firebase_push"
        const val KEY_PUSH_TOKEN = "push_token"
    }
}
