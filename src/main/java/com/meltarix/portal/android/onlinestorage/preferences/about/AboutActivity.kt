/*
 * Shows the about layout with an up arrow in its toolbar and fills the version line from the
 * package manager; pressing up finishes the activity.
 */
package com.meltarix.portal.android.onlinestorage.preferences.about

import android.os.Bundle
import android.widget.TextView
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The cloud's about screen: the app's name and the installed version.
 */
class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cloud_activity_about)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.cloud_about_title)
        // A null versionName becomes an empty string, so the formatted line shows no version
        // rather than "null".
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        findViewById<TextView>(R.id.cloud_about_version).text = getString(R.string.cloud_about_version, versionName)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
