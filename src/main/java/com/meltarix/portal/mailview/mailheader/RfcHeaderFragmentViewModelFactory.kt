/*
 * Builds RfcHeaderFragmentViewModel instances for ViewModelProvider; each one shares the module
 * adapter passed in.
 */
package com.meltarix.portal.mailview.mailheader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.mailview.MailViewModuleAdapter

/** Builds the RFC header dialog's view model around the module adapter. */
class RfcHeaderFragmentViewModelFactory(private val moduleAdapter: MailViewModuleAdapter) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested supertype such as ViewModel passes this check; any unrelated class throws
        // IllegalArgumentException.
        require(modelClass.isAssignableFrom(RfcHeaderFragmentViewModel::class.java)) { "Unknown view model $modelClass" }
        return RfcHeaderFragmentViewModel(moduleAdapter) as T
    }
}
