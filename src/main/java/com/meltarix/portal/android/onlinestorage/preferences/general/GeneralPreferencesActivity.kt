/*
 * Hosts GeneralPreferenceFragment in the shared fragment-container layout, under a toolbar whose
 * up arrow closes the screen.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The cloud's settings screen ([GeneralPreferenceFragment]); it closes when no cloud account is selected.
 */
class GeneralPreferencesActivity : AccountStateAwareActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setContentView(R.layout.activity_withfragmentcontainer)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.cloud_drawer_item_settings)
        // On recreation the fragment manager restores the fragment itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, GeneralPreferenceFragment())
                .commit()
        }
    }

    /**
     * Up finishes this activity rather than navigating to a declared parent, so the user returns
     * to whichever screen opened it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
