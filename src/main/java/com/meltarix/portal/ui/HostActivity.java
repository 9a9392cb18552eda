/*
 * Hosts the main fragment of each enabled module in one of four tab containers, with a bottom
 * navigation to switch between them and a navigation drawer for the shown module. Selecting a tab
 * runs onItemSelected, which creates or looks up the fragment through showFragment and
 * ModuleFragmentCache, then posts loadedFragmentInitializer to rebuild the drawer toggle and
 * drawer fragment for that tab. The account id, folder, tab positions, coming-from value and
 * hamburger or arrow state are saved in onSaveInstanceState and read back in onCreate. Incoming
 * intents are passed to the modules' intent resolvers on every onResume and onNewIntent. A
 * back-press callback decides, in a fixed order, which layer consumes the back press. In-app
 * purchase flows are also launched from here.
 */
package com.meltarix.portal.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.ActionBar;
import androidx.core.splashscreen.SplashScreen;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.meltarix.android.pcl.ui.PCLActionExecutor;
import com.meltarix.android.pcl.ui.PCLActionExecutorProvider;
import com.meltarix.portal.MailApplication;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure;
import com.meltarix.portal.android.inapppurchase.cocos.DownloadIAPConfigWorker;
import com.meltarix.portal.android.inapppurchase.data.IapLaunchRequest;
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivityResultContract;
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents;
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager;
import com.meltarix.portal.android.mail.login.tracking.Source;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEvent;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.android.parcelable.ParcelableExtensionsKt;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligation;
import com.meltarix.portal.android.ui.ColoredSnackbar;
import com.meltarix.portal.animation.BurgerAnimationConductor;
import com.meltarix.portal.appmon.AppMonEvents;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.commands.DoAdditionalServiceCommand;
import com.meltarix.portal.consents.ConsentStorage;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.helper.update.InAppUpdateSnackbarHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.interception.InterceptionController;
import com.meltarix.portal.mail.maillist.iap.EntryPoint;
import com.meltarix.portal.mail.maillist.view.FragmentsSharedViewModel;
import com.meltarix.portal.manager.ConfigHandler;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.modules.ModuleType;
import com.meltarix.portal.modules.ModulesAdapter;
import com.meltarix.portal.modules.ModulesManager;
import com.meltarix.portal.navigationDrawer.NavigationDrawerManager;
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment;
import com.meltarix.portal.pcl.MailPCLActionExecutor;
import com.meltarix.portal.pcl.PclHandler;
import com.meltarix.portal.pcl.RequestPCLWorker;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity;
import com.meltarix.portal.tracking.EsimTrackerHelper;
import com.meltarix.portal.tracking.MailTrackerHelper;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.hostactivity.CustomAccountAndFolderAtStart;
import com.meltarix.portal.ui.hostactivity.DrawerIndicatorChanger;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel;
import com.meltarix.portal.ui.hostactivity.HostActivityViewModelFactory;
import com.meltarix.portal.ui.hostactivity.LoadedFragmentInitializer;
import com.meltarix.portal.ui.inapppurchase.IapIntentData;
import com.meltarix.portal.ui.inapppurchase.IapJavaAdapter;
import com.meltarix.portal.ui.inapppurchase.InAppPurchaseSuccessDialog;
import com.meltarix.portal.ui.login.LoginIntentHandler;
import com.meltarix.portal.ui.main.AccountIdProvider;
import com.meltarix.portal.ui.main.FolderIdProvider;
import com.meltarix.portal.ui.main.MainFragment;
import com.meltarix.portal.ui.permissionPlayOut.PPPContainer;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutDialogFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutLogicFragment;
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutProgressFragment;
import com.meltarix.portal.ui.permissionPlayOut.TrackFreeInterceptionListener;
import com.meltarix.portal.ui.permissionPlayOut.Usecase;
import com.meltarix.portal.ui.post.PostAviseWebviewActivity;
import com.meltarix.portal.ui.view.AnimatedBottomNavigationView;
import com.meltarix.portal.util.TimeTracker;
import com.meltarix.portal.util.viewmodel.EventObserver;
import com.meltarix.portal.worker.LocalPCLWorker;
import com.meltarix.portal.worker.PacsRequestWorker;
import com.meltarix.portal.worker.StorageQuotaLocalPclWorker;
import com.meltarix.portal.worker.TracoUpdateWorker;

import javax.inject.Inject;

import dagger.Lazy;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import timber.log.Timber;

/**
 * Activity hosting the module tabs. Each tab embeds the main fragment of a module, selected
 * through a bottom navigation. A navigation drawer provides the module specific menu.
 */
public class HostActivity extends BaseActivity
        implements View.OnClickListener,
        HostActivityApi,
        AccountUiEvents,
        PCLActionExecutorProvider, MailPCLActionExecutor.PCLActionExecutorCallback,
        AnimatedBottomNavigationView.BottomNavigationStateListener, TrackFreeInterceptionListener {

    /**
     * Intent extra that handleModuleIntent sets to true once a module fragment handles the intent,
     * so later resolvers and later onResume calls skip it. It is also saved and restored, so a
     * recreated activity does not act on the same intent again.
     */
    public static final String INTENT_HANDLED = "processed";
    public static final String SUPPRESS_AGOF_SURVEY_DIALOG = "suppressAgofSurveyDialog";
    public static final String AGOF_SURVEY_PREFERENCE = "AgofSurveyPreference";

    /**
     * Marks that no tab has been chosen yet. Because switchToTab in onCreate is given
     * Math.max(currentlySelectedPosition, 0), a fresh start with -1 selects tab 0.
     */
    private static final int INVALID_ID = -1;
    /**
     * Delay in milliseconds for both posted runnables. Each post is preceded by removeCallbacks,
     * so several calls within 100 ms collapse into a single run that uses the latest values.
     */
    private static final int BURGER_STATE_THROTTLE_TIME = 100;

    /**
     * Values for the coming-from extra. They are read through
     * loadedFragmentInitializer.setComingFrom and compared in the back-press callback, where only
     * COMING_FROM_ONE_INBOX survives a back press.
     */
    public static final String COMING_FROM_NAV_DRAWER = "HostActivity.COMING_FROM_NAV_DRAWER";
    public static final String COMING_FROM_OTHER = "HostActivity.COMING_FROM_OTHER";
    public static final String COMING_FROM_ONE_INBOX = "HostActivity.COMING_FROM_ONE_INBOX";
    public static final String COMING_FROM_GROUP_NOTIFICATION = "HostActivity.COMING_FROM_GROUP_NOTIFICATION";
    public static final String COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK = "HostActivity.COMING_FROM_WIDGET_UNIFIED_FOLDER_CLICK";
    /**
     * Extras key for the coming-from value. onSaveInstanceState writes it, and onNewIntent reposts
     * loadedFragmentInitializer only when an intent carries this key.
     */
    public static final String COMING_FROM_KEY = "HostActivity.COMING_FROM_KEY";
    public static final String COMING_FROM_SMART_SERVICE_LABEL = "HostActivity.COMING_FROM_SMART_SERVICE_LABEL";

    /**
     * Keys of the saved instance state bundle. onSaveInstanceState writes each one and the restore
     * branch of onCreate reads it back.
     */
    protected static final String NAVIGATION_DRAWER_STATE = "HostActivity.NAVIGATION_DRAWER_STATE";
    protected static final String CURRENTLY_SELECTED_POSITION = "HostActivity.CURRENTLY_SELECTED_POSITION";
    protected static final String POSITION_BY_FRAGMENT_TAG = "HostActivity.POSITION_BY_FRAGMENT_TAG";
    /**
     * Saved as 1 for the hamburger or 2 for the back arrow, and read into
     * forceBurgerOrBackArrowState on restore. drawerIndicatorChanger applies it once and then
     * resets the field to 0.
     */
    protected static final String HAMBURGER_OR_BACK_ARROW_STATE = "HostActivity.HAMBURGER_STATE";
    protected static final String ACCOUNT_KEY = "HostActivity.ACCOUNT_KEY";
    protected static final String FOLDER_KEY = "HostActivity.FOLDER_KEY";
    protected static final String PREVIOUSLY_SELECTED_TAB = "HostActivity.PREVIOUSLY_SELECTED_TAB";
    /**
     * Intent extra set by getUpsellingLaunchIntent. handleMailQuotaFullUpsellIntentCase removes it
     * after starting the purchase flow, so a later onResume with the same intent does not start it
     * again.
     */
    protected static final String MAIL_QUOTA_UPSELL_KEY = "HostActivity.MAIL_QUOTA_UPSELL_KEY";

    /**
     * Written to and read from the saved state as a whole. On restore it is replaced by the map
     * held in the bundle.
     */
    private HashMap<Integer, String> positionByFragmentTag = new HashMap<>(4);
    /**
     * Last tab handled by onItemSelected when the tab is not maintained. It drives the click
     * pixel, the onItemUnselected callback of the old tab and the comingFromAnotherTab flag.
     */
    private int previouslySelectedPosition = INVALID_ID;
    /**
     * Tab whose fragment is currently loaded. getCurrentMainFragment, isMailModuleSelected and the
     * bottom navigation callbacks all resolve their fragment through this position.
     */
    private int currentlySelectedPosition = INVALID_ID;
    /**
     * Tab whose drawer is currently installed. onMainFragmentLoaded compares against it so that
     * the drawer is rebuilt only when the tab actually changes.
     */
    private int currentDrawerFragmentPosition = INVALID_ID;

    //forceBurgerOrBackArrowState needs only three states: 0 = none, 1 = burger, 2 = back arrow
    int forceBurgerOrBackArrowState = 0;

    /*
     * NAVIGATION DRAWER OBJECTS
     */
    private DrawerLayout navigationDrawer;
    /**
     * Replaced every time loadedFragmentInitializer runs and null until the first run. Until then
     * showHamburger only stores the wanted state and posts nothing.
     */
    private ModuleActionBarDrawerToggle actionBarDrawerToggle;
    private MaterialToolbar toolbar;
    //////////////////////////

    /*
     * TABS OBJECTS
     */
    private final Handler handler = new Handler();
    /**
     * Set when tab 0 is selected after another tab was selected. createMailBundle reads it to
     * force the drawer folder, then resets it.
     */
    private boolean comingFromAnotherTab = false;
    /**
     * Index in this list equals the tab position. showFragment hides every container and then
     * shows only the one at the selected position.
     */
    private final List<FrameLayout> tabLayouts = new ArrayList<>();

    private FrameLayout frameLayoutTabOne;
    private FrameLayout frameLayoutTabTwo;
    private FrameLayout frameLayoutTabThree;
    private FrameLayout frameLayoutTabFour;

    private AnimatedBottomNavigationView animatedBottomNavigationView;

    @Inject
    protected RxCommandExecutor rxCommandExecutor;

    @Inject
    protected Lazy<PersistentCommandEnqueuer> lazyPersistentCommandEnqueuer;

    /**
     * Whether the navigation drawer was open when the state was saved, so it is reopened.
     */
    private boolean navigationDrawerState;

    @Inject
    protected CustomTabsLauncher customTabsLauncher;

    @Inject
    protected PushProblemTracker pushProblemTracker;

    @Inject
    protected MailAppMonProxy mailAppMonProxy;

    @Inject
    protected TimeTracker timeTracker;

    @Inject
    protected MailPCLActionExecutor mailPclActionExecutor;

    @Inject
    protected PclHandler pclHandler;

    @Inject
    protected ConsentStorage consentStorage;

    @Inject
    protected NavigationDrawerManager navigationDrawerManager;

    @Inject
    PlayStoreAvailabilityHelper playStoreAvailabilityHelper;

    @Inject
    protected PermissionPlayOutHelper permissionPlayOutHelper;

    @Inject
    protected EsimTrackerHelper esimTrackerHelper;

    /**
     * Activity-scoped view model that is shared with the fragments. The activity forwards
     * mail-sent events and local PCL work results into it, and reads the interception layer
     * visibility from it.
     */
    private FragmentsSharedViewModel fragmentsSharedViewModel;
    private HostActivityViewModel viewModel;

    @Inject
    protected HostActivityViewModelFactory viewModelFactory;

    @Inject
    protected InAppUpdateSnackbarHelper inAppUpdateSnackbarHelper;

    @Inject
    protected IapJavaAdapter hostActivityIapDelegate;

    /**
     * Posted by showHamburger after the throttle delay. It applies either the restored drawer-open
     * state or the wanted hamburger or arrow state to the toggle, the drawer lock and the icon
     * animation.
     */
    private final DrawerIndicatorChanger drawerIndicatorChanger = new DrawerIndicatorChanger() {

        @Override
        public void run() {
            // The drawer was open when the state was saved, so it is reopened without animation.
            // The flag is cleared so this happens only once, and the drawer is unlocked with the
            // burger shown, which matches an open drawer.
            if (navigationDrawerState) {
                openDrawer(false);
                navigationDrawerState = false;
                enableDrawer(true);
                BurgerAnimationConductor.animateToBurger(navigationDrawer, actionBarDrawerToggle);
            } else {
                // Nothing to do when the toggle already shows what was asked for and no restored
                // state is pending. Returning here avoids running the icon animation again.
                if (getDrawerIndicatorEnabled() == getDrawerIndicatorEnabledIntermediate()
                        && forceBurgerOrBackArrowState == 0) {
                    return;
                }
                boolean shouldShowHamburger = calculateState();
                applyState(shouldShowHamburger);
            }
        }

        // A restored state takes priority over the value passed to showHamburger. For example, a
        // restored 2 gives false (arrow), a restored 1 gives true (burger), and a 0 falls back to
        // the intermediate value.
        private boolean calculateState() {
            boolean shouldShowHamburger;
            if (forceBurgerOrBackArrowState != 0) {
                shouldShowHamburger = forceBurgerOrBackArrowState != 2;
                pruneBurgerOrBackArrowState();
            } else {
                shouldShowHamburger = getDrawerIndicatorEnabledIntermediate();
            }
            return shouldShowHamburger;
        }

        // Applies a restored state only once. Afterwards the field is 0, so later runs follow
        // showHamburger again.
        private void pruneBurgerOrBackArrowState() {
            //make sure the overriding of HAMBURGER_STATE value only happens once
            Intent intent = getIntent();
            intent.removeExtra(HAMBURGER_OR_BACK_ARROW_STATE);
            setIntent(intent);
            forceBurgerOrBackArrowState = 0;
        }

        // The arrow both disables the indicator and locks the drawer closed, so the drawer cannot
        // be swiped open while the arrow is shown. The burger unlocks it again.
        private void applyState(boolean shouldShowHamburger) {
            setDrawerIndicatorEnabled(shouldShowHamburger);
            enableDrawer(shouldShowHamburger);
            if (shouldShowHamburger) {
                BurgerAnimationConductor.animateToBurger(navigationDrawer, actionBarDrawerToggle);
            } else {
                BurgerAnimationConductor.animateToArrow(getSupportActionBar(), navigationDrawer, actionBarDrawerToggle);
            }
        }
    };

    /**
     * Runs after a tab's main fragment is loaded, posted from onMainFragmentLoaded or onNewIntent.
     * It installs that fragment's drawer toggle and the drawer fragment of its module.
     */
    private final LoadedFragmentInitializer loadedFragmentInitializer = new LoadedFragmentInitializer(this) {

        @Override
        public void run() {
            // The old toggle is detached first. Otherwise it would keep receiving drawer slide
            // events alongside the new one.
            if (actionBarDrawerToggle != null) {
                navigationDrawer.removeDrawerListener(actionBarDrawerToggle);
            }
            // Each module fragment supplies its own toggle, built on the shared drawer and
            // toolbar.
            actionBarDrawerToggle = getLoadedFragment().getActionBarDrawerToggle(
                    HostActivity.this, navigationDrawer, toolbar,
                    R.string.drawer_open,
                    R.string.drawer_close);
            // Toolbar navigation clicks go to onClick, which dispatches a back press, so the arrow
            // behaves like the system back.
            actionBarDrawerToggle.setToolbarNavigationClickListener(HostActivity.this);
            initialize(actionBarDrawerToggle, navigationDrawer);
            initNavigationDrawer(getLoadedFragmentPosition());

            // The navigation's onItemSelected is called only when the drawer moves to a different
            // tab, not when the same tab is loaded again.
            if (getLoadedFragmentPosition() != currentDrawerFragmentPosition) {
                getLoadedFragment().getNavigation().onItemSelected();
            }
            currentDrawerFragmentPosition = getLoadedFragmentPosition();

            // Reopens a drawer that was open at save time. The flag itself is cleared by
            // drawerIndicatorChanger.
            if (navigationDrawerState) {
                HostActivity.this.openDrawer(false);
            }
        }
    };

    /**
     * Builds an explicit intent for this activity that carries the account id and the upsell flag.
     * On resume, handleIntent turns it into a purchase launch for that account.
     */
    public static Intent getUpsellingLaunchIntent(Context context, long accountId) {
        Intent intent = new Intent(context, HostActivity.class);
        intent.putExtra(ACCOUNT_KEY, accountId);
        intent.putExtra(MAIL_QUOTA_UPSELL_KEY, true);
        return intent;
    }

    @SuppressWarnings("squid:S3776") // complexity
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must happen before any injected field is read, and timeTracker is used on the
        // very next step.
        ComponentProvider.getApplicationComponent().getMailApplication().initAfterOnCreate();
        ComponentProvider.getApplicationComponent().inject(this);

        timeTracker.trackStart("HostActivity.onCreate");

        // The splash screen library must be installed before super.onCreate.
        SplashScreen.installSplashScreen(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.host_activity);

        // Forwards every local PCL work result to the shared view model for the fragments.
        pclHandler.getRefreshLocalPClLiveData().observe(this, this::onLocalPClWorkFinished);

        navigationDrawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);

        frameLayoutTabOne = findViewById(R.id.tab_one);
        frameLayoutTabTwo = findViewById(R.id.tab_two);
        frameLayoutTabThree = findViewById(R.id.tab_three);
        frameLayoutTabFour = findViewById(R.id.tab_four);

        animatedBottomNavigationView = findViewById(R.id.bottom_navigation_linear_layout);

        setSupportActionBar(toolbar);

        // Extras are read from the sanitized intent rather than the raw one.
        Intent initialIntent = ParcelableExtensionsKt.sanitizeIntent(getIntent());

        // Restored activity: the account, folder, tab positions, coming-from value and drawer
        // state are all taken from the saved bundle instead of the intent.
        if (savedInstanceState != null) { // activity restored
            forceBurgerOrBackArrowState = savedInstanceState.getInt(HAMBURGER_OR_BACK_ARROW_STATE, 0);
            // -333 is the value that initAccountId treats as no account set.
            setAccountId(savedInstanceState.getLong(ACCOUNT_KEY, -333L));
            setFolder(ParcelableExtensionsKt.getParcelableOrDefault(savedInstanceState, FOLDER_KEY, Folder.Invalid));
            currentlySelectedPosition = savedInstanceState.getInt(CURRENTLY_SELECTED_POSITION, INVALID_ID);
            previouslySelectedPosition = savedInstanceState.getInt(PREVIOUSLY_SELECTED_TAB, INVALID_ID);
            positionByFragmentTag = (HashMap<Integer, String>) savedInstanceState.getSerializable(POSITION_BY_FRAGMENT_TAG);
            // Carries the saved handled flag over to the intent, so modules do not handle it twice
            // after recreation.
            initialIntent.putExtra(INTENT_HANDLED, savedInstanceState.getBoolean(INTENT_HANDLED));
            loadedFragmentInitializer.setComingFrom(savedInstanceState);
            navigationDrawerState = savedInstanceState.getBoolean(NAVIGATION_DRAWER_STATE, false);
        } else {
            // Fresh start: the account and folder come from the launch intent extras. A missing
            // folder extra leaves the folder unchanged, and initFolderId fills it in later.
            setAccountId(initialIntent.getLongExtra("MailListFragment.AccountId", -333L));
            if (initialIntent.hasExtra("MailListFragment.Folder")) {
                setFolder(ParcelableExtensionsKt.getParcelableOrDefault(
                        initialIntent, "MailListFragment.Folder", Folder.Invalid));
            }
            loadedFragmentInitializer.setComingFrom(getIntent().getExtras());

        }
        // The plain provider is used for the shared model and the injected factory for the
        // activity model. Both outlive configuration changes, so observers registered below
        // reconnect to the same data.
        fragmentsSharedViewModel = new ViewModelProvider(this)
                .get(FragmentsSharedViewModel.class);

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(HostActivityViewModel.class);

        // EventObserver wraps the event, so the onboarding wizard is started only once per event.
        viewModel.getShouldShowSmartInboxWizard().observe(this, new EventObserver<String>(
                this::startOnBoardingWizardActivity
        ));
        viewModel.getShowBadgeLiveData().observe(this, this::showBottomNavigationBadge);
        viewModel.getClearBadgeLiveData().observe(this, this::removeBottomNavigationBadge);
        viewModel.getMailSentEventSingleLiveData().observe(this, this::handleMailSentEvent);
        viewModel.getUnverifiedLoginObligationLiveData().observe(this,this::handleUnverifiedLoginRequest);

        // initAccountId has already started the login screen and finished the activity when no
        // account could be found. Returning here keeps the tabs from being built without an
        // account.
        if (!initAccountId()) {
            return;
        }
        // Needs both the account id and viewModel, so it must come after initAccountId and the
        // view model setup.
        initFolderId();

        // Order matters: initModules adds menu items whose ids equal the positions, initTabs then
        // registers the listeners, and switchToTab further down relies on both.
        initModules();
        initTabs();
        checkForInterceptions();
        doAdditionalServiceCalls();
        // Runs on the command executor. For each folder in the push problem set it sends one pixel
        // with a label such as "folderId=12&numberOfPushes=3". Any exception is only logged, so
        // onCreate is never affected.
        rxCommandExecutor.execute(() -> {
            try {

                Map<String, Integer> folderIdSet = pushProblemTracker.getFolderIdSet();

                for (Map.Entry<String, Integer> pushProblemFolder : folderIdSet.entrySet()) {
                    getTrackerHelper().callTracker(
                            getAccountId(),
                            MailTrackerSections.NO_REFRESH_FOR_PUSH_HAPPENED_UNTIL_APP_START,
                            "folderId=" + pushProblemFolder.getKey() + "&numberOfPushes=" + pushProblemFolder.getValue());
                }
            } catch (Exception e) {
                Timber.e(e, "Error while submitting push problem pixel");
            }
        });

        // Selects the menu item whose id equals the position, which goes through the listener into
        // onItemSelected. A fresh start with -1 becomes tab 0, and a restored 2 stays 2.
        switchToTab(Math.max(currentlySelectedPosition, 0));
        // Cleared again in onDestroy, so the executor does not keep a reference to a destroyed
        // activity.
        mailPclActionExecutor.setPCLActionExecutorCallback(this);
        animatedBottomNavigationView.addBottomNavigationStateListener(this);

        jumpToOnBoardingWizardIfNecessary();
        subscribeToMailSentEventDispatcher();

        // Adds the logic fragment that tryToOpenLeadgenPermissionPlayout and onAccountSelected
        // later look up through the helper.
        permissionPlayOutHelper.addPPPLogicFragment(
                getSupportFragmentManager(),
                PPPContainer.Host.INSTANCE
        );

        // The launcher is registered in onCreate because activity result launchers must be
        // registered before the activity is started. The result is mapped to a dialog, a log line
        // or a warning.
        inAppPurchaseActivityLauncher = registerForActivityResult(new InAppPurchaseActivityResultContract(), result -> {
            Timber.d("Got result from InAppPurchaseActivityResultContract: %s", result);
            switch (result) {
                // After a successful purchase a dialog is shown, and the Pacs, Traco and PCL
                // workers are enqueued for the current account, two of them delayed.
                case PURCHASE_SUCCESS:
                    InAppPurchaseSuccessDialog.newInstance().show(getSupportFragmentManager(), "InAppPurchaseSuccessDialog");
                    new PacsRequestWorker.Enqueuer(getApplicationContext()).enqueue(getAccountId(), true);
                    new TracoUpdateWorker.Enqueuer(getApplicationContext()).enqueueDelayed(getAccountId());
                    new RequestPCLWorker.Enqueuer(getApplicationContext()).enqueueDelayed();
                    break;
                case ERROR_EXCEPTION_THROWN:
                    Timber.e("Exception thrown");
                    break;
                case ERROR_NO_PRODUCTS:
                    Timber.w("No products found");
                    break;
                default:
                    Timber.w("Unknown result");
                    break;
            }
        });

        new DownloadIAPConfigWorker.Enqueuer(getApplication()).enqueue();
        //let the host activity be controller for back press / onBackPressed() calls
        handleBackPress();
    }

    /**
     * Registers a single always-enabled callback, so every back press, including toolbar arrow
     * clicks sent through onClick, is decided here.
     */
    private void handleBackPress() {
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The keyboard is hidden on every back press, whichever branch then handles it.
                SoftwareKeyboardManager.hideSoftwareKeyboard(HostActivity.this);
                PermissionPlayOutDialogFragment pppDialog = (PermissionPlayOutDialogFragment) getSupportFragmentManager()
                        .findFragmentByTag("PermissionPlayOutDialogFragment");
                PermissionPlayOutProgressFragment pppLoading = (PermissionPlayOutProgressFragment) getSupportFragmentManager()
                        .findFragmentByTag("PermissionPlayOutProgressFragment");
                // Priority order: the PPP dialog, then the PPP loading screen, then an open
                // drawer, and only then the current module.
                if (pppDialog != null) {
                    // Only when the dialog accepts the back press is the fragment back stack
                    // popped. If nothing could be popped, the activity finishes and the hamburger
                    // and coming-from value are reset.
                    if (pppDialog.onBackPressed()) {
                        boolean backStackPopped = getSupportFragmentManager().popBackStackImmediate();
                        if (!backStackPopped) {
                            finishAfterTransition();
                            showHamburger(true);
                            setComingFrom(null);
                        }
                    }
                } else if (pppLoading != null) {
                    // Back is swallowed while the PPP loading screen is shown.
                    Timber.i("Blocking back due to ppp-force mode layer loading.Let's rely on ppp timeout logic to close the spinner if necessary");
                } else if (isDrawerOpened()) {
                    closeDrawer();
                } else {
                    showHamburger(true);

                    // Every coming-from value except COMING_FROM_ONE_INBOX is cleared on back.
                    if (!COMING_FROM_ONE_INBOX.equals(loadedFragmentInitializer.getComingFrom())) {
                        setComingFrom(null);
                    }

                    handleModuleBackPressed();
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * The activity finishes only when the current fragment is a module fragment that declines the
     * back press and no back stack entry could be popped. If the current fragment is not a module
     * fragment, the back press has no effect here.
     */
    private void handleModuleBackPressed() {
        Fragment currentFragment = getCurrentMainFragment();
        if ((currentFragment instanceof ModuleFragmentApi && !((ModuleFragmentApi) currentFragment).onBackPressed())
                && !getSupportFragmentManager().popBackStackImmediate()) {
            finishAfterTransition();
        }
    }

    private void handleMailSentEvent(MailSentEvent mailSentEvent) {
        fragmentsSharedViewModel.onMailSentEvent(mailSentEvent);
    }

    private void handleUnverifiedLoginRequest(UnverifiedLoginObligation unverifiedLoginObligation) {
        startActivity(SecurityVerificationActivity.getIntentForUnverifiedLoginRequest(this, unverifiedLoginObligation));
    }

    private void onLocalPClWorkFinished(boolean isFinished) {
        fragmentsSharedViewModel.onLocalPClWorkFinished(isFinished);
    }

    /**
     * Position in the ordered enabled modules equals the bottom navigation index, so each module
     * of the given type gets a badge at its own index.
     */
    private void showBottomNavigationBadge(ModuleType moduleFrom) {
        final List<ModulesAdapter> orderedEnabledModules = getModuleManager().getOrderedEnabledModules();
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            if (orderedEnabledModules.get(i).getModuleType() == moduleFrom) {
                animatedBottomNavigationView.addBadgeAt(i);
            }
        }
    }

    /**
     * Uses the same index mapping as showBottomNavigationBadge to remove the badge.
     */
    private void removeBottomNavigationBadge(ModuleType moduleFrom) {
        final List<ModulesAdapter> orderedEnabledModules = getModuleManager().getOrderedEnabledModules();
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            if (orderedEnabledModules.get(i).getModuleType() == moduleFrom) {
                animatedBottomNavigationView.removeBadgeAt(i);
            }
        }
    }

    private Account getAccount() {
        return getInjectedPreferences().getAccount(getAccountId());
    }

    /**
     * The wizard is requested only for an existing account, while the mail tab (position 0) is
     * selected, for an ACTION_MAIN launch, and when the feature allows it. Called from onCreate
     * and from onNewIntent.
     */
    private void jumpToOnBoardingWizardIfNecessary() {
        final Account account = getInjectedPreferences().getAccount(getAccountId());
        if (account != null
                && isMailModuleSelected()
                && isLaunchIntent()
                && isSmartInboxWizardPossible(account)) {
            viewModel.triggerSmartInboxWizard(account.getUuid());
        }
    }

    /**
     * Subscribes only for an account that exists and has a positive id.
     */
    private void subscribeToMailSentEventDispatcher() {
        final Account account = getInjectedPreferences().getAccount(getAccountId());
        if (account != null && account.getId() > 0) {
            viewModel.subscribeToMailSentEventDispatcher(account.getId());
        }
    }

    /**
     * Marks the onboarding start with a campaign extra before starting the activity.
     */
    private void startOnBoardingWizardActivity(String accountUuid) {
        Intent startOnboardWizard = OnboardingActivity.getIntent(this, accountUuid);
        startOnboardWizard.putExtra("info.layer.pcl.campaign", "onboarding_appstart");
        startActivity(startOnboardWizard);
    }

    /**
     * Needs the feature to be on for the account and track-and-trace to be inactive.
     */
    private boolean isSmartInboxWizardPossible(Account account) {
        return (featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_INBOX_WIZARD_SHOW_ON_APPSTART)
                && !account.isTrackAndTraceActive());
    }

    /**
     * An intent with a null action counts as no launch intent.
     */
    private boolean isLaunchIntent() {
        return this.getIntent().getAction() != null && this.getIntent().getAction().equals(Intent.ACTION_MAIN);
    }

    /**
     * Pending posts are removed first, so neither runnable touches the drawer after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(drawerIndicatorChanger);
        handler.removeCallbacks(loadedFragmentInitializer);
        animatedBottomNavigationView.removeBottomNavigationStateListener(this);
        super.onDestroy();
        mailPclActionExecutor.setPCLActionExecutorCallback(null);
    }

    private ModulesManager getModuleManager() {
        return ((MailApplication) getApplication()).getModulesManager();
    }

    /**
     * Reports the time since onCreate began both as an app monitoring event and as a tracker pixel
     * before deciding whether to check.
     */
    private void checkForInterceptions() {
        final long elapsedSinceCreate = timeTracker.trackIntermediate("HostActivity.onCreate");

        mailAppMonProxy.sendEvent(new SingleDurationEvent(
                "ppp_duration_from_activity_create_to_check_interceptions",
                elapsedSinceCreate));

        getTrackerHelper().callTracker(
                getAccountId(),
                MailTrackerSections.HOSTACTIVITY_CHECK_FOR_INTERCEPTIONS,
                "durationsincecreate=" + elapsedSinceCreate);

        // Checks only when interceptions are enabled in the config and no interception handling is
        // already running.
        if (ConfigHandler.isInterceptionEnabled() && !interceptionHandlingInProgress()) {
            Timber.d("Checking for potential interceptions");
            InterceptionController.checkForInterceptions(() -> Timber.d("onInterceptionUrlChecked done"));
        }
    }

    private void doAdditionalServiceCalls() {
        rxCommandExecutor.execute(new DoAdditionalServiceCommand(null), () -> {
            Timber.d("finished additionalServiceCalls");
        });
    }

    /**
     * Replaces an invalid folder with the view model's default folder for the current account.
     */
    private void initFolderId() {
        if (getFolder().isInvalidFolder()) {
            setFolder(viewModel.getDefaultFolder(getAccountId()));
        }
    }

    /**
     * Falls back step by step: the id from the intent or saved state, then the last used account,
     * then the default account. If all three fail, the login screen is started, the activity
     * finishes and false is returned.
     */
    private boolean initAccountId() {
        if (getAccountId() == -333L) {
            setAccountId(getPreferences().getLastUsedAccountId(-333L));
            if (getAccountId() == -333L) {
                Account account = getInjectedPreferences().getDefaultAccount();
                if (account != null) {
                    setAccountId(account.getId());
                }
            }

            if (getAccountId() == -333L) {
                Timber.e("Wow some bad stuff is going on, there is no account");

                startActivity(LoginIntentHandler.getIntent(HostActivity.this, Source.INSTALL));
                finish();
                return false;
            }

            // Tells the current module fragment about the account chosen by fallback. This only
            // has an effect if a fragment is already cached for the current tab.
            if (getCurrentMainFragment() instanceof ModuleFragmentApi) {
                Account account = ComponentProvider.getApplicationComponent().getPreferences().getAccount(getAccountId());
                ((ModuleFragmentApi) getCurrentMainFragment()).getAccountEventListener().onAccountSelected(account);
            }
        }
        return true;
    }

    /**
     * A reselection also runs onItemSelected before onItemReselected, so tab state and pixels are
     * handled the same way as for a first selection.
     */
    void initTabs() {
        animatedBottomNavigationView.setOnNavigationItemSelectedListener(
                item -> {
                    onItemSelected(item.getItemId(), false);
                    return true;
                }
        );
        animatedBottomNavigationView.setOnNavigationItemReselectedListener(
                item -> {
                    onItemSelected(item.getItemId(), false);
                    onItemReselected(item.getItemId());
                }
        );

        tabLayouts.clear();
        tabLayouts.add(frameLayoutTabOne);
        tabLayouts.add(frameLayoutTabTwo);
        tabLayouts.add(frameLayoutTabThree);
        tabLayouts.add(frameLayoutTabFour);

        // After recreation the fragment manager has already restored the tab fragments. Caching
        // them here lets getFragmentForPosition find them before any tab is shown.
        findFragmentAndCache(R.id.tab_one, 0);
        findFragmentAndCache(R.id.tab_two, 1);
        findFragmentAndCache(R.id.tab_three, 2);
        findFragmentAndCache(R.id.tab_four, 3);
    }

    private void findFragmentAndCache(int layoutIdForTab, int position) {
        // Uses the activity-scoped ModuleFragmentCache view model, so every lookup in this class
        // reaches the same cache.
        ModuleFragmentApi fragment = (ModuleFragmentApi) getSupportFragmentManager().findFragmentById(layoutIdForTab);
        if (fragment != null) {
            ModuleFragmentCache moduleFragmentCache = new ViewModelProvider(this)
                    .get(ModuleFragmentCache.class);
            moduleFragmentCache.addFragmentApi(position, fragment);
        }
    }

    /**
     * Called with the tab position, because menu ids equal positions. For example, with previous 2
     * and new 0 the flag is set, while previous -1 or 0 leaves it unchanged.
     */
    private void updateComingFromAnotherTabState(int position) {
        if (position == 0 && previouslySelectedPosition != INVALID_ID
                && previouslySelectedPosition != 0) {
            comingFromAnotherTab = true;
        }
    }

    /**
     * isTabMaintains is true when an intent asks not to open the tab. In that case the fragment is
     * only created and cached, the visible container stays as it is, and the method returns before
     * titles, callbacks and pixels.
     */
    private void onItemSelected(int id, boolean isTabMaintains) {
        updateComingFromAnotherTabState(id);
        displayFragmentForPosition(id, isTabMaintains);

        if (isTabMaintains) return;

        final List<ModulesAdapter> orderedEnabledModules = getModuleManager().getOrderedEnabledModules();
        final ModulesAdapter moduleObject = orderedEnabledModules.get(id);
        final ModuleType moduleType = moduleObject.getModuleType();
        boolean bottomElementVisible = false;

        if (id < orderedEnabledModules.size()) {
            setTitle(moduleObject.getTabName());
            // Dismissing the attention message reports whether it was visible, and that result
            // picks the pixel labels below.
            bottomElementVisible = viewModel.dismissAttentionMessageForModule(moduleType);
        }

        // Computed before previouslySelectedPosition is updated below. Afterwards the comparison
        // would always be false.
        final boolean sendClickTabPixel = shouldSendClickTabPixel(id);

        // On a real tab change, the old tab's navigation gets onItemUnselected and the toolbar
        // title is cleared for the new module.
        if (previouslySelectedPosition != id) {
            ModuleFragmentApi fragmentAdapterApi = getFragmentForPosition(previouslySelectedPosition);
            if (fragmentAdapterApi != null) {
                fragmentAdapterApi.getNavigation().onItemUnselected();
            }
            previouslySelectedPosition = id;
            resetToolbarTitle();
        }

        final ModuleFragmentApi fragmentAdapterApi = getFragmentForPosition(id);

        if (fragmentAdapterApi != null) {
            onMainFragmentLoaded(fragmentAdapterApi, id);
            // The selection pixel is sent only when the loaded tab changes, not on reselection.
            if (currentlySelectedPosition != id) {
                currentlySelectedPosition = id;

                final TrackerSection selectedPixelForTab = MailTrackerHelper.getSelectedPixelForTab(moduleType);
                final String trackingLabel = MailTrackerHelper.clickSelectionPixelLabel(bottomElementVisible);
                getTrackerHelper().callTracker(getAccountId(), selectedPixelForTab, trackingLabel);
            }
        }

        if (sendClickTabPixel) {
            TrackerSection tabClickPixel = MailTrackerHelper.getClickPixelForTab(moduleType);
            String trackingLabel = MailTrackerHelper.clickSelectionPixelLabel(bottomElementVisible);
            getTrackerHelper().callTracker(getAccountId(), tabClickPixel, trackingLabel);
        }
    }

    /**
     * Reselection is forwarded only to a fragment that is at least STARTED.
     */
    private void onItemReselected(int position) {
        final ModuleFragmentApi fragmentAdapterApi = getFragmentForPosition(position);
        if (fragmentAdapterApi == null) {
            return;
        }
        if (fragmentAdapterApi
                .getFragment()
                .getLifecycle()
                .getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED)) {
            fragmentAdapterApi.getNavigation().onItemReselected();
        }
    }

    private boolean shouldSendClickTabPixel(int newSelectedTabPosition) {
        // we need to send the click pixel only when previously selected tab exists
        // and it's different from the current selected tab
        return previouslySelectedPosition != INVALID_ID
                && newSelectedTabPosition != previouslySelectedPosition;
    }

    /**
     * Clears both title and subtitle. The new module is expected to set its own through
     * updateToolbarTitle.
     */
    private void resetToolbarTitle() {
        if (getSupportActionBar() != null) {
            final ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle("");
            actionBar.setSubtitle("");
        }
    }

    /**
     * Only tab 0 receives the account and folder as arguments. The arguments matter only when
     * showFragment has to create the fragment.
     */
    private void displayFragmentForPosition(int position, boolean isTabMaintains) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        if (position == 0) {
            final Bundle args = new Bundle();
            args.putLong("MailListFragment.AccountId", getAccountId());
            args.putParcelable("MailListFragment.Folder", getFolder());
            showFragment(position, R.id.tab_one, fragmentManager, args, isTabMaintains);
        } else if (position == 1) {
            final Bundle args = new Bundle();
            showFragment(position, R.id.tab_two, fragmentManager, args, isTabMaintains);
        } else if (position == 2) {
            final Bundle args = new Bundle();
            showFragment(position, R.id.tab_three, fragmentManager, args, isTabMaintains);
        } else if (position == 3) {
            final Bundle args = new Bundle();
            showFragment(position, R.id.tab_four, fragmentManager, args, isTabMaintains);
        }
    }

    /**
     * Creates the module's main fragment on first display and commits it synchronously, so the
     * next findFragmentById already finds it. Either way the fragment is cached under its
     * position.
     */
    private void showFragment(int position, int id, FragmentManager fragmentManager, Bundle args, boolean isTabMaintains) {
        final Fragment fragment = fragmentManager.findFragmentById(id);
        ModuleFragmentCache moduleFragmentCache = new ViewModelProvider(this)
                .get(ModuleFragmentCache.class);
        List<ModulesAdapter> orderedEnabledModules = getModuleManager().getOrderedEnabledModules();
        // With no enabled modules nothing is created, and the null fragment found is cached as is.
        if (fragment == null && !orderedEnabledModules.isEmpty()) {
            final ModuleFragmentApi mainFragment = orderedEnabledModules.get(position).getMainFragment(args);
            fragmentManager.beginTransaction().add(id, mainFragment.getFragment()).commitNowAllowingStateLoss();
            moduleFragmentCache.addFragmentApi(position, mainFragment);
        } else {
            moduleFragmentCache.addFragmentApi(position, (ModuleFragmentApi) fragment);
        }

        // When not maintaining the current tab, all four containers are hidden and only the one at
        // the position is shown.
        if (!isTabMaintains && !tabLayouts.isEmpty()) {
            for (final FrameLayout frameLayout : tabLayouts) {
                frameLayout.setVisibility(View.GONE);
            }
            tabLayouts.get(position).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Together with the restore branch of onCreate this is the whole persisted state. Keys written
     * here must match the ones read there.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong(ACCOUNT_KEY, getAccountId());
        outState.putParcelable(FOLDER_KEY, getFolder());
        outState.putInt(PREVIOUSLY_SELECTED_TAB, previouslySelectedPosition);
        outState.putInt(CURRENTLY_SELECTED_POSITION, currentlySelectedPosition);
        outState.putSerializable(POSITION_BY_FRAGMENT_TAG, positionByFragmentTag);
        outState.putString(COMING_FROM_KEY, loadedFragmentInitializer.getComingFrom());
        outState.putBoolean(NAVIGATION_DRAWER_STATE, isDrawerOpened());

        // The toggle state is always saved as 1 or 2, never 0, so a restored activity always
        // re-applies it once.
        if (drawerIndicatorChanger.getDrawerIndicatorEnabled()) {
            outState.putInt(HAMBURGER_OR_BACK_ARROW_STATE, 1);
        } else {
            outState.putInt(HAMBURGER_OR_BACK_ARROW_STATE, 2);
        }
        if (getIntent() != null) {
            outState.putBoolean(INTENT_HANDLED, getIntent().getBooleanExtra(INTENT_HANDLED, false));
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Sent by the toolbar navigation icon. It goes through the back-press callback like a system
     * back.
     */
    @Override
    public void onClick(View v) {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Checks attention messages for the selected module every time the activity becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ModulesAdapter moduleAt = getModuleManager().getModuleAt(currentlySelectedPosition);
        viewModel.checkForAttentionMessageInModules(getModuleManager().getOrderedEnabledModules(),
                getAccount(),
                moduleAt.getModuleType());
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean isDrawerOpened() {
        // Null check, since this can be called before the drawer view is looked up.
        return navigationDrawer != null && navigationDrawer.isDrawerOpen(GravityCompat.START);
    }

    @Override
    public void closeDrawer() {
        navigationDrawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Does nothing when no PPP logic fragment has been added.
     */
    public void tryToOpenLeadgenPermissionPlayout(Long buttonCloseDelay, String forceLayer, String campaignId, String accountUuid) {
        PermissionPlayOutLogicFragment pppLogicFragment = permissionPlayOutHelper.findLogicFragment(getSupportFragmentManager());
        if (pppLogicFragment != null) {
            pppLogicFragment.onPppTriggerClicked(new Usecase.LeadgenAd(buttonCloseDelay, forceLayer, campaignId, accountUuid));
        }
    }

    @Override
    public void openDrawer() {
        navigationDrawer.openDrawer(GravityCompat.START);
    }

    /**
     * Used with false when a saved open drawer is restored, so it appears without animation.
     */
    public void openDrawer(boolean animate) {
        navigationDrawer.openDrawer(GravityCompat.START, animate);
    }

    /**
     * Initialises the navigation drawer of the module at the given position, reusing a restored
     * drawer fragment if there is one.
     *
     * @param position receives the current position
     */
    private void initNavigationDrawer(final int position) {
        // A drawer fragment kept by the fragment manager across recreation is reused instead of
        // creating a new one.
        Fragment fragment = findRestoredNavigationDrawerFragment(position);

        // A custom account and folder to start with is applied to a restored mail drawer.
        if (fragment instanceof NavigationDrawerFragment) {
            // When customAccountAndFolder is set, the restored mail drawer is moved to its account and folder,
            // with the inbox mapped to the general folder if ONE_INBOX applies.
            CustomAccountAndFolderAtStart customAccountAndFolder = loadedFragmentInitializer.getCustomAccountAndFolderAtStart();
            // The custom account and folder are applied before the account is announced through
            // onAccountSelected, so every module and the PPP logic see the new account.
            if (customAccountAndFolder != null) {
                setFolder(customAccountAndFolder.getFolder());
                setAccountId(customAccountAndFolder.getAccountId());
                // The folder passed on may differ from the one set above: it is the general folder
                // when ONE_INBOX maps the inbox to it.
                final Folder stateDecisionFolder = navigationDrawerManager.mapToGeneralFolderIfOneInbox(getAccountId(), getFolder());

                navigationDrawerManager.arrangeOpeningAppFromOutside(stateDecisionFolder, getAccountId(), true);

                final Account account = getInjectedPreferences().getAccount(getAccountId());
                onAccountSelected(account);
            }
        }

        //if no previous fragment was saved, that is why it is null, then get a new fragment instance
        if (fragment == null) {
            // A new drawer fragment is added under its class name as tag. Because it is committed
            // synchronously, it can be found right away.
            fragment = getNavigationDrawerFragment(position);
            if (fragment != null) {
                final FragmentManager fragmentManager = getSupportFragmentManager();
                fragmentManager.beginTransaction()
                               .replace(R.id.navigation_drawer_container, fragment, fragment.getClass().getCanonicalName())
                               .commitNowAllowingStateLoss();
            } else {
                Timber.wtf("some bad stuff happened. This should not ever happen omg.");
            }
        }

    }

    /**
     * Returns null when no module exists at the position or when no fragment with the module's
     * drawer tag is present.
     */
    private Fragment findRestoredNavigationDrawerFragment(final int position) {
        ModulesAdapter moduleAt = getModuleManager().getModuleAt(position);

        if (moduleAt == null) {
            Timber.e("orderedEnabledModules.get(position) returned NULL");
            return null;
        }

        final String tag = moduleAt.getNavigationDrawerFragmentTag();

        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Only the mail module's drawer receives the account and folder through createMailBundle.
     * Every other module gets an empty bundle.
     */
    private Fragment getNavigationDrawerFragment(int position) {
        ModulesAdapter moduleAt = getModuleManager().getModuleAt(position);

        if (moduleAt == null) {
            Timber.e("orderedEnabledModules.get(position) returned NULL");
            return null;
        }

        if (moduleAt.getModuleType() == ModuleType.MAIL) {
            return moduleAt.getNavigationDrawerFragment(createMailBundle());
        }
        return moduleAt.getNavigationDrawerFragment(new Bundle());
    }

    /**
     * Decides the account and folder the mail drawer opens with and stores them on the activity
     * too. With ForceSetFolder set, the drawer uses them instead of its own choice.
     */
    private Bundle createMailBundle() {
        Fragment fragment = getCurrentMainFragment();

        final Bundle arguments = new Bundle();

        if (!(fragment instanceof MainFragment)) {
            Timber.e("MailBundle: getCurrentMainFragment() missing FolderIdAccountIdProvider instance.");
        }

        // A custom start account and folder wins over the current fragment's own state.
        CustomAccountAndFolderAtStart customAccountAndFolder = loadedFragmentInitializer.getCustomAccountAndFolderAtStart();
        if (customAccountAndFolder != null) {
            setAccountId(customAccountAndFolder.getAccountId());
            setFolder(navigationDrawerManager.mapToGeneralFolderIfOneInbox(getAccountId(), getOneInboxFolderForDrawer(customAccountAndFolder.getFolder())));
            navigationDrawerManager.arrangeOpeningAppFromOutside(getFolder(), getAccountId(), false);
            arguments.putBoolean("NavigationDrawerFragment.ForceSetFolder", true);
        } else {
            // Otherwise the current mail fragment supplies the account and folder through its
            // provider interfaces.
            setAccountId(((AccountIdProvider) fragment).getCurrentAccountId());
            setFolder(((FolderIdProvider) fragment).getCurrentFolder());
            // Returning to mail from another tab maps the folder like an outside launch. The flag
            // is reset so this happens only once per return.
            if (comingFromAnotherTab) {
                setFolder(navigationDrawerManager.mapToGeneralFolderIfOneInbox(getAccountId(), getOneInboxFolderForDrawer(getFolder())));
                navigationDrawerManager.arrangeOpeningAppFromOutside(getFolder(), getAccountId(), false);
                arguments.putBoolean("NavigationDrawerFragment.ForceSetFolder", true);
                comingFromAnotherTab = false;
            }
        }
        arguments.putLong("NavigationDrawerFragment.AccountId", getAccountId());
        arguments.putParcelable("NavigationDrawerFragment.Folder", getFolder());
        return arguments;
    }

    /**
     * With ONE_INBOX on, the inbox is replaced by the general smart folder. For example, with
     * inbox id 5 and folderToSet id 5 the general folder is returned, while any other id passes
     * through unchanged.
     */
    private Folder getOneInboxFolderForDrawer(Folder folderToSet) {
        if (!featureManager.isFeatureActivatedForAccount(getAccountId(), FeatureEnum.ONE_INBOX)) {
            return folderToSet;
        }

        if (viewModel.getFolderForType(FolderType.ImapFolder.Inbox.INSTANCE, getAccountId()).getFolderId() ==
                folderToSet.getFolderId()) {
            return viewModel.getFolderForType(FolderType.SmartFolder.General.INSTANCE, getAccountId());
        }
        return folderToSet;
    }

    /**
     * Initialise the modules and add an item to the bottom navigation for each of them.
     */
    private void initModules() {
        // Menu item ids are the module positions 0, 1, 2 and so on, which is what onItemSelected
        // and switchToTab rely on.
        final List<ModulesAdapter> orderedEnabledModules = getModuleManager().getOrderedEnabledModules();
        final Menu menu = animatedBottomNavigationView.getMenu();
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            final ModulesAdapter moduleAdapter = orderedEnabledModules.get(i);
            menu.add(Menu.NONE, i, Menu.NONE, moduleAdapter.getTabName());
            menu.getItem(i).setIcon(moduleAdapter.getTabIcon());
            moduleAdapter.onHostActivityCreated(this);
        }
        // With fewer than two modules the bottom navigation is hidden. showBottomNavigation and
        // hideBottomNavigation then do nothing.
        if (hasSingleModule()) {
            animatedBottomNavigationView.setVisibility(View.GONE);
        }
    }

    private boolean hasSingleModule() {
        return !isInMultiModuleMode();
    }

    public boolean isInMultiModuleMode() {
        return getModuleManager().getOrderedEnabledModules().size() >= 2;
    }

    /**
     * Syncs the drawer toggle state and sets up the action bar and the drawer shadow.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Syncs only when a toggle has already been installed. Later toggles are set up in
        // loadedFragmentInitializer.
        if (null != actionBarDrawerToggle) {
            actionBarDrawerToggle.syncState();
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setTitle("");
        }

        // The drawer shadow comes from the mail library's resources.
        navigationDrawer.setClickable(true);
        navigationDrawer.setDrawerShadow(com.meltarix.portal.mail.R.drawable.nine_patch_slide_in_shadow, GravityCompat.START);
    }

    /**
     * The drawer is rebuilt only for a first load or a tab change. Repeated selections of the same
     * tab leave the toggle alone.
     */
    private void onMainFragmentLoaded(ModuleFragmentApi fragment, int position) {
        if (actionBarDrawerToggle == null || currentDrawerFragmentPosition != position) {
            loadedFragmentInitializer.setLoadedFragment(fragment);
            loadedFragmentInitializer.setLoadedFragmentPosition(position);

            // Any pending run is dropped first, so quick tab switches install the drawer only for
            // the last selected tab.
            handler.removeCallbacks(loadedFragmentInitializer);
            handler.postDelayed(loadedFragmentInitializer, BURGER_STATE_THROTTLE_TIME);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Intents are handled on every resume. The handled flag and the removal of the upsell
        // extra keep them from acting twice.
        handleIntent(getIntent());
        scheduleLocalPclJob();
        mailAppMonProxy.sendEvent(AppMonEvents.HOST_ACTIVITY_RESUMED);

        timeTracker.trackStart("HostActivity.onResume");
        playStoreAvailabilityHelper.showPlayStoreRequiredNotification();

        // Each resume re-checks the mail quota and unverified logins. Results come back through
        // the view model's live data observed in onCreate.
        viewModel.checkMailQuota();
        viewModel.checkForUnverifiedLogin();

        esimTrackerHelper.trackEsimCapabilities();
        viewModel.renewAlertCenterUnreadCounters();
    }

    /**
     * Enqueues the local PCL work and schedules the storage quota PCL work each time the activity
     * resumes.
     */
    protected void scheduleLocalPclJob() {
        new LocalPCLWorker.Enqueuer(getApplicationContext()).enqueue();
        new StorageQuotaLocalPclWorker.Scheduler(getApplicationContext()).schedule();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the current tab's main fragment.
        super.onActivityResult(requestCode, resultCode, data);
        final Fragment currentMainFragment = getCurrentMainFragment();
        if (currentMainFragment != null) {
            currentMainFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handled here right away as well as in onResume. The handled flag stops modules from
        // handling it twice.
        handleIntent(intent);

        // Only an intent carrying a coming-from value re-runs the drawer setup, and it does so
        // without the throttle delay.
        if (intent.getExtras() != null && intent.getExtras().containsKey(COMING_FROM_KEY)) {
            loadedFragmentInitializer.setComingFrom(intent.getExtras());
            handler.post(loadedFragmentInitializer);
        }
        jumpToOnBoardingWizardIfNecessary();
    }

    /**
     * Lets the modules handle the intent and handles the mail quota upsell case.
     */
    private void handleIntent(Intent intent) {
        // A null intent is ignored.
        if (intent == null) {
            return;
        }

        Timber.d("Received new Intent action: %s", intent.getAction());
        // safely handle and work with any extras in received intent
        Intent sanitizedIntent = ParcelableExtensionsKt.sanitizeIntent(intent);
        handleModuleIntent(sanitizedIntent);
        handleMailQuotaFullUpsellIntentCase(sanitizedIntent);
    }

    /**
     * Offers the intent to each module in order. After one module's fragment handles it, the
     * handled flag makes every later module skip it.
     */
    private void handleModuleIntent(Intent intent) {
        final List<ModulesAdapter> orderedEnabledModules = getModuleManager().getOrderedEnabledModules();

        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            final IntentResolver intentResolver = orderedEnabledModules.get(i).getIntentResolver();
            if (!intent.getBooleanExtra(INTENT_HANDLED, false) && intentResolver.canHandleIntent(intent)) {
                // With the do.not.open.tab extra the module's fragment is prepared without
                // switching the visible tab. Otherwise the tab is selected.
                if (intent.hasExtra("do.not.open.tab")) {
                    onItemSelected(i, true);
                } else {
                    switchToTab(i);
                }

                final ModuleFragmentApi fragmentAdapterApi = getFragmentForPosition(i);

                if (fragmentAdapterApi != null
                        && fragmentAdapterApi.handleIntent(this, intent)
                ) {
                    intent.putExtra(INTENT_HANDLED, true);
                }
            }
        }
    }

    /**
     * Needs both the upsell flag and an account id. The pixel and purchase are for the account
     * from the intent, which may differ from the current one.
     */
    private void handleMailQuotaFullUpsellIntentCase(Intent intent) {
        if (intent.hasExtra(MAIL_QUOTA_UPSELL_KEY) && intent.hasExtra(ACCOUNT_KEY)) {
            final long accountId = intent.getLongExtra(ACCOUNT_KEY, -1L);
            getTrackerHelper().callTracker(accountId,
                    MailTrackerSections.MAIL_QUOTA_FULL_NOTIFICATION_CLICK,
                    "campaign=premium_mailstorage_quotanotification");
            startInAppPurchaseActivity(
                    accountId,
                    EntryPoint.MAIL_QUOTA_NOTIFICATION.getEntryPointId(),
                    "premium_mailstorage_quotanotification",
                    null,
                    "");
            // The consumed extra is removed and the intent is stored back, so the next onResume
            // does not launch the purchase again.
            intent.removeExtra(MAIL_QUOTA_UPSELL_KEY);
            setIntent(intent);
        }
    }

    protected void switchToTab(int position) {
        animatedBottomNavigationView.setSelectedItemId(position);
    }

    /**
     * Position 0 is treated as the mail tab.
     */
    boolean isMailModuleSelected() {
        return currentlySelectedPosition == 0;
    }

    @Override
    public Fragment getCurrentMainFragment() {
        final ModuleFragmentApi fragmentAdapterApi = getFragmentForPosition(currentlySelectedPosition);
        return null != fragmentAdapterApi ? fragmentAdapterApi.getFragment() : null;
    }

    /**
     * Returns whatever the activity-scoped cache holds for the position, including null for a
     * position that was never shown.
     */
    private ModuleFragmentApi getFragmentForPosition(int position) {
        ModuleFragmentCache moduleFragmentCache = new ViewModelProvider(this)
                .get(ModuleFragmentCache.class);
        return moduleFragmentCache.getModuleApi(position);
    }

    @Override
    public void enableDrawer(boolean enable) {
        // Locked closed also blocks swipe gestures, not only the toggle.
        if (enable) {
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            navigationDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void updateToolbarTitle(String newTitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(newTitle);
        }
    }

    @Override
    public void updateToolbarTitle(String newTitle, String subTitle) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(newTitle);
            actionBar.setSubtitle(subTitle);
        }
    }

    /**
     * Switches the toolbar between the hamburger icon and the back arrow.
     *
     * @param shouldShowHamburger true shows the hamburger and enables the drawer,
     *                            false shows the back arrow and locks the drawer
     */
    @Override
    public void showHamburger(boolean shouldShowHamburger) {
        // Without an action bar the request is dropped. Otherwise the wanted state is stored and
        // the throttled change is posted, but only once a toggle exists.
        if (getSupportActionBar() == null) {
            return;
        }
        drawerIndicatorChanger.setDrawerIndicatorEnabledIntermediate(shouldShowHamburger);
        if (null != actionBarDrawerToggle) {
            handler.removeCallbacks(drawerIndicatorChanger);
            handler.postDelayed(drawerIndicatorChanger, BURGER_STATE_THROTTLE_TIME);
        }
    }

    /**
     * Forwards the account to every cached module fragment, then refreshes attention messages. A
     * non-null account also becomes the activity's account and updates the PPP logic and consent
     * storage.
     */
    @Override
    public void onAccountSelected(HostAccount hostAccount) {
        final List<ModulesAdapter> orderedEnabledModules = getModuleManager().getOrderedEnabledModules();
        for (int i = 0; i < orderedEnabledModules.size(); i++) {
            ModuleFragmentApi fragmentForPosition = getFragmentForPosition(i);

            if (fragmentForPosition != null) {
                fragmentForPosition.getAccountEventListener().onAccountSelected(hostAccount);
            }
        }
        viewModel.clearAttentionMessage();
        final ModulesAdapter moduleAt = getModuleManager().getModuleAt(currentlySelectedPosition);
        viewModel.checkForAttentionMessageInModules(orderedEnabledModules, hostAccount, moduleAt.getModuleType());

        if (hostAccount != null) {
            // The account id is looked up through its uuid in the preferences.
            setAccountId(getPreferences().getAccount(hostAccount.getUuid()).getId());

            PermissionPlayOutLogicFragment pppLogicFragment = permissionPlayOutHelper.findLogicFragment(getSupportFragmentManager());

            if (pppLogicFragment != null) {
                pppLogicFragment.accountChanged();
            }
            consentStorage.updateActiveAccountConsentStorage(getAccountId());
        }
    }


    @Override
    public String getScreenName() {
        return "host_activity";
    }

    @Override
    public PCLActionExecutor getPCLActionExecutor() {
        return mailPclActionExecutor;
    }

    /**
     * Show and hide apply only in multi-module mode, where the bar is visible at all.
     */
    @Override
    public void showBottomNavigation() {
        if (isInMultiModuleMode()) {
            animatedBottomNavigationView.show();
        }
    }

    @Override
    public void hideBottomNavigation() {
        if (isInMultiModuleMode()) {
            animatedBottomNavigationView.hide();
        }
    }

    @Override
    public boolean isShowingInterception() {
        // Interception reporting reads the interception layer state from the shared view model.
        return fragmentsSharedViewModel.isUppLayerVisible();
    }

    /**
     * Assigned in onCreate, so startInAppPurchaseActivity must not run before onCreate has
     * registered it.
     */
    private ActivityResultLauncher<IapLaunchRequest> inAppPurchaseActivityLauncher;

    @Override
    public void startInAppPurchaseActivity(
            Long accountId,
            String entryPoint,
            String campaign,
            String variant,
            String activeProductId
    ) {
        // A null account id, outside the track-free entry point, means the current account.
        // Otherwise the given id is looked up. A missing account ends the call without launching.
        Account account = (!entryPoint.equals(EntryPoint.MAIL_TRACK_FREE.getEntryPointId()) &&
                accountId == null)
                ? getAccount()
                : getInjectedPreferences().getAccount(accountId.longValue());
        if (account == null) {
            return;
        }
        // Calling this for an account without the IAP feature throws rather than returning.
        if (!featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING)) {
            throw new IllegalArgumentException("Start IAP called with account that doesnt allow it");
        }

        // A null product id is passed on as an empty string.
        activeProductId = activeProductId == null ? "" : activeProductId;
        IapIntentData iapIntentData = new IapIntentData(
                account,
                entryPoint,
                activeProductId,
                campaign,
                variant
        );
        // The adapter builds the launch request asynchronously. On success the registered launcher
        // starts the purchase screen. On failure one failure type shows a snackbar with the user
        // id error, and any other failure is only logged.
        hostActivityIapDelegate.createIapData(
                iapIntentData,
                request -> {
                    inAppPurchaseActivityLauncher.launch(request);
                    return Unit.INSTANCE;
                },
                e -> {
                    if (e instanceof IapLaunchFailure.ObfuscatedUuidNotAvailable) {
                        showColoredSnackbar(getString(R.string.iap_error_user_id_empty));
                    } else {
                        Timber.d(e);
                    }
                    return Unit.INSTANCE;
                }
        );
    }

    @Override
    public void startActivityIntent(Intent launchIntent) {
        // A missing target activity is logged instead of crashing.
        try {
            startActivity(launchIntent);
        } catch (ActivityNotFoundException exception) {
            Timber.w(exception, "No activity found");
        }
    }

    @Override
    public void startPostAviseActivity(String newsLetterPromotion) {
        startActivity(PostAviseWebviewActivity.getIntent(this, getAccountId(), newsLetterPromotion));
    }

    @Override
    public void startCustomTabs(Uri uri) {
        customTabsLauncher.launch(uri, this);
    }


    /**
     * Forwarded to the navigation of the currently selected tab, if a fragment is cached for it.
     */
    @Override
    public void bottomNavigationHidden() {
        final ModuleFragmentApi fragmentAdapterApi = getFragmentForPosition(currentlySelectedPosition);
        if (fragmentAdapterApi == null) {
            return;
        }
        fragmentAdapterApi.getNavigation().onNavigationBarHidden();
    }

    @Override
    public void bottomNavigationShown() {
        final ModuleFragmentApi fragmentAdapterApi = getFragmentForPosition(currentlySelectedPosition);
        if (fragmentAdapterApi == null) {
            return;
        }
        fragmentAdapterApi.getNavigation().onNavigationBarShown();
    }

    /**
     * The value is kept in loadedFragmentInitializer, which also saves and reads it.
     */
    public void setComingFrom(String comingFrom) {
        loadedFragmentInitializer.setComingFrom(comingFrom);
    }

    /**
     * The snackbar is attached to the content root and shown only if that view exists.
     */
    private void showColoredSnackbar(String message) {
        final View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            ColoredSnackbar
                    .make(rootView, message, Snackbar.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Starts the purchase flow at the track-free entry point for the given account, with no
     * campaign or variant.
     */
    @Override
    public void onRedirectToTrackFreeProduct(long accountId) {
        startInAppPurchaseActivity(
                accountId,
                EntryPoint.MAIL_TRACK_FREE.getEntryPointId(),
                null,
                null,
                ""
        );
    }
}
