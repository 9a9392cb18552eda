package com.meltarix.portal.ui.search

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Filterable
import android.widget.ListAdapter
import androidx.appcompat.widget.SearchView

/**
 * The search field of the mail search: a toolbar search view whose drop-down lists the earlier
 * search terms given by the screen, instead of a content provider's suggestions.
 */
class ArrayAdapterSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.searchViewStyle,
) : SearchView(context, attrs, defStyleAttr) {

    private val searchAutoComplete: AutoCompleteTextView = findViewById(androidx.appcompat.R.id.search_src_text)

    init {
        // Suggestions show as soon as the field has focus, before anything is typed.
        searchAutoComplete.threshold = 0
    }

    fun setOnItemClickListener(listener: AdapterView.OnItemClickListener) {
        searchAutoComplete.onItemClickListener = listener
    }

    fun <T> setAdapter(adapter: T) where T : ListAdapter, T : Filterable {
        searchAutoComplete.setAdapter(adapter)
    }
}
