/*
 * Shows the onboarding page. Its single button marks the onboarding finished, tracks the click,
 * and tells the parent fragment to move on if the parent implements Callback. Fields are injected
 * in onCreate, before the view and its click listener exist.
 */
package com.meltarix.portal.android.onlinestorage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import javax.inject.Inject

/**
 * The cloud tab's onboarding page, shown full screen while [Onboarding] asks for it. Its button ends the
 * onboarding and hands back to the enclosing [Callback] (the cloud tab), which then shows the files.
 */
class AttentionMessageOnboardingFragment : Fragment() {

    interface Callback {
        fun onAttentionMessageCallToActionClicked()
    }

    @Inject
    lateinit var onboarding: Onboarding

    @Inject
    lateinit var tracker: Tracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected after super.onCreate but before onCreateView, so the click handler finds
        // onboarding and tracker set.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_attention_message_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finishing is recorded first, then the click is tracked, then the parent is called. With
        // no parent, or one that is not a Callback, no call is made but the onboarding still ends.
        view.findViewById<Button>(R.id.cloud_onboarding_call_to_action).setOnClickListener {
            onboarding.onOnboardingFinished()
            tracker.callTracker(TrackerSection.ATTENTION_MESSAGE_ONBOARDING_CLICK)
            (parentFragment as? Callback)?.onAttentionMessageCallToActionClicked()
        }
    }
}
