/*
 * Rebuilds the message from its arguments bundle, renders it in a PCLItemView on a coloured frame,
 * and wires the view to a PCLActionDelegate backed by the message store named in the arguments.
 * The action executor comes from the parent fragment if it provides one, otherwise from the
 * activity. The fragment serves as both delegate callbacks: on a close or a run action it notifies
 * the host and dismisses itself. On first creation it counts the display and writes the new count
 * back into the arguments.
 */
package com.meltarix.android.pcl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.persistance.PCLProvider
import com.meltarix.android.pcl.persistance.PclDatabaseProvider

/**
 * A big in-app message (type 1) shown as a dialog over the screen. Its actions and the close go
 * through a [PCLActionDelegate] on the message database named in the arguments; the hosting
 * fragment (or activity) supplies the action executor and hears about the close.
 */
class PCLBigTeaserFragment : DialogFragment(), PCLActionCallback, PCLActionExectutedCallback {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was created without arguments, as newInstance
        // sets them.
        val args = requireArguments()
        val context = requireContext()
        // The user answer is not part of the arguments, so the rebuilt message starts unanswered;
        // the id is always written by newInstance from a non-null id.
        val message = PCLMessage(args.getString(KEY_ID)!!).apply {
            type = args.getInt(KEY_TYPE)
            tag = args.getString(KEY_TAG)
            title = args.getString(KEY_TITLE)
            this.message = args.getString(KEY_MESSAGE)
            firstAction = args.getString(KEY_FIRST_ACTION)
            firstActionString = args.getString(KEY_FIRST_ACTION_STRING)
            isFirstActionHighlight = args.getBoolean(KEY_FIRST_ACTION_HIGHLIGHT)
            secondAction = args.getString(KEY_SECOND_ACTION)
            secondActionString = args.getString(KEY_SECOND_ACTION_STRING)
            displayCounter = args.getInt(KEY_DISPLAY_COUNTER)
            trackerSectionPrefix = args.getString(KEY_TRACKER_PREFIX)
            imageDrawable = args.getInt(KEY_IMAGE_DRAWABLE)
            isImportant = args.getBoolean(KEY_IMPORTANT)
            campaign = args.getString(KEY_CAMPAIGN)
            variant = args.getString(KEY_VARIANT)
            displayFilter = args.getString(KEY_DISPLAY_FILTER)
            shownAt = args.getLong(KEY_SHOWN_AT)
        }
        // Background and colours are resource ids from the arguments, resolved against the current
        // context.
        val itemView = PCLItemView(context).apply {
            setBackgroundResource(args.getInt(KEY_BACKGROUND))
            setTextColors(
                ContextCompat.getColor(context, args.getInt(KEY_TITLE_COLOR)),
                ContextCompat.getColor(context, args.getInt(KEY_TEXT_COLOR)),
            )
        }
        // The parent fragment wins over the activity; when neither provides an executor, the view
        // gets no message and no display is counted.
        val executor = (parentFragment as? PCLActionExecutorProvider ?: activity as? PCLActionExecutorProvider)
            ?.getPCLActionExecutor()
        if (executor != null) {
            // The named store comes from the process-wide provider, so this is the same helper the
            // rest of the app uses for that name.
            val database = PclDatabaseProvider.getInstance().getPclDatabase(context, args.getString(KEY_DATABASE)!!)
            val delegate = PCLActionDelegate(PCLProvider(database), executor, this, this, UriBuilderWrapper())
            itemView.setPCLMessage(delegate, message, null)
            // Null only on first creation, so a recreated dialog, e.g. after rotation, does not
            // count the same display twice.
            if (savedInstanceState == null) {
                delegate.setShown(message)
                // Writing the new count and time back into the arguments makes a recreated
                // fragment rebuild the message with them, so its next save does not write the old
                // values over the stored row.
                args.putInt(KEY_DISPLAY_COUNTER, message.displayCounter)
                args.putLong(KEY_SHOWN_AT, message.shownAt)
            }
        }
        return FrameLayout(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, args.getInt(KEY_BACKGROUND_COLOR)))
            addView(itemView)
        }
    }

    /**
     * The host hears about the close first; dismissAllowingStateLoss dismisses even after the
     * host's state was saved.
     */
    override fun onPCLClosed() {
        (parentFragment as? PCLActionCallback ?: activity as? PCLActionCallback)?.onPCLClosed()
        dismissAllowingStateLoss()
    }

    /**
     * Only a parent fragment is told here; an activity host is not notified of a run action.
     */
    override fun onPclActionExecuted() {
        (parentFragment as? PCLActionExectutedCallback)?.onPclActionExecuted()
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Argument keys; each one is written in newInstance and read back in onCreateView.
         */
        private const val KEY_ID = "pcl_id"
        private const val KEY_TYPE = "pcl_type"
        private const val KEY_TAG = "pcl_tag"
        private const val KEY_TITLE = "pcl_title"
        private const val KEY_MESSAGE = "pcl_message"
        private const val KEY_FIRST_ACTION = "pcl_first_action"
        private const val KEY_FIRST_ACTION_STRING = "pcl_first_action_string"
        private const val KEY_FIRST_ACTION_HIGHLIGHT = "pcl_first_action_highlight"
        private const val KEY_SECOND_ACTION = "pcl_second_action"
        private const val KEY_SECOND_ACTION_STRING = "pcl_second_action_string"
        private const val KEY_DISPLAY_COUNTER = "pcl_display_counter"
        private const val KEY_TRACKER_PREFIX = "pcl_tracker_prefix"
        private const val KEY_IMAGE_DRAWABLE = "pcl_image_drawable"
        private const val KEY_IMPORTANT = "pcl_important"
        private const val KEY_CAMPAIGN = "pcl_campaign"
        private const val KEY_VARIANT = "pcl_variant"
        private const val KEY_DISPLAY_FILTER = "pcl_display_filter"
        private const val KEY_SHOWN_AT = "pcl_shown_at"
        private const val KEY_DATABASE = "pcl_database"
        private const val KEY_BACKGROUND = "pcl_background"
        private const val KEY_BACKGROUND_COLOR = "pcl_background_color"
        private const val KEY_TITLE_COLOR = "pcl_title_color"
        private const val KEY_TEXT_COLOR = "pcl_text_color"

        /**
         * [databaseName] names the message database the answer is stored in; [background] is the
         * teaser's drawable, the colours are the dialog background, title and text colours.
         */
        @JvmStatic
        fun newInstance(
            pclMessage: PCLMessage,
            databaseName: String,
            @DrawableRes background: Int,
            @ColorRes backgroundColor: Int,
            @ColorRes titleColor: Int,
            @ColorRes textColor: Int,
        ): PCLBigTeaserFragment = PCLBigTeaserFragment().apply {
            // The message is copied field by field rather than kept as an object; the user answer
            // is not copied, and the database name lets a recreated dialog reopen the same store.
            arguments = Bundle().apply {
                putString(KEY_ID, pclMessage.id)
                putInt(KEY_TYPE, pclMessage.type)
                putString(KEY_TAG, pclMessage.tag)
                putString(KEY_TITLE, pclMessage.title)
                putString(KEY_MESSAGE, pclMessage.message)
                putString(KEY_FIRST_ACTION, pclMessage.firstAction)
                putString(KEY_FIRST_ACTION_STRING, pclMessage.firstActionString)
                putBoolean(KEY_FIRST_ACTION_HIGHLIGHT, pclMessage.isFirstActionHighlight)
                putString(KEY_SECOND_ACTION, pclMessage.secondAction)
                putString(KEY_SECOND_ACTION_STRING, pclMessage.secondActionString)
                putInt(KEY_DISPLAY_COUNTER, pclMessage.displayCounter)
                putString(KEY_TRACKER_PREFIX, pclMessage.trackerSectionPrefix)
                putInt(KEY_IMAGE_DRAWABLE, pclMessage.imageDrawable)
                putBoolean(KEY_IMPORTANT, pclMessage.isImportant)
                putString(KEY_CAMPAIGN, pclMessage.campaign)
                putString(KEY_VARIANT, pclMessage.variant)
                putString(KEY_DISPLAY_FILTER, pclMessage.displayFilter)
                putLong(KEY_SHOWN_AT, pclMessage.shownAt)
                putString(KEY_DATABASE, databaseName)
                putInt(KEY_BACKGROUND, background)
                putInt(KEY_BACKGROUND_COLOR, backgroundColor)
                putInt(KEY_TITLE_COLOR, titleColor)
                putInt(KEY_TEXT_COLOR, textColor)
            }
        }
    }
}
