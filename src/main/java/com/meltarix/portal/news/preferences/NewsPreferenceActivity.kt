/*
 * Shows NewsPreferenceFragment over the whole window, under the news settings title.
 */
package com.meltarix.portal.news.preferences

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import de.web.mobile.android.mail.R

/**
 * Shows the news settings.
 */
class NewsPreferenceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.news_settings_title)
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // already there, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, NewsPreferenceFragment())
                .commit()
        }
    }
}
