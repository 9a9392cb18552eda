/*
 * Shows mail search results inside a hosted MailListFragment, in one of two modes read from the
 * launching intent: MANUAL, a free-text search with a search bar and suggestions, or ORDER_MAILS,
 * a fixed list of mail ids. onCreate restores the account id, query and mode first, then wires
 * view model LiveData to the refresh spinner, error snackbar and, in MANUAL mode only, to
 * suggestions and query updates. Typing in the search view goes to the view model and re-points
 * the fragment at the new query through setMailListFragmentState. The activity-level searchQuery
 * is the shared state that is saved, restored and handed to the fragment.
 */
package com.meltarix.portal.ui.search

import android.app.SearchManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.commands.NoNetworkCommandException
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.databinding.SearchMailActivityBinding
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mailview.ui.getResultFromActivityResult
import com.meltarix.portal.mailview.ui.putAsActivityResult
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.tracking.MailListTrackerSections
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.BaseActivity
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.util.viewmodel.EventObserver
import de.web.mobile.android.mail.R
import java.util.ArrayList
import java.util.Objects
import javax.inject.Inject

/**
 * Acts as the listener for the search view's text, its suggestion clicks, the back click and the
 * folder chooser dialog, so these callbacks arrive here.
 */
class SearchMailActivity : BaseActivity(), View.OnClickListener, SearchView.OnQueryTextListener,
    ChooseFolderDialogFragment.OnFolderChosenInterface, AdapterView.OnItemClickListener {

    @Inject
    lateinit var commonTracker: Tracker

    @Inject
    lateinit var mailModuleTracker: MailModuleTracker

    @Inject
    lateinit var searchActivityViewModelFactory: SearchActivityViewModelFactory

    /**
     * Set only in initSavedInstanceState; reading it earlier throws
     * UninitializedPropertyAccessException, so that call must come before anything that checks the
     * mode.
     */
    private lateinit var searchMode: SearchMode

    private lateinit var binding: SearchMailActivityBinding
    internal lateinit var viewModel: SearchActivityViewModel
    /**
     * Assigned in setMailListFragmentState during onCreate; onCreateOptionsMenu and onFolderChosen
     * read its mailSelector, so onCreate has to finish first.
     */
    private lateinit var mailListFragment: MailListFragment

    override val screenName = SCREEN_NAME

    /**
     * Stays null until onCreateOptionsMenu builds it in MANUAL mode and is never built in
     * ORDER_MAILS mode, so every use goes through ?.
     */
    private var searchView: ArrayAdapterSearchView? = null

    private var searchQuery: String = ""
    private var searchMailIds: List<String> = emptyList()

    /**
     * Swipe-to-refresh is enabled only while loading, which works as a progress indicator the user
     * cannot start by pulling.
     */
    private fun setRefreshing(isRefreshing: Boolean) {
        binding.searchSwipeRefresh.isRefreshing = isRefreshing
        binding.searchSwipeRefresh.isEnabled = isRefreshing
    }

    /**
     * The trim drops leading and trailing characters up to and including space, so "  invoice "
     * becomes "invoice". A non-empty result starts a search and suggestions; an empty one stops
     * the spinner, cancels the running query and asks for initial suggestions. Returning false
     * lets SearchView go on with its default suggestion handling.
     */
    override fun onQueryTextChange(query: String): Boolean {
        searchQuery = query.trim { it <= ' ' }
        if (!StringUtils.isEmpty(searchQuery)) {
            viewModel.searchForQuery(searchQuery, accountId)
            viewModel.requestSuggestions(searchQuery)
        } else {
            setRefreshing(false)
            viewModel.cancelQuery()
            viewModel.requestInitialSuggestions()
        }

        // since we have a new query we need update the mail list contents
        setMailListFragmentState(searchQuery)

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent().inject(this)

        // Runs before the layout and view model because later steps read searchMode, accountId and
        // searchQuery.
        initSavedInstanceState(savedInstanceState)

        binding = SearchMailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(intent.getStringExtra(TITLE_KEY))

        viewModel = ViewModelProvider(this, searchActivityViewModelFactory)[SearchActivityViewModel::class.java]
        viewModel.showLoadingLiveData.observe(this, EventObserver { isRefreshing -> setRefreshing(isRefreshing) })
        viewModel.errorLoadingLiveData.observe(this, EventObserver { error -> onErrorSearching(error) })

        if (searchMode == SearchMode.MANUAL) {
            // The !! throws if the LiveData ever emits null.
            viewModel.suggestionsLiveData.observe(this) { suggestions -> suggestionUpdate(suggestions!!) }
            viewModel.localUpdateLiveData.observe(
                this
            ) { pair -> startLocalUpdate(pair!!) }

            // Setting the query with submit true also passes through onQueryTextSubmit, which
            // saves the query.
            viewModel.searchQueryLiveData.observe(this, EventObserver { searchQuery -> searchView?.setQuery(searchQuery, true) })
        }

        binding.searchSwipeRefresh.isEnabled = false
        binding.searchSwipeRefresh.isRefreshing = false

        handleSearchMode(searchMode)

        handleAppShortcutTracking()

        // Gives the fragment its first list: the restored query in MANUAL mode, or the id list in
        // ORDER_MAILS mode.
        setMailListFragmentState(searchQuery)
    }

    internal fun handleSearchMode(searchMode: SearchMode) {
        when (searchMode) {
            SearchMode.MANUAL -> {
                // trigger initially the results of the last given search string
                if (!TextUtils.isEmpty(searchQuery)) {
                    // Only a query restored from saved state can be non-empty at this point.
                    initMailList()
                }
                commonTracker.callTracker(accountId, MailTrackerSections.SEARCH_SCREEN_ACCESSED)
            }
            SearchMode.ORDER_MAILS -> {
                // The id list is fetched remotely before the fragment shows it as an Order.
                viewModel.doSearchMailIdsOnRemote(searchMailIds, accountId)
                initMailList()
                commonTracker.callTracker(accountId, MailTrackerSections.RELATED_ORDERS_SCREEN_ACCESSED)
            }
        }
    }

    /**
     * Builds the fragment arguments and the MailList to show. The bundle is used only when a new
     * fragment is created; an existing fragment found by tag, for example one restored after
     * recreation, just receives the new MailList through onMailListSelected.
     */
    private fun setMailListFragmentState(searchQuery: String) {
        val bundle = Bundle()
        bundle.putLong("MailListFragment.AccountId", accountId)
        bundle.putInt("MailListFragment.FolderType", FolderType.Special.Search.value)
        bundle.putParcelable("MailListFragment.Folder", folder)

        val mailList: MailList = when (searchMode) {
            SearchMode.MANUAL -> {
                bundle.putString("MailListFragment.SearchQuery", searchQuery)
                SearchQuery(accountId, searchQuery)
            }
            else -> {
                // Each id goes through MailUriHelper.addBackPathsToMailId, and the same mapped
                // list feeds both the bundle and the Order.
                val mailIds = searchMailIds.map { MailUriHelper.addBackPathsToMailId(it) }
                bundle.putStringArrayList(
                    "MailListFragment.SelectedMailRemoteUids",
                    ArrayList(mailIds)
                )
                Order(mailIds)
            }
        }

        // The tag lets a fragment restored by the fragment manager be reused, so a second copy is
        // not added.
        mailListFragment = (supportFragmentManager.findFragmentByTag("NewMail/MailListFragment") as MailListFragment?)
            ?.apply { onMailListSelected(mailList) }
            ?: MailListFragment.newInstance(bundle).apply {
                supportFragmentManager.beginTransaction()
                    .replace(this@SearchMailActivity.binding.fragmentContainerView.id, this, "NewMail/MailListFragment")
                    .commit()
            }
    }

    private fun handleAppShortcutTracking() {
        // Matches intents whose data string is exactly "appshortcut".
        if (DATA_FROM_APP_SHORTCUT == intent.dataString) {
            mailModuleTracker.callTracker(accountId, MailTrackerSections.APPSHORTCUT_CLICK_SEARCH)
        }
    }

    /**
     * Only NoNetworkCommandException produces feedback; other errors are dropped here. The !!
     * throws if no snackbar view is available.
     */
    private fun onErrorSearching(throwable: Throwable) {
        if (throwable is NoNetworkCommandException) {
            val parentView = getViewForSnackbar()!!
            ColoredSnackbar.make(parentView, R.string.search_network_error, Snackbar.LENGTH_LONG).show()
        }
    }

    private fun suggestionUpdate(list: List<String>) {
        // A new adapter is set on every update and replaces the previous suggestion list.
        searchView?.setAdapter(SuggestionsAdapter(this, list))
    }

    /**
     * Saved state wins over intent extras; with neither, the account id falls back to -100L. The
     * mode always comes from the intent, even after recreation.
     */
    private fun initSavedInstanceState(savedInstanceState: Bundle?) {
        when {
            savedInstanceState != null -> {
                searchQuery = savedInstanceState.getString(SEARCH_KEY, "")
                accountId = savedInstanceState.getLong(ACCOUNT_KEY)
            }
            // getLong returns 0 when the extras lack ACCOUNT_KEY.
            intent != null && intent.extras != null -> accountId = intent.extras!!.getLong(ACCOUNT_KEY)
            else -> accountId = -100L
        }

        if (intent.hasExtra(MAIL_UUIDS_KEY)) {
            searchMode = SearchMode.ORDER_MAILS
            // If the key exists but holds no list, the activity still runs in ORDER_MAILS mode
            // with an empty id list.
            searchMailIds = intent.getStringArrayListExtra(MAIL_UUIDS_KEY) ?: emptyList()
        } else {
            searchMode = SearchMode.MANUAL
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, configuration changes included, so the last query reaches the
        // view model each time.
        viewModel.saveQuery(searchQuery)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putLong(ACCOUNT_KEY, accountId)
        outState.putString(SEARCH_KEY, searchQuery)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // For account id -333L the search item's visibility is left as it is.
        if (accountId == -333L) {
            return super.onPrepareOptionsMenu(menu)
        }

        if (searchMode == SearchMode.MANUAL) {
            val item = menu.findItem(R.id.search_option)
            item?.isVisible = true
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // ORDER_MAILS mode inflates no menu, so no search view exists there.
        if (searchMode == SearchMode.ORDER_MAILS) {
            return true
        }

        // The search menu is inflated only while no mail is selected in the list.
        if (mailListFragment.mailSelector.noneSelected()) {
            menuInflater.inflate(R.menu.search_mail_list_options, menu)

            val componentName = ComponentName(this, SearchMailActivity::class.java)

            searchView = menu.findItem(R.id.search_option)?.actionView as? ArrayAdapterSearchView?
            searchView?.apply {
                // Removes the default width cap so the search view can fill the toolbar.
                maxWidth = Int.MAX_VALUE
                setIconifiedByDefault(false)
                isIconified = false
                queryHint = getString(R.string.search_action)
                setOnQueryTextListener(this@SearchMailActivity)
                setOnItemClickListener(this@SearchMailActivity)

                // Clearing the drawable hides the magnifier icon inside the bar.
                findViewById<ImageView>(R.id.search_mag_icon).setImageDrawable(null)
                findViewById<ImageView>(R.id.search_close_btn).setColorFilter(
                    getColor(
                        R.color.closeSearchIconColor
                    )
                )
                // The bar fills its parent with a 5 dp margin on each side and gets the search_bar
                // background.
                findViewById<LinearLayout>(R.id.search_bar).let {
                    val params = LinearLayoutCompat.LayoutParams(
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                        LinearLayoutCompat.LayoutParams.MATCH_PARENT
                    )
                    val margin =
                        DeviceUtils.dpToPx(it.context, 5f)
                    params.setMargins(margin, margin, margin, margin)
                    it.layoutParams = params
                    it.background =
                        AppCompatResources.getDrawable(
                            it.context,
                            R.drawable.search_bg
                        )
                }

                val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
                // Throws NullPointerException if the system search service is missing. The
                // searchable info names this activity, and onNewIntent handles the ACTION_SEARCH
                // intents that come from it.
                Objects.requireNonNull(searchManager)
                setSearchableInfo(searchManager.getSearchableInfo(componentName))

                val textColor = getColor(R.color.searchTextColor)
                findViewById<AppCompatAutoCompleteTextView>(R.id.search_src_text).also {
                    it.setTextColor(textColor)
                    it.setHintTextColor(textColor)
                    // Stops the keyboard from switching to the full-screen extract editor, for
                    // example in landscape.
                    it.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI

                    // let the suggestions drop down span the whole screen width
                    val dropDownAnchor = findViewById<View>(it.dropDownAnchor)
                    // Each layout pass of the anchor resets the dropdown width to the full display
                    // width.
                    dropDownAnchor?.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        it.setDropDownWidth(dropDownAnchor.resources.displayMetrics.widthPixels)
                    }
                }

                if (mailListFragment.mailSelector.selectedIds.isEmpty()) {
                    requestFocus()
                }

                // Puts the saved query back into the field without submitting it.
                setQuery(searchQuery, false)
            }
        }

        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false lets SearchView run its default submit action.
        viewModel.saveQuery(query)
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Configure the mail list.
     */
    private fun initMailList() {
        // Stores the current account id and query as the list's state.
        startLocalUpdate(accountId, searchQuery)
    }

    /**
     * An update is applied only when its query equals the view model's searchedTerm. For example,
     * the pair (7, "inv") is ignored while searchedTerm is "invoice".
     */
    private fun startLocalUpdate(pair: Pair<Long, String>) {
        if (viewModel.searchedTerm == pair.second) {
            startLocalUpdate(pair.first, pair.second)
        }
    }

    /**
     * Stores the account id and the search query used for the mail list.
     *
     * @param accountId
     * The accountId
     * @param searchQuery
     * The query that was typed into the search bar
     */
    private fun startLocalUpdate(accountId: Long, searchQuery: String) {
        this.accountId = accountId
        this.searchQuery = searchQuery
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent == null) {
            return
        }

        val action = intent.action
        // Only ACTION_SEARCH is handled. A missing SearchManager.QUERY becomes an empty query, and
        // this query is not trimmed.
        if (Intent.ACTION_SEARCH == action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            searchQuery = query ?: ""
            initMailList()
        }
    }

    override fun onClick(v: View) {
        // Any click on a view that uses this listener acts as a back press.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only the position is passed on; the view model maps it to a suggestion.
        viewModel.suggestionClicked(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When a result can be read from the returned intent, it is forwarded as this activity's
        // result and the search screen closes. Otherwise the default handling runs.
        getResultFromActivityResult(resultCode, data)?.let {
            it.putAsActivityResult(this)
            finish()
        } ?: run {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onFolderChosen(targetFolderId: Long) {
        // The move event is tracked before the view model moves the currently selected ids to the
        // chosen folder.
        commonTracker.callTracker(accountId, MailListTrackerSections.MOVE_CLICK_TARGET_FOLDER)
        viewModel.moveMessages(mailListFragment.mailSelector.selectedIds, targetFolderId)
    }

    /**
     * Chosen by whether the intent carries MAIL_UUIDS_KEY.
     */
    enum class SearchMode {
        MANUAL,
        ORDER_MAILS
    }

    companion object {
        const val ACCOUNT_KEY = "SearchMailActivity.ACCOUNT_KEY"
        const val TITLE_KEY = "SearchMailActivity.TITLE"
        const val MAIL_UUIDS_KEY = "SearchMailActivity.MAIL_UUIDS_KEY"

        private const val SEARCH_KEY = "SearchMailActivity.SEARCH_KEY"
        private const val DATA_FROM_APP_SHORTCUT = "appshortcut"
        private const val SCREEN_NAME = "search_activity"

        fun createIntentForManualSearch(context: Context, accountId: Long): Intent {
            // With no title and no ids, the activity starts in MANUAL mode.
            return createIntent(context, accountId, null, null)
        }

        /**
         * If mailUuids is null, no id extra is written and the activity falls back to MANUAL mode.
         */
        fun createIntentForOrderList(
            context: Context,
            accountId: Long,
            title: String?,
            mailUuids: List<String>?
        ): Intent {
            return createIntent(context, accountId, title, mailUuids)
        }

        /**
         * The list is copied into an ArrayList because putStringArrayListExtra accepts only that
         * type.
         */
        private fun createIntent(context: Context, accountId: Long, title: String?, mailUuids: List<String>?): Intent {
            return Intent(context, SearchMailActivity::class.java).apply {
                putExtra(ACCOUNT_KEY, accountId)
                title?.let { putExtra(TITLE_KEY, it) }
                mailUuids?.let { putStringArrayListExtra(MAIL_UUIDS_KEY, ArrayList(it)) }
            }
        }
    }
}
