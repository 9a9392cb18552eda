/*
 * Hosts the mail module's screen: a single container whose child is a mail list, a shopping
 * (orders) list or a category rejection screen. Account and folder changes arrive as LiveData from
 * the view model; the observers pick a child, swap it through the child fragment manager and then
 * sync the navigation drawer. The child back stack is the shared state: its first entry is the
 * base mail list, and the navigation and back handling pop anything above it. The call order
 * matters: onAttach captures the host API, onCreate injects before building the view models,
 * onViewCreated finds the container, and onResume adds the initial child. Shopping list filters
 * survive recreation through the saved instance state.
 */
package com.meltarix.portal.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.parcelable.getParcelableOrDefault
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mail.maillist.view.SelectedAccountIdProvider
import com.meltarix.portal.mailview.ui.getResultFromActivityResult
import com.meltarix.portal.model.Folder
import com.meltarix.portal.modules.MailIntentResolver
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.smartinbox.ui.CategoryRejectionFragment
import com.meltarix.portal.smartinbox.ui.CategoryRejectionViewModel
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFilterStateHolder
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.OrderFilter
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.folder.FolderSelectedListener
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl
import com.meltarix.portal.ui.maillist.MainFragmentDrawerToggle
import com.meltarix.portal.util.viewmodel.Event
import de.web.mobile.android.mail.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Most provider interfaces are answered by asking the current child fragment, or by returning the
 * view model as the listener.
 */
open class MainFragment : Fragment(), ModuleFragmentApi, TopLevelNavigation, FolderIdProvider,
    AccountIdProvider, FolderSelectedListenerProvider, ShoppingListFilterStateHolder, SelectedAccountIdProvider {

    /**
     * Assigned in onViewCreated. Its bottom padding follows the host's bottom navigation bar.
     */
    private lateinit var fragmentContainer: FrameLayout
    /**
     * Created only in getActionBarDrawerToggle, so navigation checks isInitialized before pushing
     * a new account id into it.
     */
    private lateinit var mainFragmentDrawerToggle: MainFragmentDrawerToggle

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var mainFragmentViewModelFactory: MainFragmentViewModelFactory

    @Inject
    lateinit var mailIntentResolver: MailIntentResolver

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var mailListModuleAdapterImpl: MailListModuleAdapterImpl

    @Inject
    internal lateinit var tracker: MailModuleTracker

    @Inject
    lateinit var navigationDrawerManager: NavigationDrawerManager

    @Inject
    lateinit var folderRepository: FolderRepository

    /**
     * Also handed out as the AccountUiEvents and FolderSelectedListener, so drawer and account
     * callbacks end up in this model.
     */
    internal lateinit var viewModel: MainFragmentViewModel

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it gets the
     * same instance.
     */
    private lateinit var fragmentsSharedViewModel: FragmentsSharedViewModel

    /**
     * Only set when the attaching context implements HostActivityApi.
     */
    internal lateinit var hostActivityApi: HostActivityApi

    /**
     * Kept here rather than in the shopping list child so it outlives that child. It is written by
     * setFilterState, saved and restored under "ShoppingListViewModel.Filters", and handed to each
     * new ShoppingListFragment.
     */
    private var shoppingListFilters: Set<OrderFilter> = emptySet()

    /**
     * Needs the injected factory, so it runs after injection in onCreate. Both observers use the
     * fragment itself as lifecycle owner, not the view's lifecycle.
     */
    private fun setupViewModel() {

        viewModel = ViewModelProvider(this, mainFragmentViewModelFactory)
            .get(MainFragmentViewModel::class.java)
        // The cast requires the host activity to be a HostActivity; any other activity makes it
        // throw.
        fragmentsSharedViewModel = ViewModelProvider(activity as HostActivity)
            .get(FragmentsSharedViewModel::class.java)

        viewModel.accountChangeLiveData.observe(this) {
            val (accountId, folder) = it
            // The shared model hears every account change; navigation below only happens when the
            // account or the folder differs from the current child's.
            fragmentsSharedViewModel.onAccountChange(accountId, folder)
            // Example: the child shows account 5 in its inbox. An event (5, inbox) navigates
            // nowhere, while (7, inbox) or (5, sent) navigates.
            if (currentAccountId != accountId || currentFolder != folder) {
                navigateToMailListFragment(accountId, folder)
            }
            // The index pixel fires on every account change, but only while the fragment is
            // attached to a context.
            context?.let { ctx ->
                tracker.callIndexPixel(ctx)
            }
        }

        viewModel.folderChangeLiveData
            .observe(this) { event: Event<FolderToOpen>? ->
                // each event is handled only once
                val folderToOpen = event?.getContentIfNotHandled() ?: return@observe

                // Smart folders other than General open the rejection screen unless OneInbox is
                // active and chosen. Everything else goes through the normal folder routing.
                if (shouldCategoryRejectionFragmentBeOpened(folderToOpen.folderType, folderToOpen.folder)) {
                    switchToCategoryRejectionFragment(folderToOpen)
                } else {
                    handleFolderToOpen(folderToOpen)
                }
            }
    }

    /**
     * Injection has to come before setupViewModel because the view model factory is injected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        setupViewModel()
        savedInstanceState?.let {
            // From API 33 on the typed overload is used; older versions fall back to the
            // deprecated untyped call.
            val filters = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("ShoppingListViewModel.Filters", OrderFilter::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<OrderFilter>("ShoppingListViewModel.Filters")
            }
            // A missing list leaves the empty default in place. toSet drops any duplicate filters.
            filters?.toSet()?.let { filtersSet ->
                shoppingListFilters = filtersSet
            }
        }
    }

    /**
     * Overload for a bare Folder: non-virtual folders are rejected at once, and the type is looked
     * up from the view model.
     */
    private fun shouldCategoryRejectionFragmentBeOpened(folder: Folder) =
        folder.isVirtual() && shouldCategoryRejectionFragmentBeOpened(
            viewModel.getFolderType(folder),
            folder
        )

    /**
     * Example: Orders type, non-null folder, OneInbox off gives true. General type, or an account
     * with OneInbox active and chosen, gives false.
     */
    private fun shouldCategoryRejectionFragmentBeOpened(folderType: FolderType?, folder: Folder?) =
        folderType is FolderType.SmartFolder &&
            folder != null &&
            folderType != FolderType.SmartFolder.General &&
            !getOneInboxActive()

    /**
     * Uses the account of the current child. When the view model finds no account for that id,
     * OneInbox counts as inactive.
     */
    private fun getOneInboxActive(): Boolean {
        val account = viewModel.getAccountFromId(currentAccountId)
        return account != null && account.isOneInboxActive() && account.isOneInboxChosen()
    }

    /**
     * Both casts assume a virtual folder of smart folder type; any other pair makes them throw.
     */
    private fun switchToCategoryRejectionFragment(smartFolderToOpen: FolderToOpen) {
        val smartFolder = smartFolderToOpen.folder as Folder.VirtualFolder
        val smartFolderType = smartFolderToOpen.folderType as FolderType.SmartFolder
        val currentFragment = getCurrentActiveFragment()
        // An existing rejection screen is reused by updating its data, so no extra back stack
        // entry is pushed.
        if (currentFragment is CategoryRejectionFragment) {
            currentFragment
                .latestSmartFolderData = CategoryRejectionViewModel.SmartFolderData(smartFolder, smartFolderType)
        } else {
            // The transaction is committed even if state was already saved.
            // executePendingTransactions makes the new child visible to getCurrentActiveFragment
            // and to the drawer update right away.
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    CategoryRejectionFragment.newInstance(
                        smartFolderToOpen.accountId,
                        smartFolderType,
                        smartFolder,
                        Bundle()
                    ),
                    "CategoryRejectionFragment"
                )
                .addToBackStack("CategoryRejectionFragment")
                .commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
            getNavigationDrawerFragment()?.updateFolder(smartFolder)
        }
    }

    /**
     * Does nothing when the requested folder is already shown. A null folder without a special
     * fragment goes to navigateToMailListFragment, which then opens the account's default folder.
     */
    private fun handleFolderToOpen(folderToOpen: FolderToOpen) {
        if (currentFolder != folderToOpen.folder) {
            val folder = folderToOpen.folder
            if (folderToOpen.hasSpecialFragment && folder != null) {
                when (folderToOpen.folderType) {
                    // Newsletter reuses the mail list with a folder-only navigation. Any other
                    // special type is only logged.
                    FolderType.SmartFolder.Orders ->
                        switchToOrdersFragment(
                            folderToOpen.accountId,
                            folder
                        )

                    FolderType.SmartFolder.Newsletter -> switchToNewsletterFragment(folder)
                    else -> Timber.e("Incorrect folder to open combination: %s", folderToOpen)
                }
            } else {
                navigateToMailListFragment(folderToOpen.accountId, folder)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without HostActivityApi the field stays uninitialized, and later calls through it would
        // throw.
        if (context is HostActivityApi) {
            hostActivityApi = context
        } else {
            Timber.v("The fragment doesn't have access to HostActivityApi.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentContainer = view.findViewById(R.id.fragment_container)
        // Needs fragmentContainer, so it runs after the lookup above.
        updateContainerPadding()
    }

    companion object {
        /**
         * The bundle becomes the arguments, which addInitialFragmentIfNeeded later uses by default
         * as the mail list's extras.
         */
        fun newInstance(bundle: Bundle): MainFragment {
            return MainFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Drops every item from the menu passed in, so this fragment adds nothing to it by itself.
        menu.clear()
    }

    /**
     * The initial child is ensured first so the checks below see a current fragment. The options
     * menu is enabled only when the host's active module is mail and the child is a mail list.
     */
    override fun onResume() {
        super.onResume()
        addInitialFragmentIfNeeded()
        if (mailListModuleAdapterImpl.isCurrentFragmentMailMainFragment(
                hostActivityApi.getCurrentMainFragment()
            ) &&
            getCurrentActiveFragment() is MailListFragment
        ) {
            setHasOptionsMenu(true)
        }

        switchToCategoryRejectionIfNecessary(currentAccountId)
    }

    /**
     * peekContent reads the last folder event even if it was already handled, so a smart folder
     * reopened after resume shows the rejection screen again.
     */
    private fun switchToCategoryRejectionIfNecessary(accountId: Long) {
        val account = viewModel.getAccountFromId(accountId)
        if (account == null || !account.isOneInboxActive() || !account.isOneInboxChosen()) {
            val folder = viewModel.folderChangeLiveData.value?.peekContent()?.folder
            if (folder == null || !shouldCategoryRejectionFragmentBeOpened(folder)) return
            switchToCategoryRejectionFragment(
                FolderToOpen(currentAccountId, folder, viewModel.getFolderType(folder), false)
            )
        }
    }

    /**
     * Sends the onboarding tracking call only when the drawer is open, its fragment has a view,
     * and the teaser text is visible.
     */
    private fun trackSmartInboxTeaser(accountId: Long) {
        val navDrawerFragment = getNavigationDrawerFragment()
        if (hostActivityApi.isDrawerOpened() &&
            navDrawerFragment != null
        ) {
            val view = navDrawerFragment.view ?: return
            val smartInboxTeaser = view.findViewById<View>(R.id.smartInboxTeaserTextView) ?: return
            if (smartInboxTeaser.isVisible) {
                tracker.callTracker(
                    accountId,
                    MailTrackerSections.SMART_INBOX_ONBOARDING_DRAWER_ENTRY_VIEW,
                    "campaign=onboarding_navdrawer"
                )
            }
        }
    }

    override fun getAccountEventListener(): AccountUiEvents {
        return viewModel
    }

    override fun getFolderSelectedListener(): FolderSelectedListener {
        return viewModel
    }

    /**
     * A child with its own back handling consumes the press; if it declines, the activity
     * finishes, and true is still returned. Otherwise an extra back stack entry leads to the
     * default folder, and false leaves the press to the host.
     */
    override fun onBackPressed(): Boolean {
        val currentFragment = getCurrentActiveFragment()
        return when {
            currentFragment is OnBackPressedListener -> {
                if (!currentFragment.onBackPressed()) {
                    activity?.finish()
                }
                true
            }

            hasMultipleBackStackEntries() -> {
                // The default folder is looked up asynchronously. withCreated waits for at least
                // CREATED before navigating; the folder-only navigation then pops the stack down
                // to the base entry.
                lifecycleScope.launch {
                    val folder = viewModel.getDefaultFolderIdForAccount(currentAccountId)
                    this@MainFragment.withCreated {
                        navigateToMailListFragment(folder = folder)
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * Returns true whenever the resolver accepts the intent, even with no extras or a
     * non-HostActivity context. Missing values fall back to -333 and Folder.Invalid.
     */
    override fun handleIntent(activity: Activity?, intent: Intent): Boolean {
        if (mailIntentResolver.canHandleIntent(intent)) {
            intent.extras?.let {
                if (requireContext() is HostActivity) {
                    val accountId = it.getLong("MailListFragment.AccountId", -333L)
                    val folder = it.getParcelableOrDefault("MailListFragment.Folder", Folder.Invalid)
                    this@MainFragment.navigateToMailListFragment(accountId, folder)
                }
            }
            return true
        }
        return false
    }

    override fun getActionBarDrawerToggle(
        activity: AppCompatActivity?,
        drawerLayout: DrawerLayout?,
        toolbar: Toolbar?,
        openDrawerContentDescRes: Int,
        closeDrawerContentDescRes: Int
    ): ModuleActionBarDrawerToggle {
        // Kept in a field so later account changes can update the toggle's account id.
        mainFragmentDrawerToggle = MainFragmentDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            openDrawerContentDescRes,
            closeDrawerContentDescRes,
            tracker,
            featureManager
        )
        mainFragmentDrawerToggle.accountId = currentAccountId
        return mainFragmentDrawerToggle
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A parsed result opens the smart inbox category through the view model. apply returns the
        // non-null result, so the child only gets the result when parsing returns null.
        getResultFromActivityResult(resultCode, data)?.apply {
            viewModel.openSmartInboxCategory(
                accountId,
                folder,
                viewModel.getFolderType(folder)
            )
        } ?: getCurrentActiveFragment()?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onItemSelected() {
        Timber.v("Mail: onItemSelected")
        // Re-enables the options menu and drawer when mail becomes the selected bottom tab, then
        // tells the child if it listens.
        setHasOptionsMenu(true)
        hostActivityApi.enableDrawer(true)
        val currentFragment = getCurrentActiveFragment()
        if (currentFragment is BottomNavigationBarListener) {
            currentFragment.onItemSelected()
        }
    }

    override fun onItemReselected() {
        Timber.v("Mail: onItemReselected")
        val currentFragment = getCurrentActiveFragment()

        // Reselection is passed on only to a child at least STARTED, so one still being created or
        // already stopped is skipped.
        if (currentFragment?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
            if (currentFragment is BottomNavigationBarListener) {
                currentFragment.onItemReselected()
            }
        }
    }

    override fun onItemUnselected() {
        Timber.v("Mail: onItemUnselected")
        setHasOptionsMenu(false)
    }

    override fun onNavigationBarHidden() {
        // Without the bar the child can use the full height.
        fragmentContainer.setPadding(0, 0, 0, 0)
    }

    override fun onNavigationBarShown() {
        updateContainerPadding()
    }

    private fun updateContainerPadding() {
        // Checks isAdded because requireActivity in getBaseBottomPadding throws once the fragment
        // is detached.
        if (isAdded) {
            fragmentContainer.setPadding(0, 0, 0, getBaseBottomPadding())
        }
    }

    private fun getBaseBottomPadding(): Int {
        val hostActivity = requireActivity() as HostActivity
        // The toolbar height is reserved only in multi-module mode. toInt truncates the pixel
        // dimension.
        return if (hostActivity.isInMultiModuleMode()) {
            hostActivity.resources.getDimension(R.dimen.action_mode_toolbar_min_height).toInt()
        } else {
            0
        }
    }

    private fun switchToOrdersFragment(accountId: Long, folder: Folder) {
        // No-op when the shopping list is already shown, so repeated Orders events push nothing.
        if (getCurrentActiveFragment() !is ShoppingListFragment) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    ShoppingListFragment.newInstance(accountId, folder, Bundle().apply {
                        putParcelableArrayList("ShoppingListViewModel.Filters", ArrayList(shoppingListFilters))
                    }),
                    "ShoppingListFragment"
                )
                .addToBackStack("ShoppingListFragment")
                .commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
            getNavigationDrawerFragment()?.updateFolder(folder)
            // The menu is rebuilt because the new child replaces the mail list's items.
            requireActivity().invalidateOptionsMenu()
        }
    }

    private fun switchToNewsletterFragment(folder: Folder) {
        navigateToMailListFragment(folder = folder)
    }

    /**
     * open and internal so subclasses can supply a different child lookup.
     */
    internal open fun getCurrentActiveFragment(): Fragment? {
        return childFragmentManager.findFragmentById(R.id.fragment_container)
    }

    internal fun getNavigationDrawerFragment(): NavigationDrawerFragment? =
        activity?.supportFragmentManager
            ?.findFragmentByTag(NavigationDrawerFragment.TAG) as? NavigationDrawerFragment

    /**
     * The tag matches the one set in addInitialFragmentIfNeeded.
     */
    internal open fun getMailListFragment(): MailListFragment? =
        childFragmentManager.findFragmentByTag("NewMail/MailListFragment") as? MailListFragment

    /**
     * Packs the values under the keys that MailListFragment and the drawer update read back.
     */
    internal open fun addInitialFragmentIfNeeded(accountId: Long, folder: Folder) {
        addInitialFragmentIfNeeded(
            Bundle().apply {
                putLong("MailListFragment.AccountId", accountId)
                putParcelable("MailListFragment.Folder", folder)
            }
        )
    }

    /**
     * A shopping list, mail list or rejection child is kept as is. Only when the container is
     * empty is the new mail list pushed to the back stack, making it the base entry that the
     * popping logic stops at.
     */
    private fun addInitialFragmentIfNeeded(extras: Bundle = requireArguments()) {
        val currentFragment = getCurrentActiveFragment()
        val shouldKeepFragment = (currentFragment as? ShoppingListFragment) != null ||
            (currentFragment as? MailListFragment) != null ||
            (currentFragment as? CategoryRejectionFragment) != null
        if (!shouldKeepFragment) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    MailListFragment.newInstance(extras),
                    "NewMail/MailListFragment"
                ).let {
                    if (currentFragment == null) {
                        it.addToBackStack("NewMail/MailListFragment")
                    }
                    it
                }
                .commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
            getNavigationDrawerFragment()
                ?.updateAccountAndFolder(
                    extras.getLong("MailListFragment.AccountId", -333L),
                    extras.getParcelable<Folder>("MailListFragment.Folder") ?: Folder.Invalid
                )
        }
    }

    /**
     * Three cases. Without a folder, accountId must be non-null and the view model opens that
     * account's default folder. Without an account, the mail list switches folder. With both, the
     * first child is created if the stack is empty; otherwise the mail list is told.
     */
    internal open fun navigateToMailListFragment(accountId: Long? = null, folder: Folder? = null) {
        if (folder == null) {
            viewModel.openDefaultFolderForAccount(accountId!!)
            if (::mainFragmentDrawerToggle.isInitialized) {
                mainFragmentDrawerToggle.accountId = accountId
            }
        } else if (accountId == null) {
            getMailListFragment()?.onMailListSelected(folder)
            getNavigationDrawerFragment()?.updateFolder(folder)
        } else {
            if (getBackStackEntryCount() == 0) {
                addInitialFragmentIfNeeded(accountId, folder)
            } else {
                getMailListFragment()?.onAccountFolderSelected(accountId, folder)
            }
            getNavigationDrawerFragment()?.updateAccountAndFolder(accountId, folder)
            trackSmartInboxTeaser(accountId)
            if (::mainFragmentDrawerToggle.isInitialized) {
                mainFragmentDrawerToggle.accountId = accountId
            }
        }
        // force pop any other fragment in the back stack until we get to the main one
        while (hasMultipleBackStackEntries()) {
            popFragmentFromBackStack()
            // only update the folder if popping out of another fragment
            if (folder != null) {
                navigationDrawerManager.setSelectedFolder(folder)
            }
        }
    }

    internal open fun popFragmentFromBackStack() {
        childFragmentManager.popBackStackImmediate()
    }

    internal open fun getBackStackEntryCount(): Int {
        return childFragmentManager.backStackEntryCount
    }

    /**
     * More than one entry, because the first entry is the base mail list, which is never popped
     * here.
     */
    internal open fun hasMultipleBackStackEntries() = getBackStackEntryCount() > 1

    /**
     * Falls back to Folder.Invalid when the child does not provide a folder.
     */
    override fun getCurrentFolder() =
        (getCurrentActiveFragment() as? FolderIdProvider)?.getCurrentFolder() ?: Folder.Invalid

    /**
     * Falls back to -333 when the child does not provide an account id.
     */
    override fun getCurrentAccountId() =
        (getCurrentActiveFragment() as? AccountIdProvider)?.getCurrentAccountId() ?: -333L

    override fun onDestroy() {
        super.onDestroy()
        // Tracking is told only when the host still reports a MainFragment as its current main
        // fragment.
        if (hostActivityApi.getCurrentMainFragment() is MainFragment) {
            tracker.onMainFragmentDestroyed()
        }
    }

    override fun setFilterState(filters: Set<OrderFilter>) {
        this.shoppingListFilters = filters
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same key that onCreate reads back and that new ShoppingListFragments receive.
        outState.putParcelableArrayList("ShoppingListViewModel.Filters", ArrayList(shoppingListFilters))
        super.onSaveInstanceState(outState)
    }

    override val selectedAccountId: Long?
        get() = navigationDrawerManager.selectedAccount?.id

    override val fragment: Fragment
        get() = this

    override val navigation: TopLevelNavigation
        get() = this
}
