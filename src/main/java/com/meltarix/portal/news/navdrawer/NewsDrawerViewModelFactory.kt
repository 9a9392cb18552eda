package com.meltarix.portal.news.navdrawer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager

/**
 * Builds the news drawer's view model on the host's drawer selection.
 */
class NewsDrawerViewModelFactory(private val navigationDrawerManager: NavigationDrawerManager) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NewsDrawerViewModel(navigationDrawerManager) as T
}
