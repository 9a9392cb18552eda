package com.meltarix.portal.ui.search

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

/**
 * The earlier search terms shown under the search field. The list is already chosen for what the
 * user typed, so the adapter shows it as given instead of filtering it again.
 */
class SuggestionsAdapter(context: Context, private val suggestions: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_dropdown_item_1line, suggestions) {

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults =
            FilterResults().apply {
                values = suggestions
                count = suggestions.size
            }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            notifyDataSetChanged()
        }
    }
}
