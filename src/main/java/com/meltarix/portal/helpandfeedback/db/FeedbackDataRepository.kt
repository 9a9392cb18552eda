/*
 * Turns string resources and FAQ rows from faqDao into the ordered rows of the help-and-feedback
 * list. All strings are read once, when the object is built. Both public getters first store the
 * FAQ rows in section1Info and then call generateFeedbackRowInfoList, which reads that field. The
 * result is an optional chat section, then the FAQ section with a footer button, then the
 * feedback-email section. Since section1Info is shared mutable state, each build uses whatever the
 * most recent getter stored.
 */
package com.meltarix.portal.helpandfeedback.db

import android.content.Context
import com.meltarix.portal.helpandfeedback.dao.FAQDao
import com.meltarix.portal.helpandfeedback.db.FeedBackAction.EmptyAction
import com.meltarix.portal.helpandfeedback.db.FeedBackAction.OpenChromeTab
import com.meltarix.portal.helpandfeedback.db.FeedBackAction.OpenFeedBackEmail
import com.meltarix.portal.helpandfeedback.ui.ButtonConfig
import com.meltarix.portal.helpandfeedback.ui.FeedbackItem
import com.meltarix.portal.helper.addSourceParameterToUrl
import de.web.mobile.android.mail.R

class FeedbackDataRepository(context: Context, private val faqDao: FAQDao) {

    private val sectionChatTitle =
        context.getString(R.string.feedback_feature_section_0_title)

    private val sectionChatText =
        context.getString(R.string.feedback_feature_section_0_text)

    private val sectionChatButtonLabel =
        context.getString(R.string.feedback_feature_section_0_help_chat_button_label)

    /**
     * If this URL is empty, generateFeedbackRowInfoList leaves out the whole chat section.
     */
    internal val chatBotUrl =
        context.getString(R.string.feedback_link_chatbot).addSourceParameterToUrl()

    private val section1Title =
        context.getString(R.string.feedback_feature_section_1_title)

    private val section1Footer =
        context.getString(R.string.feedback_feature_section_1_footer)

    /**
     * Holds the FAQ rows placed between the section 1 title and its footer button. Each getter
     * overwrites it just before building.
     */
    private var section1Info: List<FeedbackItem> = listOf()

    /**
     * Stored raw; addSourceParameterToUrl is applied each time the list is built.
     */
    private val section1Action =
        context.getString(R.string.feedback_link_faq)

    private val section2Title =
        context.getString(R.string.feedback_feature_section_2_title)

    private val section2Text =
        context.getString(R.string.feedback_feature_section_2_text)

    private val section2ButtonLabel =
        context.getString(R.string.feedback_feature_section_2_report_button_label)

    /**
     * Six text/URL resource pairs are turned into clickable rows when the object is built. A pair
     * is dropped if its text is empty or its URL is empty after addSourceParameterToUrl, so the
     * list holds zero to six items. The cast in the filter always holds, because map only creates
     * OpenChromeTab actions.
     */
    private val fallbackElements =
        listOf(
            R.string.feedback_feature_fallback_1_text to R.string.feedback_feature_fallback_1_action,
            R.string.feedback_feature_fallback_2_text to R.string.feedback_feature_fallback_2_action,
            R.string.feedback_feature_fallback_3_text to R.string.feedback_feature_fallback_3_action,
            R.string.feedback_feature_fallback_4_text to R.string.feedback_feature_fallback_4_action,
            R.string.feedback_feature_fallback_5_text to R.string.feedback_feature_fallback_5_action,
            R.string.feedback_feature_fallback_6_text to R.string.feedback_feature_fallback_6_action,
        )
            .map { (text, action) ->
                FeedbackItem.ClickableText(
                    context.getString(text),
                    OpenChromeTab(context.getString(action).addSourceParameterToUrl()),
                    R.drawable.mail_ic_help_item
                )
            }
            .filter { it.description.isNotEmpty() && (it.action as OpenChromeTab).url.isNotEmpty() }

    /**
     * Uses the resource fallback rows without querying faqDao.
     */
    fun getFallbackFeedbackItems(
        isAccountCountryDach: Boolean,
        isMailComAccount: Boolean
    ): List<FeedbackItem> {
        section1Info = fallbackElements
        return generateFeedbackRowInfoList(isAccountCountryDach, isMailComAccount)
    }

    /**
     * Each FAQ entity becomes a clickable row, and a null action becomes EmptyAction. If getAll
     * returns no rows, fallbackElements is used instead.
     */
    fun getFeedbackItems(isAccountCountryDach: Boolean, isMailComAccount: Boolean) =
        faqDao.getAll().map { faqEntity ->
            FeedbackItem.ClickableText(
                faqEntity.title,
                faqEntity.action?.let { OpenChromeTab(it.addSourceParameterToUrl()) }
                    ?: EmptyAction,
                R.drawable.mail_ic_help_item
            )
        }.ifEmpty { fallbackElements }
            .run {
                // Must be set before the build call, because generateFeedbackRowInfoList reads
                // section1Info and not this list.
                section1Info = this

                generateFeedbackRowInfoList(isAccountCountryDach, isMailComAccount)
            }

    private fun generateFeedbackRowInfoList(
        isAccountCountryDach: Boolean,
        isMailComAccount: Boolean
    ): List<FeedbackItem> =
        buildList<FeedbackItem> {
            // For example, with isAccountCountryDach=false, isMailComAccount=true and a non-empty
            // chatBotUrl, a chat title and a primary-button row come first. With both flags false,
            // the list starts at the section 1 title.
            if ((isAccountCountryDach || isMailComAccount) && chatBotUrl.isNotEmpty()) {
                add(FeedbackItem.Title(sectionChatTitle))
                add(
                    FeedbackItem.TextWithButton(
                        description = sectionChatText,
                        buttonAction = OpenChromeTab(chatBotUrl),
                        buttonConfig = ButtonConfig(
                            isPrimaryAction = true,
                            label = sectionChatButtonLabel,
                        ),
                        icon = R.drawable.mail_ic_help_chat,
                    )
                )
            }

            // This section is always added. If section1Info is empty, the title is followed
            // directly by the footer button.
            add(FeedbackItem.Title(section1Title))
            addAll(section1Info)
            add(
                FeedbackItem.Button(
                    buttonAction = OpenChromeTab(section1Action.addSourceParameterToUrl()),
                    buttonConfig = ButtonConfig(
                        isPrimaryAction = false,
                        label = section1Footer,
                    ),
                )
            )

            // The feedback-email section is always the last row.
            add(FeedbackItem.Title(section2Title))
            add(
                FeedbackItem.TextWithButton(
                    description = section2Text,
                    buttonAction = OpenFeedBackEmail,
                    buttonConfig = ButtonConfig(
                        isPrimaryAction = false,
                        label = section2ButtonLabel,
                    ),
                    icon = R.drawable.mail_ic_help_feedback,
                )
            )
        }

    /**
     * Once the FAQ table is cleared, later getFeedbackItems calls fall back to fallbackElements.
     */
    fun deleteAllItems() {
        faqDao.deleteAll()
    }
}
