package com.meltarix.portal.android.onlinestorage.preferences.autoupload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The auto upload settings screen ([AutouploadPreferenceFragment]). The campaign says where the user came from
 * (a dialog, an empty timeline, a message) and goes with the tracking of switching auto upload on.
 */
class AutouploadPreferencesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withfragmentcontainer)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.cloud_autobackup_settings_title)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, AutouploadPreferenceFragment())
                .commit()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_CAMPAIGN = "campaign"

        @JvmStatic
        fun getIntent(context: Context?, campaign: String?): Intent =
            Intent(context, AutouploadPreferencesActivity::class.java).putExtra(EXTRA_CAMPAIGN, campaign)
    }
}
