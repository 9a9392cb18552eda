/*
 * Shows the mails of one folder in a horizontally swipeable pager, one MailViewFragment per mail,
 * starting at the mail that was tapped. onCreate reads the launch data, giving saved state
 * priority over intent extras, builds the pager adapter and hands folder, account, search and
 * filter data to MailViewActivityViewModel. The view model's mail list is observed to fill the
 * adapter and jump to the selected mail. Pager callbacks schedule page loading, cancel decryption
 * and track swipes, while back and up navigation rebuild the parent screen. Cached attachment
 * files are deleted once the activity really finishes.
 */
package com.meltarix.portal.mailview.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.meltarix.android.pgp.decrypt.DecryptMailTaskFragment
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordDelegate
import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.commons.AccountAwareActivity
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.UserInventoryDelegate
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.parcelable.getParcelableOrDefault
import com.meltarix.portal.android.parcelable.sanitizeIntent
import com.meltarix.portal.mailview.MailViewModule
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.model.Folder
import javax.inject.Inject
import timber.log.Timber

/**
 * This Activity shows the currently selected mail.
 */
class MailViewActivity :
    AccountAwareActivity(),
    MailViewFragment.MailViewFragmentCallback,
    PrivateKeyPasswordHandler,
    ViewPager.OnPageChangeListener {

    /**
     * Created in initFragmentPagerAdapter and filled with mails only by mailListUpdateObserver.
     */
    private lateinit var adapter: MailViewFragmentPagerAdapter
    lateinit var viewModel: MailViewActivityViewModel

    @Inject
    lateinit var moduleAdapter: MailViewModuleAdapter

    @Inject
    lateinit var injectedPreferences: PreferencesInterface

    @Inject
    lateinit var injectedReachTracker: ReachTracker

    @Inject
    lateinit var injectedTrackerHelper: Tracker

    /**
     * Pager position seen by the last onPageSelected, compared with the new position to tell the
     * swipe direction.
     */
    private var previousPage = 0
    /**
     * True from a drag that turned into settling until the pager is idle again, so that only user
     * swipes are tracked.
     */
    private var userSwiped = false
    /**
     * Last scroll state, paired with the new one in onPageScrollStateChanged to detect state
     * transitions.
     */
    private var previousPagerState = 0
    /**
     * True only while the user is dragging; onPageScrolled preloads a neighbour page only in this
     * state.
     */
    private var pagerSwiping = false

    override val screenName: String = ANALYTICS_SCREEN_NAME_MAIL_VIEW

    override fun getTrackerHelper(): Tracker = injectedTrackerHelper

    /**
     * Null while no fragment is current, for example before the pager exists.
     */
    override fun getViewForSnackbar(): View? {
            val fragment = currentFragment
            return fragment?.getCoordinatorLayout()
        }

    override fun getToolbarId(): Int = R.id.toolbar

    override val activityDelegate: AccountAwareActivityDelegate
        get() = moduleAdapter.provideAccountAwareActivityDelegate()

    override val eventBusDelegate: EventBusDelegate
        get() = moduleAdapter.provideEventBusDelegate()

    override val userInventoryDelegate: UserInventoryDelegate
        get() = moduleAdapter.provideUserInventoryDelegate()

    override fun getPreferences(): PreferencesInterface = injectedPreferences

    override val reachTracker: ReachTracker
        get() = injectedReachTracker

    override val pinLockManager: PinLockManagerModuleAdapter
        get() = moduleAdapter.providePinLockManagerModuleAdapter()

    /**
     * Runs on every mail list change; an empty list leaves the pager untouched.
     */
    private val mailListUpdateObserver =
        Observer<List<Mail>> { mailList ->
            if (mailList.isNotEmpty()) {
                // Detaches page listeners while the content is replaced, so page callbacks raised
                // by the data change do not reach this activity; it is re-added before
                // setCurrentItem, so onPageSelected runs for the selected mail.
                pager.clearOnPageChangeListeners()

                // Throws if no folder was set, which initViewModel prevents on the fresh-launch
                // path by finishing on an invalid folder.
                val folder = folder!!

                adapter.setMailList(
                    mailList,
                    folder,
                    viewModel.folderOfOrigin,
                )
                adapter.setSelectedMail(viewModel.selectedMailId)
                adapter.notifyDataSetChanged()

                pager.addOnPageChangeListener(this@MailViewActivity)

                val selectedPosition = adapter.selectedPosition
                Timber.v("updateAdapter, setCurrentItem %s", selectedPosition)
                // Jumps without animation, so the scroll state never passes through dragging and
                // the jump is not tracked as a swipe.
                pager.setCurrentItem(selectedPosition, false)
            }
        }

    /**
     * Fragments are found by offset from the pager's current item: 0 is the visible page, 1 the
     * one to the right and -1 the one to the left.
     */
    private val currentFragment: MailViewFragment?
        get() = getFragment(0)

    private val nextFragment: MailViewFragment?
        get() = getFragment(1)

    private val previousFragment: MailViewFragment?
        get() = getFragment(-1)

    private lateinit var pager: ViewPager

    /**
     * Id of the mail tapped in the list, or -1 when neither saved state nor extras hold one; the
     * pager adapter is built with it.
     */
    private var pgaMailIdComeFromMailListForTrack: Long = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate because the delegate getters above dereference
        // the lateinit moduleAdapter, and any base-class use of them would otherwise throw.
        MailViewModule.mailViewComponent.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.mail_view_activity)

        handleBackPress()

        pager = findViewById(R.id.mail_fragment_pager)

        val extras = intent.sanitizeIntent().extras

        if (savedInstanceState != null) {
            // Saved state wins over the intent extras so that a recreated activity reopens the
            // mail that was showing, not the one first tapped.
            pgaMailIdComeFromMailListForTrack = savedInstanceState.getLong(CLICKED_MAIL_ID_KEY, -1)
        } else if (extras != null) {
            pgaMailIdComeFromMailListForTrack = extras.getLong(CLICKED_MAIL_ID_KEY, -1)
        }

        // Must run after the clicked id is read, because the adapter constructor takes it.
        initFragmentPagerAdapter()

        initViewModel(savedInstanceState)

        if (savedInstanceState != null) {
            // Runs after initViewModel because arrangeNavDrawer calls into viewModel.
            arrangeNavDrawer(savedInstanceState)
        } else if (extras != null) {
            arrangeNavDrawer(extras)
        }
    }

    override fun onResume() {
        super.onResume()
        getTrackerHelper().submitPixel(
            accountId,
            MailViewTrackerSections.MESSAGEVIEW_TRACKING2,
            "",
        )
    }

    private fun initFragmentPagerAdapter() {
        // gap between pages in dp
        pager.pageMargin = DeviceUtils.dpToPx(this, 20f)
        val fragmentManager = supportFragmentManager

        adapter = MailViewFragmentPagerAdapter(fragmentManager, pgaMailIdComeFromMailListForTrack)
        pager.adapter = adapter
    }

    private fun handleBackPress() {
        // The callback is always enabled, so back never just finishes the activity but always
        // navigates to the parent intent.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val upIntent = this@MailViewActivity.createParentActivityIntent()
                    // When the parent is not on the back stack (new task or this is the root) and
                    // the mail came from a notification or widget, a synthetic parent stack is
                    // started; every other case goes straight up.
                    if (this@MailViewActivity.shouldUpRecreateTask(upIntent) || this@MailViewActivity.isTaskRoot) {
                        if (this@MailViewActivity.viewModel.openedFromNotificationOrWidget) {
                            TaskStackBuilder
                                .create(this@MailViewActivity)
                                .addNextIntentWithParentStack(upIntent)
                                .startActivities()
                        } else {
                            this@MailViewActivity.navigateUpTo(upIntent)
                        }
                    } else {
                        this@MailViewActivity.navigateUpTo(upIntent)
                    }
                }
            },
        )
    }

    /**
     * Only acts when the bundle's origin is the widget or a notification; other origins leave the
     * folder as it is.
     */
    fun arrangeNavDrawer(bundle: Bundle) {
        val folderOfOrigin: OpenedFrom =
            OpenedFrom.getOpenedFromByValue(bundle.getInt(SECTION_OF_ORIGIN))

        if (folderOfOrigin == OpenedFrom.WIDGET || folderOfOrigin == OpenedFrom.NOTIFICATION) {
            val accountId = bundle.getLong(CLICKED_ACCOUNT_ID_KEY)

            val folderToCheck: Folder? = bundle.getParcelable(FOLDER_KEY)

            val checkedFolder =
                viewModel.adjustVirtualFolderIfOneInboxEnabled(
                    folderToCheck,
                    folderOfOrigin,
                )

            // Throws if the view model returns no folder for a bundle without one.
            folder = moduleAdapter.mapToGeneralFolderIfOneInbox(accountId, checkedFolder!!)

            moduleAdapter.arrangeOpeningAppFromOutside(folder!!, accountId, true)
        }
    }

    private fun initViewModel(savedInstanceState: Bundle?) {
        viewModel =
            ViewModelProvider(this, MailViewActivityViewModelFactory()).get(
                MailViewActivityViewModel::class.java,
            )

        val extras = intent.sanitizeIntent().extras

        // On recreation most values come from the saved bundle, but the UUID list and the origin
        // are still read from the launching intent, which must exist.
        if (savedInstanceState != null) {
            viewModel.selectedMailId = savedInstanceState.getLong(CLICKED_MAIL_ID_KEY, -1)
            viewModel.accountId = savedInstanceState.getLong(CLICKED_ACCOUNT_ID_KEY)
            folder = savedInstanceState.getParcelable(FOLDER_KEY)
            viewModel.searchQuery = savedInstanceState.getString(QUERY_KEY)
            viewModel.privateKeyPassword = savedInstanceState.getString(PRIVATE_KEY_PASSWORD_KEY)
            viewModel.mailFilters = savedInstanceState.getStringArrayList(FILTER_KEY)
            viewModel.mailUuids = extras!!.getStringArrayList(UUID_LIST_KEY)

            val folderOfOrigin: OpenedFrom =
                OpenedFrom.getOpenedFromByValue(extras.getInt(SECTION_OF_ORIGIN))
            viewModel.notComingFromSearch = folderOfOrigin != OpenedFrom.SEARCH
            viewModel.folderOfOrigin = folderOfOrigin
        } else if (extras != null) {
            viewModel.selectedMailId = extras.getLong(CLICKED_MAIL_ID_KEY, -1)
            viewModel.accountId = extras.getLong(CLICKED_ACCOUNT_ID_KEY)
            // A missing folder extra yields Folder.Invalid, which the check below turns into
            // finish.
            folder = extras.getParcelableOrDefault(FOLDER_KEY, Folder.Invalid)

            // If folder is not passed, close this activity
            if (folder.isInvalidFolder) {
                finish()
                // Returning early skips the list observer, the password delegate and loading, so
                // nothing is shown.
                return
            }

            val searchQuery = extras.getString(QUERY_KEY)
            viewModel.searchQuery = searchQuery
            viewModel.mailFilters = extras.getStringArrayList(FILTER_KEY)
            viewModel.mailUuids = extras.getStringArrayList(UUID_LIST_KEY)

            val folderOfOrigin: OpenedFrom =
                OpenedFrom.getOpenedFromByValue(extras.getInt(SECTION_OF_ORIGIN))
            viewModel.notComingFromSearch = folderOfOrigin != OpenedFrom.SEARCH
            viewModel.folderOfOrigin = folderOfOrigin
            // Widget and notification launches have their folder mapped by the view model, mark
            // the launch for the back callback, track the event and preload ads for the account.
            if (folderOfOrigin == OpenedFrom.WIDGET || folderOfOrigin == OpenedFrom.NOTIFICATION) {
                folder = viewModel.adjustVirtualFolderIfOneInboxEnabled(
                    folder,
                    folderOfOrigin,
                )!!
                viewModel.openedFromNotificationOrWidget = true
                getTrackerHelper().callTracker(
                    accountId,
                    MailViewTrackerSections.GOOGLE_ADS_PRELOAD_FROM_MAILVIEW_NOTIFICATION,
                )
                moduleAdapter.preloadAds(viewModel.accountId)
                viewModel.lastUsedAccount = extras.getLong(CLICKED_ACCOUNT_ID_KEY)
            }
        } else {
            Timber.w("No instance state and no extras -> finish")
            finish()
        }

        // Tied to this activity's lifecycle, so updates stop when it is destroyed.
        viewModel.mailList.observe(this, mailListUpdateObserver)

        // On recreation the restored password is passed in so the user need not enter it again.
        setPrivateKeyPasswordDelegate(
            PrivateKeyPasswordDelegate(
                this,
                accountId,
                viewModel.privateKeyPassword,
            ),
        )

        viewModel.loadMails(folder)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.mail_view_options, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The lock item is offered only while PIN locking is enabled.
        menu.findItem(R.id.lock_app).isVisible = pinLockManager.isLockingEnabled()
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing excludes recreation such as rotation, so cached files survive configuration
        // changes.
        if (isFinishing) {
            cleanCacheDirectory()
        }
    }

    /**
     * Removes all cached attachments after user exits mail view.
     */
    private fun cleanCacheDirectory() {
        Timber.d("cleanCacheDirectory")
        val cacheDir = applicationContext.cacheDir
        // listFiles can return null, for example on an I/O error; orEmpty turns that into no
        // iterations.
        for (file in cacheDir.listFiles().orEmpty()) {
            val filename = file.name
            // Only files with these two prefixes are deleted; other cache files stay.
            if (filename.startsWith("secure_attachment") || filename.startsWith("inlined_body_")) {
                Timber.v("Clean up file %s, result: %s ", file.toString(), file.delete())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Routes through the dispatcher so the up arrow follows the same logic as the back
                // callback.
                onBackPressedDispatcher.onBackPressed()
                true
            }

            R.id.lock_app -> {
                pinLockManager.setLocked()
                getTrackerHelper().callTracker(
                    accountId,
                    MailViewTrackerSections.MAILVIEW_LOCK_APP,
                )
                checkIsLocked()
                true
            }

            else -> false
        }
    }

    /**
     * The type check also covers a missing fragment, in which case nothing happens.
     */
    private fun removeDecryptMailTaskFragment() {
        val fragment = supportFragmentManager.findFragmentByTag("DecryptMailTaskFragment")

        if (fragment !is DecryptMailTaskFragment) {
            return
        }

        // Decryption is cancelled before removal so that no result is delivered for a mail that is
        // no longer shown.
        fragment.cancelDecryption()

        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    fun createParentActivityIntent(): Intent {
        // Throws if getParentActivityIntent returns null.
        val intent = parentActivityIntent!!
        // Extras use the mail list's keys so that the parent list opens on the same account and
        // folder.
        intent.putExtra("MailListFragment.AccountId", accountId)
        intent.putExtra("MailListFragment.Folder", folder)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        return intent
    }

    override fun getParentActivityIntent(): Intent? =
        if (!viewModel.notComingFromSearch && isStartedFromSearch) {
            moduleAdapter.getSearchMailActivityIntent(this)
        } else {
            super.getParentActivityIntent()
        }

    private val isStartedFromSearch: Boolean
        get() = viewModel.databaseMailUuids.isNotEmpty() || !TextUtils.isEmpty(viewModel.searchQuery)

    override fun setupToolbar() {
        super.setupToolbar()

        toolbar?.let { toolbar ->
            toolbar.title = ""
        }
        // Throws IllegalStateException if the toolbar setup produced no action bar.
        requireNotNull(supportActionBar).setDisplayShowCustomEnabled(true)
    }

    /**
     * Callback from Fragment to notify Activity which mail is currently shown.
     *
     * @param mailId the mail id.
     * @param accountId the account id.
     */
    @Suppress("UnusedPrivateMember")
    override fun onMailLoaded(
        hasAttachment: Boolean,
        mailId: Long,
        accountId: Long,
        isNma: Boolean,
        mailType: String,
        isEncrypted: Boolean,
        isUnsubscribeableNewsletter: Boolean,
    ) {
        viewModel.selectedMailId = mailId
        // Compared before accountId is overwritten: a mail of another account gets a fresh
        // delegate without a stored password, so one account's password is not used for another.
        if (accountId != this@MailViewActivity.accountId) {
            setPrivateKeyPasswordDelegate(PrivateKeyPasswordDelegate(this, accountId))
        }

        this@MailViewActivity.accountId = accountId
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the mail at the pager's current position; when the list is not loaded or the index
        // is out of range no id is written and restore falls back to -1.
        viewModel.mailList.value?.getOrNull(pager.currentItem)?.let {
            outState.putLong(CLICKED_MAIL_ID_KEY, it.id)
        }
        outState.putLong(CLICKED_ACCOUNT_ID_KEY, viewModel.accountId)
        outState.putParcelable(FOLDER_KEY, folder)
        outState.putString(QUERY_KEY, viewModel.searchQuery)
        // The password is read through the delegate and saved with the rest of the state.
        outState.putString(PRIVATE_KEY_PASSWORD_KEY, privateKeyPassword)
        outState.putStringArrayList(FILTER_KEY, viewModel.mailFilterStringList)
        outState.putStringArrayList(UUID_LIST_KEY, ArrayList(viewModel.databaseMailUuids))
        outState.putInt(SECTION_OF_ORIGIN, viewModel.folderOfOrigin.value)
    }

    override fun onPrivateKeyPasswordEntered(
        password: String,
        shouldSavePassword: Boolean,
        requestFeedback: Boolean,
        requestCode: Int,
        isImportPublicKey: Boolean,
    ) {
        // The delegate handles the password first; then the visible fragment decrypts again with
        // it.
        getPassHandlerDelegate().onPrivateKeyPasswordEntered(
            password,
            shouldSavePassword,
            requestFeedback,
            requestCode,
            isImportPublicKey,
        )
        currentFragment?.restartDecrypting(password, shouldSavePassword)
    }

    override fun onNoPrivateKeyPasswordEntered(requestFeedback: Boolean, isImportPublicKey: Boolean) {
        getPassHandlerDelegate().onNoPrivateKeyPasswordEntered(requestFeedback, isImportPublicKey)
        // Only the visible fragment shows the error; neighbour pages are left alone.
        currentFragment?.showNoPrivateKeyError()
    }

    override var privateKeyPassword: String?
        get() = getPassHandlerDelegate().privateKeyPassword
        set(password) {
            getPassHandlerDelegate().privateKeyPassword = password
        }

    private fun getFragment(positionOffset: Int): MailViewFragment? {
        return if (this::pager.isInitialized) {
            // The adapter gets the raw offset position, which can be -1 or one past the last page
            // at the edges.
            adapter.getFragment(pager.currentItem + positionOffset)
        } else {
            null
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) {
        // ViewPager reports as position the page on the left edge. With current page 3, dragging
        // right gives position 2 and an offset falling from 1; at offset 0.75 or below at least a
        // quarter of page 2 is visible and it counts as PREVIOUS. Dragging left gives position 3,
        // and from offset 0.25 page 4 counts as NEXT.
        val currentPosition = pager.currentItem
        val pageToLoad =
            when {
                position < currentPosition && positionOffset <= 0.75 -> PageToLoad.PREVIOUS
                position == currentPosition && positionOffset >= 0.25 -> PageToLoad.NEXT
                else -> PageToLoad.CURRENT
            }
        var fragmentToLoad: MailViewFragment? = null
        // Preloading happens only during a real drag, not while settling or during a programmatic
        // scroll.
        if (pagerSwiping) {
            when (pageToLoad) {
                PageToLoad.NEXT -> fragmentToLoad = nextFragment
                PageToLoad.PREVIOUS -> fragmentToLoad = previousFragment
                PageToLoad.CURRENT -> Timber.d("Current page - no loading needed")
            }
            fragmentToLoad?.scheduleWebViewLoadingUrlIfMailBodyNotShown()
        }
    }

    override fun onPageSelected(position: Int) {
        Timber.v("onPageSelected %s", position)
        // Loads the body of the newly shown mail if it is not yet displayed.
        currentFragment?.scheduleWebViewLoadingUrlIfMailBodyNotShown()
        // A decryption task for the mail just left is cancelled and removed.
        removeDecryptMailTaskFragment()
        if (userSwiped) {
            // With previous page 4, selecting 5 tracks a swipe to the next mail and selecting 3 a
            // swipe to the previous one.
            if (previousPage < position) {
                viewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_SWIPE_TO_NEXT_MAIL)
            } else {
                viewModel.trackMailAction(MailViewTrackerSections.MAILVIEW_SWIPE_TO_PREVIOUS_MAIL)
            }
        }
        previousPage = position
        // Both neighbours are told they are no longer the visible mail.
        nextFragment?.mailScrolledAway()
        previousFragment?.mailScrolledAway()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // States are ViewPager's IDLE 0, DRAGGING 1 and SETTLING 2.
        pagerSwiping = state == ViewPager.SCROLL_STATE_DRAGGING
        val pagerState = previousPagerState to state
        when (pagerState) {
            // A drag released into settling marks a user swipe, which the onPageSelected triggered
            // during settling sees; reaching idle after settling clears the mark.
            1 to 2 -> userSwiped = true
            2 to 0 -> userSwiped = false
        }
        previousPagerState = state
    }

    private enum class PageToLoad {
        CURRENT,
        NEXT,
        PREVIOUS,
    }

    companion object {

        const val CLICKED_MAIL_ID_KEY = "MailViewActivity.ClickedMailId"
        const val CLICKED_ACCOUNT_ID_KEY = "MailViewActivity.AccountId"
        const val FOLDER_KEY = "MailViewActivity.Folder"
        const val UUID_LIST_KEY = "MailViewActivity.Uuids"
        const val QUERY_KEY = "MailViewActivity.Query"
        const val FILTER_KEY = "MailViewActivity.Filters"
        const val SECTION_OF_ORIGIN = "MailViewActivity.SECTION_OF_ORIGIN"
        const val MAIL_UUID_PREFIX = "../../Mail/"

        const val PRIVATE_KEY_PASSWORD_KEY = "PRIVATE_KEY_PASSWORD"

        const val ANALYTICS_SCREEN_NAME_MAIL_VIEW = "mail_view"

        @JvmStatic
        fun createIntent(
            context: Context,
            accountId: Long,
            mailId: Long,
            folder: Folder?,
            filterStrings: List<String>?,
            query: String?,
            mailUuids: List<String>?,
            openedFrom: OpenedFrom,
        ): Intent {
            val intent = Intent(context, MailViewActivity::class.java)
            intent.putExtra(CLICKED_ACCOUNT_ID_KEY, accountId)
            intent.putExtra(CLICKED_MAIL_ID_KEY, mailId)
            intent.putExtra(SECTION_OF_ORIGIN, openedFrom.value)
            if (folder != null) {
                intent.putExtra(FOLDER_KEY, folder)
            }
            if (filterStrings != null) {
                intent.putStringArrayListExtra(FILTER_KEY, ArrayList(filterStrings))
            }
            if (query != null) {
                intent.putExtra(QUERY_KEY, query)
            }
            if (mailUuids != null) {
                intent.putStringArrayListExtra(UUID_LIST_KEY, ArrayList(mailUuids))
            }
            return intent
        }
    }
}
