package com.meltarix.portal.android.onlinestorage.upselling

import android.content.SharedPreferences
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import javax.inject.Inject

/**
 * The module's upselling settings: the module's preferences and the upselling configuration, which the component
 * injects when the module's binding creates it.
 */
class UpsellingPreferences {

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var upsellingConfig: UpsellingConfig

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }
}
