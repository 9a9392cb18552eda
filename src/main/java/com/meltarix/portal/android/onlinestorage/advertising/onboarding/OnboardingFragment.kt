/*
 * Shows the onboarding page and hands its button press to OnboardingViewModel. onCreate injects
 * the view model factory, then gets the view model through a ViewModelProvider scoped to this
 * fragment. onViewCreated wires the call-to-action button to endOnboarding with the host activity.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import javax.inject.Inject

/**
 * The cloud's onboarding page; its button ends the onboarding and goes on to the login.
 */
class OnboardingFragment : Fragment() {

    @Inject
    lateinit var onboardingViewModelFactory: OnboardingViewModelFactory

    private lateinit var viewModel: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before the view model lookup, because reading the lateinit factory
        // earlier throws UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Because the view model is scoped to this fragment, the same instance survives
        // configuration changes, and the factory is asked only when none exists yet.
        viewModel = ViewModelProvider(this, onboardingViewModelFactory)[OnboardingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.cloud_fragment_attention_message_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.cloud_onboarding_call_to_action).setOnClickListener {
            viewModel.endOnboarding(requireActivity())
        }
    }
}
