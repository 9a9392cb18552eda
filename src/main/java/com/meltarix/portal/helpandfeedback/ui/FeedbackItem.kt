/*
 * Row models for the help-and-feedback list. Each subclass fixes its layout resource in the
 * constructor. The WithText, WithAction and WithIcon interfaces let callers read text, action or
 * icon without checking the concrete class. TextWithButton and Button choose their layout from
 * ButtonConfig.isPrimaryAction.
 */
package com.meltarix.portal.helpandfeedback.ui

import androidx.annotation.LayoutRes
import com.meltarix.portal.helpandfeedback.db.FeedBackAction
import de.web.mobile.android.mail.R

/**
 * layoutId is set once at construction and cannot change afterwards.
 */
sealed class FeedbackItem(@LayoutRes val layoutId: Int) {

    class Title(val title: String) : FeedbackItem(R.layout.row_help_and_feedback_title),
        WithText {
        override fun getText(): String = title
    }

    class ClickableText(
        val description: String,
        val action: FeedBackAction,
        val icon: Int = 0
    ) : FeedbackItem(R.layout.row_help_and_feedback_text),
        WithText, WithAction, WithIcon {
        override fun getFeedbackAction(): FeedBackAction = action

        override fun getRowIcon(): Int = icon

        override fun getText(): String = description
    }

    class TextWithButton(
        val description: String,
        private val buttonAction: FeedBackAction,
        val buttonConfig: ButtonConfig,
        val icon: Int = 0
    ) : FeedbackItem(
        layoutId = if (buttonConfig.isPrimaryAction) {
            R.layout.row_help_and_feedback_text_with_primary_button
        } else {
            R.layout.row_help_and_feedback_text_with_secondary_button
        }
    ),
        WithText, WithAction, WithIcon {

        override fun getText(): String = description
        override fun getFeedbackAction(): FeedBackAction = buttonAction
        override fun getRowIcon(): Int = icon
    }

    class Button(
        val buttonAction: FeedBackAction,
        val buttonConfig: ButtonConfig
    ) : FeedbackItem(
        layoutId = if (buttonConfig.isPrimaryAction) {
            R.layout.row_help_and_feedback_primary_button
        } else {
            R.layout.row_help_and_feedback_secondary_button
        }
    ),
        WithAction {
        override fun getFeedbackAction(): FeedBackAction = buttonAction
    }

    /**
     * Lets callers read text, action or icon through these interfaces. Title implements only
     * WithText, and Button only WithAction.
     */
    interface WithIcon {

        fun getRowIcon(): Int
    }

    interface WithText {

        fun getText(): String
    }

    interface WithAction {

        fun getFeedbackAction(): FeedBackAction
    }
}
