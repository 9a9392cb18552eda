/*
 * Builds a help-and-feedback settings screen in code rather than from XML. It has an optional
 * chatbot category, a category of FAQ links taken from injected config with a "show more" button,
 * and a feedback-mail category unless the host is all-in-one. Every row gets its own theme wrapper
 * resolved from the activity's preferenceTheme attribute, and rows share a start padding read from
 * a dimension. Clicks open URLs in custom tabs or an email chooser, and each one records a tracker
 * event. Injection in onCreate must come before the screen is built in onViewCreated and before
 * onResume tracks the view.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.preference.PreferenceViewHolder
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMail
import com.meltarix.portal.android.onlinestorage.preferences.feedback.FeedbackMailComposer
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.utils.addSourceParameterToUrl
import javax.inject.Inject

class HelpAndFeedbackFragment : PreferenceFragmentCompat() {

    @Inject
    internal lateinit var hostApi: HostApi

    @Inject
    internal lateinit var feedbackMailComposer: FeedbackMailComposer

    @Inject
    internal lateinit var faqConfig: FaqConfig

    @Inject
    internal lateinit var tracker: Tracker

    @Inject
    internal lateinit var customTabsLauncher: CustomTabsLauncher

    /**
     * Read on first use, which happens while a row binds, so the fragment is attached by then;
     * later binds reuse the cached pixel value.
     */
    private val startPadding: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.cloud_faq_row_entry_margin)
    }

    /**
     * A getter, not a stored value: each access resolves the theme attribute (following
     * references) and returns a fresh wrapper. requireActivity throws if the fragment is detached.
     */
    private val contextWrapper: ContextThemeWrapper
        get() {
            val typedValue = TypedValue()
            requireActivity().theme.resolveAttribute(R.attr.preferenceTheme, typedValue, true)
            return ContextThemeWrapper(activity, typedValue.resourceId)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the lateinit fields; any use of them before this line would throw
        // UninitializedPropertyAccessException.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Preferences built in code are not restored with the saved state, so the screen is built
        // whenever the preference manager has none, also after a rotation recreated the fragment.
        if (preferenceScreen == null) {
            setPreferences()
        }
    }

    /**
     * Required by the abstract base class but left empty, because the rows need the injected
     * config and are added in onViewCreated.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a custom tab or the mail app records the
        // screen again.
        tracker.callTracker(TrackerSection.PI_HELP_AND_FEEDBACK)
    }

    private fun setPreferences() {
        // Categories are added in a fixed order: chatbot, FAQ, then feedback. The screen is shown
        // only once it is assigned at the end of the method.
        val preferenceScreen = preferenceManager.createPreferenceScreen(contextWrapper)

        // Looks up the current account through the application component at build time, so whether
        // the chatbot appears depends on the account selected when the screen is built.
        if (ChatBotFeature.supportsChatBot(ComponentProvider.getApplicationComponent().hostApi.currentSelectedAccount)) {
            addChatBotLink(preferenceScreen)
        }

        addFrequentlyAskedQuestions(faqConfig.faqElements, preferenceScreen)

        // Hosts reporting isAllInOne get no feedback category.
        if (!hostApi.isAllInOne) {
            addFeedbackEmail(preferenceScreen)
        }

        this.preferenceScreen = preferenceScreen
    }

    private fun addFrequentlyAskedQuestions(
        faqs: List<FaqElement>,
        screen: PreferenceScreen
    ) {
        // The category is added even when the FAQ list is empty; it then holds only the "show
        // more" button.
        val category = createPreferenceCategory(R.string.cloud_faq_category)
        screen.addPreference(category)
        // title!! throws while the screen is built if an element has no title. action!! is checked
        // only when its row is tapped.
        faqs.forEachIndexed { index, element ->
            category.addPreference(
                createClickableTextPreference(
                    element.title!!,
                    element.subtitle,
                    R.drawable.cloud_ic_chat_notes,
                    {
                        customTabsLauncher.launch(element.action!!.addSourceParameterToUrl(), requireActivity())
                        tracker.callTracker(
                            TrackerSection.HELP_AND_FEEDBACK_FAQ_OPEN,
                            trackerLabelForIndex(index)
                        )
                        // Returning true marks the click as handled, so the preference framework
                        // does nothing further with it.
                        true
                    }
                )
            )
        }

        category.addPreference(
            createButtonPreference(
                buttonLabel = getString(R.string.cloud_faq_show_more_button_label),
                isPrimaryAction = false,
                clickListener = {
                    val link = getString(R.string.cloud_faq_other_questions_action)
                    customTabsLauncher.launch(link.addSourceParameterToUrl(), requireActivity())
                    tracker.callTracker(TrackerSection.HELP_AND_FEEDBACK_MORE_FAQ_OPEN)
                    true
                }
            )
        )
    }

    /**
     * Turns the zero-based list index into a one-based label: index 0 gives "position=1".
     */
    private fun trackerLabelForIndex(index: Int): String {
        val position = index + 1
        return "position=$position"
    }

    /**
     * The mail is composed at tap time, not when the screen is built, so it uses whatever data the
     * composer holds at that moment.
     */
    private fun addFeedbackEmail(screen: PreferenceScreen) {
        val category = createPreferenceCategory(R.string.cloud_faq_report_problem_title)
        screen.addPreference(category)
        category.addPreference(
            createButtonPreference(
                textAndIcon = TextAndIcon(
                    summary = getString(R.string.cloud_faq_report_problem_summary),
                    icon = R.drawable.cloud_ic_feedback
                ),
                buttonLabel = getString(R.string.cloud_faq_report_problem_button_label),
                isPrimaryAction = false,
                clickListener = {
                    val feedbackMail: FeedbackMail = feedbackMailComposer.compose()
                    tracker.callTracker(TrackerSection.HELP_AND_FEEDBACK_FEEDBACK_MAIL_OPEN)
                    startActivity(
                        Intent.createChooser(
                            createEmailFeedbackIntent(feedbackMail),
                            getString(R.string.cloud_feedback_send_email)
                        )
                    )
                    true
                }
            )
        )
    }

    private fun addChatBotLink(screen: PreferenceScreen) {
        val category = createPreferenceCategory(R.string.cloud_faq_chatbot_category)
        screen.addPreference(category)
        category.addPreference(
            createButtonPreference(
                textAndIcon = TextAndIcon(
                    summary = getString(R.string.cloud_faq_chatbot_description),
                    icon = R.drawable.cloud_ic_help_chat
                ),
                buttonLabel = getString(R.string.cloud_faq_chatbot_button_label),
                isPrimaryAction = true,
                clickListener = {
                    customTabsLauncher.launch(
                        getString(R.string.cloud_faq_chatbot_action).addSourceParameterToUrl(),
                        requireActivity()
                    )
                    tracker.callTracker(TrackerSection.HELP_AND_FEEDBACK_CHATBOT_CLICKED)
                    true
                }
            )
        )
    }

    private fun createEmailFeedbackIntent(feedbackMail: FeedbackMail): Intent {
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "plain/text"

        // EXTRA_EMAIL takes an array of recipients, so the single address is wrapped in one.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackMail.toAddress))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, feedbackMail.subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, feedbackMail.body)

        return emailIntent
    }

    private fun createPreferenceCategory(categoryTitle: Int): PreferenceCategory {
        // The anonymous subclass reapplies the start padding on every bind, because recycled item
        // views can come back with other padding.
        val category = object : PreferenceCategory(contextWrapper) {
            override fun onBindViewHolder(holder: PreferenceViewHolder) {
                super.onBindViewHolder(holder)
                setStartPadding(holder.itemView)
            }
        }
        // With no icon space reserved, the category title starts exactly at the custom start
        // padding.
        category.isIconSpaceReserved = false
        category.setTitle(categoryTitle)
        return category
    }

    private fun setStartPadding(view: View) {
        // Only the start edge changes; the other three sides keep their current values, and
        // relative padding follows RTL layouts.
        view.setPaddingRelative(startPadding, view.paddingTop, view.paddingEnd, view.paddingBottom)
    }

    /**
     * Button rows pass taps only to the button, not the whole row. Both layouts must contain a
     * MaterialButton with id title and a MaterialTextView with id summary, or the lookups below
     * fail.
     */
    private fun createButtonPreference(
        textAndIcon: TextAndIcon? = null,
        buttonLabel: String,
        isPrimaryAction: Boolean,
        clickListener: Preference.OnPreferenceClickListener
    ): Preference {
        val preference = object : Preference(contextWrapper) {
            override fun onBindViewHolder(holder: PreferenceViewHolder) {
                super.onBindViewHolder(holder)
                val view = holder.itemView
                // Removes the row click handler that the base bind set up, so a tap beside the
                // button does nothing.
                view.setOnClickListener(null)
                view.isClickable = false
                val button = view.findViewById<MaterialButton>(android.R.id.title)
                // Forwards the button tap to the same listener and passes this preference, so the
                // listener sees the same call a row click would produce.
                button.setOnClickListener { clickListener.onPreferenceClick(this) }
                if (textAndIcon != null) {
                    val summary = view.findViewById<MaterialTextView>(android.R.id.summary)
                    // The icon becomes the summary's start compound drawable, not the preference
                    // icon, so it sits next to the text inside the custom layout.
                    summary.setCompoundDrawablesWithIntrinsicBounds(textAndIcon.icon, 0, 0, 0)
                    setStartPadding(summary)
                }
            }
        }

        // The title is the text the button shows, uppercased here; for example "Send" becomes
        // "SEND".
        preference.title = buttonLabel.uppercase()
        preference.summary = textAndIcon?.summary
        preference.onPreferenceClickListener = clickListener

        // The primary layout is used only for the chatbot row; the FAQ and feedback buttons use
        // the secondary one.
        preference.layoutResource = if (isPrimaryAction) {
            R.layout.cloud_helpandfeedback_text_with_primary_button
        } else {
            R.layout.cloud_helpandfeedback_text_with_secondary_button
        }
        return preference
    }

    private fun createClickableTextPreference(
        title: String,
        summary: String?,
        @DrawableRes icon: Int,
        clickListener: Preference.OnPreferenceClickListener
    ): Preference {
        // FAQ rows keep the standard row click, so a tap anywhere on the row runs the listener.
        val preference = object : Preference(contextWrapper) {
            override fun onBindViewHolder(holder: PreferenceViewHolder) {
                super.onBindViewHolder(holder)
                setStartPadding(holder.itemView)
            }
        }
        preference.title = title
        preference.summary = summary
        preference.onPreferenceClickListener = clickListener
        // AppCompatResources can load vector drawables on every supported API level;
        // requireContext throws if the fragment is detached.
        preference.icon = AppCompatResources.getDrawable(requireContext(), icon)
        return preference
    }

    /**
     * Summary text and start icon for a button row; when it is null, the row has no summary and
     * shows only the button.
     */
    private data class TextAndIcon(val summary: String, @param:DrawableRes val icon: Int)

    companion object {
        @JvmStatic
        fun newInstance(): HelpAndFeedbackFragment {
            return HelpAndFeedbackFragment()
        }
    }
}
