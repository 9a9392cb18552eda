/*
 * A drawer fragment that obtains NewsDrawerViewModel from the injected factory after injection.
 * Its ComposeView shows the model's current account together with the news categories read from
 * resources. Choosing a category publishes the category's relative URL as a fragment result on the
 * activity's fragment manager, under CATEGORY_SELECTED_REQUEST. It then asks the host activity to
 * close the drawer.
 */
package com.meltarix.portal.news

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.news.categories.NewsCategory
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModel
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory
import com.meltarix.portal.news.navdrawer.NewsNavigationDrawer
import javax.inject.Inject

/**
 * The news tab's drawer: the selected account and the news sections; picking a section hands its
 * address to the news screen (a fragment result of the activity) and closes the drawer.
 */
class NewsDrawerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: NewsDrawerViewModelFactory

    private lateinit var viewModel: NewsDrawerViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must precede onCreate, which reads viewModelFactory; an unset lateinit field
        // would throw there.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the model survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[NewsDrawerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                ExtendedNavDrawerTheme {
                    // Recomposes the drawer whenever currentAccount emits a new account.
                    val account by viewModel.currentAccount.collectAsState()
                    // The categories are read from resources once and kept across recompositions.
                    val categories = remember { NewsCategory.fromResources(requireContext()) }
                    NewsNavigationDrawer(categories, account, onCategorySelected = ::onCategorySelected)
                }
            }
        }

    /**
     * Publishes the result before closing the drawer. If the activity is not a HostActivityApi,
     * the drawer stays as it is.
     */
    private fun onCategorySelected(relativeUrl: String) {
        // This is the manager NewsFragment registers its listener on; a child fragment manager
        // would not reach it.
        requireActivity().supportFragmentManager.setFragmentResult(
            CATEGORY_SELECTED_REQUEST,
            bundleOf(NewsIntentResolver.EXTRA_NEWS_URL to relativeUrl),
        )
        (activity as? HostActivityApi)?.closeDrawer()
    }

    companion object {
        /** The tag the host adds a module's drawer under: the class's canonical name. */
        val TAG: String = NewsDrawerFragment::class.java.canonicalName!!
        /**
         * The request key shared with NewsFragment's result listener; both sides must use this
         * exact string.
         */
        const val CATEGORY_SELECTED_REQUEST = "NewsDrawerFragment.CategorySelected"

        fun newInstance(args: Bundle?): NewsDrawerFragment = NewsDrawerFragment().apply { arguments = args }
    }
}
