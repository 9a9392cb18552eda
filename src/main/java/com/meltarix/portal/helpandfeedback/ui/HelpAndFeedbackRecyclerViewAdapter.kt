/*
 * Shows a list of help and feedback rows in a RecyclerView, using each row's layout resource as
 * its view type so onCreateViewHolder can inflate that layout and pick the matching holder.
 * Binding fills the holder, hides the separator on the first title, and adds extra bottom space
 * after the last row of each section. Clicks go to the Context, which must implement
 * OnClickFeedbackItem or the constructor throws. Holders with an action store it in a field during
 * bind, and their click listener, set once at creation, reads that field when tapped.
 */
package com.meltarix.portal.helpandfeedback.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.helpandfeedback.db.FeedBackAction
import de.web.mobile.android.mail.R

class HelpAndFeedbackRecyclerViewAdapter(
    context: Context,
    private val rowInfo: List<FeedbackItem>
) : RecyclerView.Adapter<HelpAndFeedbackRecyclerViewAdapter.FeedbackFeatureViewHolder>() {

    private val listener: OnClickFeedbackItem

    init {
        // A Context that doesn't implement the interface makes the constructor throw
        // IllegalAccessException.
        listener = context as? OnClickFeedbackItem
            ?: throw IllegalAccessException("The context associated to this adapter must implement OnClickFeedbackItem interface")
    }

    /**
     * getDimension returns pixels as a Float, and toInt() truncates it, so 12.7 px becomes 12.
     */
    private val marginBottomExtended =
        context.resources.getDimension(R.dimen.row_feedback_margin_bottom_extended).toInt()

    override fun getItemViewType(position: Int): Int {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate viewType
        // directly, and rows with the same layout share recycled holders.
        return rowInfo[position].layoutId
    }

    override fun getItemCount(): Int {
        return rowInfo.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackFeatureViewHolder {
        // Passing the parent gives the view RecyclerView layout params, which setMarginBottom
        // casts to MarginLayoutParams; attachToRoot stays false because RecyclerView attaches the
        // view itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Any layout id not listed here makes error() throw IllegalStateException.
        return when (viewType) {
            R.layout.row_help_and_feedback_title -> TitleViewHolder(view)
            R.layout.row_help_and_feedback_text -> ClickableTextViewHolder(view, listener)
            R.layout.row_help_and_feedback_text_with_primary_button,
            R.layout.row_help_and_feedback_text_with_secondary_button -> TextAndButtonViewHolder(view, listener)
            R.layout.row_help_and_feedback_primary_button,
            R.layout.row_help_and_feedback_secondary_button -> ButtonViewHolder(view, listener)
            else -> error("cannot map ViewHolder due to unknown layout file")
        }
    }

    override fun onBindViewHolder(holder: FeedbackFeatureViewHolder, position: Int) {
        holder.bind(rowInfo[position])
        // INVISIBLE keeps the separator's space but hides the line above the very first title.
        when (holder) {
            is TitleViewHolder -> holder.setSeparatorVisibility(if (position == 0) View.INVISIBLE else View.VISIBLE)
        }
        // The margin is set on every bind, including 0, because a recycled view keeps whatever
        // margin it had before.
        holder.itemView.setMarginBottom(
            if (isItemLastOfItsSection(position)) marginBottomExtended else 0
        )
    }

    /**
     * For rows [Title, Text, Button, Title, Text], positions 2 and 4 are last of their sections;
     * the lastIndex check comes first so position + 1 is never read past the end.
     */
    private fun isItemLastOfItsSection(position: Int) =
        position == rowInfo.lastIndex || rowInfo[position + 1] is FeedbackItem.Title

    private fun View.setMarginBottom(newBottomMargin: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = newBottomMargin
    }

    abstract class FeedbackFeatureViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        abstract fun bind(rowInfo: FeedbackItem)
    }

    private class TitleViewHolder(itemView: View) : TextViewViewHolder(itemView) {
        override val textView: TextView = itemView.findViewById(R.id.feedbackTitle)
        /**
         * The separator is looked up on its first access, not when the holder is built.
         */
        private val separatorView by lazyBindView<View>(R.id.feedbackSeparator)

        fun setSeparatorVisibility(visibility: Int) {
            separatorView.visibility = visibility
        }

        // Looks the view up on first access and runs the optional block on it once
        fun <ViewT : View> RecyclerView.ViewHolder.lazyBindView(
            idRes: Int,
            applyBlock: ((ViewT) -> Unit)? = null
        ): Lazy<ViewT> = lazyUnsync {
            itemView.findViewById<ViewT>(idRes).also { applyBlock?.invoke(it) }
        }
    }

    private class TextAndButtonViewHolder(itemView: View, listener: OnClickFeedbackItem) :
        TextViewViewHolder(itemView) {
        override val textView: TextView = itemView.findViewById(R.id.helpAndFeedbackItem)
        private val actionButton: MaterialButton = itemView.findViewById(R.id.helpAndFeedbackActionButton)
        /**
         * Set in bind and read at click time, so a tap always sends the action of the row most
         * recently bound.
         */
        lateinit var action: FeedBackAction

        init {
            actionButton.setOnClickListener {
                listener.onClickFeedbackItem(action)
            }
        }

        override fun bind(rowInfo: FeedbackItem) {
            super.bind(rowInfo)
            // The row must be both WithAction and TextWithButton, or a cast fails with
            // ClassCastException.
            action = (rowInfo as FeedbackItem.WithAction).getFeedbackAction()
            actionButton.text = (rowInfo as FeedbackItem.TextWithButton).buttonConfig.label
        }
    }

    private class ButtonViewHolder(itemView: View, listener: OnClickFeedbackItem) :
        FeedbackFeatureViewHolder(itemView) {
        private val actionButton: MaterialButton = itemView.findViewById(R.id.helpAndFeedbackActionButton)
        lateinit var action: FeedBackAction

        init {
            actionButton.setOnClickListener {
                listener.onClickFeedbackItem(action)
            }
        }

        override fun bind(rowInfo: FeedbackItem) {
            // After this cast, rowInfo is smart-cast to Button, so the next line reads
            // buttonConfig without casting again.
            this.action = (rowInfo as FeedbackItem.Button).buttonAction
            actionButton.text = rowInfo.buttonConfig.label
        }
    }

    private class ClickableTextViewHolder(itemView: View, listener: OnClickFeedbackItem) :
        TextViewViewHolder(itemView) {
        override val textView: TextView = itemView.findViewById(R.id.helpAndFeedbackItem)
        lateinit var action: FeedBackAction

        init {
            // The whole row is the touch target.
            itemView.setOnClickListener {
                listener.onClickFeedbackItem(action)
            }
        }

        override fun bind(rowInfo: FeedbackItem) {
            super.bind(rowInfo)
            this.action = (rowInfo as FeedbackItem.WithAction).getFeedbackAction()
        }
    }

    private abstract class TextViewViewHolder(itemView: View) : FeedbackFeatureViewHolder(itemView) {
        abstract val textView: TextView

        override fun bind(rowInfo: FeedbackItem) {
            textView.text = (rowInfo as FeedbackItem.WithText).getText()
            // Rows without an icon pass 0, which means no drawable, so a recycled view doesn't
            // keep the previous row's icon.
            val iconAsStart = (rowInfo as? FeedbackItem.WithIcon)?.getRowIcon() ?: 0
            textView.setCompoundDrawablesWithIntrinsicBounds(iconAsStart, 0, 0, 0)
        }
    }

    fun interface OnClickFeedbackItem {
        fun onClickFeedbackItem(action: FeedBackAction)
    }
}
