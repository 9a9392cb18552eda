package com.meltarix.portal.mail.maillist.helper

import android.os.Parcelable
import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.parcelize.Parcelize

/**
 * The active filters of each mail list, kept in saved state across process death.
 */
@Parcelize
data class MailListFilterState(val filters: Map<MailList, Set<MailFilter>> = emptyMap()) : Parcelable

/**
 * The filters the user turned on, per mail list: a folder, a search or an order list keeps its own
 * set. Starts from [savedState], or with no filters.
 */
class MailListFilters(savedState: MailListFilterState?) {
    private val filters = savedState?.filters.orEmpty().toMutableMap()

    val state: MailListFilterState
        get() = MailListFilterState(filters.toMap())

    fun getFor(list: MailList): Set<MailFilter> = filters[list].orEmpty()

    fun addFor(list: MailList, filter: MailFilter) {
        filters[list] = getFor(list) + filter
    }

    fun removeFor(list: MailList, filter: MailFilter) {
        val remaining = getFor(list) - filter
        if (remaining.isEmpty()) filters.remove(list) else filters[list] = remaining
    }
}
