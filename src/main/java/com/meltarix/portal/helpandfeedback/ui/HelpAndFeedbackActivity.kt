/*
 * Shows the help and feedback screen: it injects its dependencies, sets up a toolbar with a close
 * icon and fills a RecyclerView with the feedback items the view model publishes. Item clicks come
 * back through the adapter callback. They are tracked when they match the chatbot URL, then either
 * ask the view model to start a feedback mail or go to openChromeTabInMain. In onCreate, injection
 * must come before the lazy view model is first read, and the layout must be set before views are
 * looked up.
 */
package com.meltarix.portal.helpandfeedback.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helpandfeedback.db.FeedBackAction
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.compose.MailFeedbackIntentHelper
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HelpAndFeedbackActivity : AppCompatActivity(),
    HelpAndFeedbackRecyclerViewAdapter.OnClickFeedbackItem {

    @Inject
    lateinit var helpAndFeedbackViewModelFactory: HelpAndFeedbackViewModelFactory
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher
    @Inject
    lateinit var featureManager: FeatureManager

    /**
     * Built lazily because the factory is a lateinit injected field; reading this before inject in
     * onCreate would throw.
     */
    private val viewModel: HelpAndFeedbackViewModel by lazy {
        ViewModelProvider(
            this,
            helpAndFeedbackViewModelFactory
        )[HelpAndFeedbackViewModel::class.java]
    }

    private val feedbackRecyclerView: RecyclerView by lazy {
        findViewById(R.id.helpAndFeedbackRecyclerView)
    }

    private fun setUpViewModel() {
        // Each emitted list replaces the whole adapter; a null list throws at the non-null
        // assertion.
        viewModel.feedbackItemsLiveData.observe(this, {
            feedbackRecyclerView.adapter =
                HelpAndFeedbackRecyclerViewAdapter(this, it!!)
        })

        viewModel.openComposeLiveData.observe(this, {
                // A compose screen starts only when getContentIfNotHandled returns an address;
                // null content or a null event does nothing.
                it?.getContentIfNotHandled()?.let { address ->
                    startActivity(
                        MailFeedbackIntentHelper().getFeedbackIntent(
                            this,
                            address
                        )
                    )
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setUpViewModel and loadFaqs, since both touch the lazily built view
        // model and its injected factory.
        ComponentProvider.getApplicationComponent().inject(this)

        setContentView(R.layout.activity_help_and_feedback)
        val toolbar: MaterialToolbar = findViewById(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(
            toolbar.context,
            R.drawable.ic_action_close
        )
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.title = getString(R.string.feedback_feature_toolbar)
        }

        setUpViewModel()

        viewModel.loadFaqs()
        // Screen opens are tracked without an account, unlike chatbot clicks.
        tracker.callAccountIndependentTracker(MailTrackerSections.HELP_AND_FEEDBACK_OPEN)
    }

    override fun onClickFeedbackItem(action: FeedBackAction) {
        // Tracking runs before dispatch, so it happens for every action type, including
        // EmptyAction.
        trackFeedbackItemClick(action)
        when (action) {
            is FeedBackAction.OpenFeedBackEmail -> {
                viewModel.startComposeFeedbackMail()
            }
            is FeedBackAction.OpenChromeTab -> {
                openInChromeTab(action)
            }
            is FeedBackAction.EmptyAction -> Unit
        }
    }

    private fun openInChromeTab(action: FeedBackAction.OpenChromeTab) {
        // Tied to lifecycleScope, so the launch is cancelled once the activity is destroyed;
        // withContext keeps the call on the main dispatcher.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                openChromeTabInMain(this@HelpAndFeedbackActivity, action)
            }
        }
    }

    private fun trackFeedbackItemClick(action: FeedBackAction) {
        // A click counts as a chatbot click only when its URL equals the view model's chatbotUrl
        // exactly.
        if (action is FeedBackAction.OpenChromeTab &&
            viewModel.chatbotUrl == action.url
        ) {
            trackChatbotClick()
        }
    }

    private fun trackChatbotClick() {
        val account = viewModel.getLastOrDefaultAccount()
        // With no last or default account the click is tracked account-independently; otherwise it
        // is tracked against that account's id.
        if (account == null) {
            tracker.callAccountIndependentTracker(MailTrackerSections.HELP_AND_FEEDBACK_CHAT)
        } else {
            tracker.callTracker(account.id, MailTrackerSections.HELP_AND_FEEDBACK_CHAT)
        }
    }

    companion object {

        /**
         * Exposed as a static method so Java callers can build the launch intent without the
         * companion instance.
         */
        @JvmStatic
        fun getIntent(context: Context): Intent =
            Intent(context, HelpAndFeedbackActivity::class.java)
    }
}
