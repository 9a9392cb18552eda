/*
 * Shows the list handed to setSuggestions, replacing it whole and redrawing every row. Each row
 * shows the display name and reports a tap on the row as a selection. A delete button is shown
 * only for history entries. Taps before a listener is set are ignored.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Lists the timeline search suggestions; entries from the history can be deleted.
 */
class SuggestionsAdapter : RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder>() {

    interface AdapterListener {
        fun onSelected(suggestion: Suggestion)

        fun onDelete(suggestion: Suggestion)
    }

    /**
     * Kept by reference; changes to the passed list show only after the next redraw.
     */
    private var suggestions: List<Suggestion> = emptyList()
    private var listener: AdapterListener? = null

    fun setAdapterListener(listener: AdapterListener) {
        this.listener = listener
    }

    fun setSuggestions(suggestions: List<Suggestion>) {
        this.suggestions = suggestions
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = suggestions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder =
        SuggestionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cloud_timeline_suggestion_item, parent, false))

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        val suggestion = suggestions[position]
        holder.name.text = suggestion.displayName
        // The listeners capture the suggestion bound at this position, so they stay correct until
        // the row is bound again.
        holder.itemView.setOnClickListener { listener?.onSelected(suggestion) }
        holder.delete.visibility = if (suggestion.isFromHistory) View.VISIBLE else View.GONE
        // Set even when the button is hidden; a GONE view gets no taps, so only history entries
        // reach onDelete.
        holder.delete.setOnClickListener { listener?.onDelete(suggestion) }
    }

    class SuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.cloud_suggestion_name)
        val delete: ImageButton = view.findViewById(R.id.cloud_suggestion_delete)
    }
}
