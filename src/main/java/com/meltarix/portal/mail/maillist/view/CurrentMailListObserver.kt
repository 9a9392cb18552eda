/*
 * Acts as a property delegate that reacts after each assignment of the current mail list. It first
 * launches the update in the view model's scope. Then, only when the value moves to a different
 * folder, it may show a spotlight, syncs mail settings for the new folder type and refreshes the
 * categories header.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.FolderRepresentation
import com.meltarix.portal.mail.maillist.data.MailListRepresentation
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class CurrentMailListObserver(
    valueDuringInitialization: MailListRepresentation?,
    private val model: MailListFragmentViewModel
) : ObservableProperty<MailListRepresentation?>(valueDuringInitialization) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: MailListRepresentation?,
        newValue: MailListRepresentation?
    ) {
        // This is launched before any check, so it runs for every assignment, including non-folder
        // values and reassigning the same folder.
        model.viewModelScope.launch { currentMailListUpdate(model, newValue) }
        // Two folders count as the same when both id and isVirtual match, and two nulls also
        // match, so clearing an already empty value triggers nothing.
        if (newValue != null && newValue !is FolderRepresentation) {
            // only folder representations are handled here
            return
        } else if ((oldValue == null || oldValue is FolderRepresentation) &&
                (newValue as FolderRepresentation?)?.id == (oldValue as FolderRepresentation?)?.id &&
                (newValue as FolderRepresentation?)?.isVirtual == (oldValue as FolderRepresentation?)?.isVirtual) {
            // ignore updates that keep the same folder
            return
        } else if (newValue != null && (newValue as FolderRepresentation).type is FolderType.Filter.Favorites &&
                !newValue.isVirtual) {
            throw IllegalStateException("user found a way to open the non-SFS imap favorites folder.")
        } else {
            model.maybeShowSpotlightOnFolderChange(newValue, oldValue)

            // A null new value falls back to the Undefined IMAP folder type.
            model.synchronizeMailSettings(newValue?.type ?: FolderType.ImapFolder.Undefined)
            model.updateCategoriesHeader()
        }
    }
}
