/*
 * Hosts HelpAndFeedbackFragment in the shared fragment-container layout, under a toolbar with an
 * up arrow.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.os.Bundle
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The cloud's help and feedback screen: FAQ, chatbot and feedback mail rows of [HelpAndFeedbackFragment].
 */
class HelpAndFeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withfragmentcontainer)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.cloud_faq_help_and_feedback)
        // Runs only on first creation. After a recreation the fragment manager has already
        // restored the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, HelpAndFeedbackFragment())
                .commit()
        }
    }

    /**
     * Up just finishes this activity, returning to the screen that started it.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
