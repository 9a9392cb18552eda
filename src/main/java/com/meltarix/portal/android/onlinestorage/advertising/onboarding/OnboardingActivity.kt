/*
 * Hosts OnboardingFragment on a full screen. It injects the tracker, inflates the
 * fragment-container layout with its toolbar hidden, and adds the fragment only on a fresh start.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.os.Bundle
import android.view.View
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import javax.inject.Inject

/**
 * Shows the cloud's onboarding ([OnboardingFragment]) before the first login.
 */
class OnboardingActivity : BaseActivity() {

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the tracker is already set while the base class
        // creates the activity.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withfragmentcontainer)
        findViewById<View>(R.id.toolbar).visibility = View.GONE
        // After recreation the fragment manager restores the existing fragment itself. Replacing
        // it again would throw away the restored fragment and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, OnboardingFragment())
                .commit()
        }
    }
}
