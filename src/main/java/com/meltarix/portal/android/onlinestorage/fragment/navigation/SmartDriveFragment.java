/*
 * Runs the online storage tab inside a module-based host app as a container fragment that swaps
 * one child screen at a time (all files, trash, shares, timeline, or an onboarding attention
 * message) into a single frame. onCreate injects dependencies, takes the activity's launch intent
 * as the pending intent and subscribes to storage-permission-revoked events. onResume checks that
 * the selected account has the CLOUD capability: if not, it shows a not-supported view; if so, it
 * adds the first child and consumes the pending intent. The host then drives it through
 * handleIntent, tab selection callbacks, account events and back presses. The child fragment
 * manager, the pending intent field and the navigation drawer selection are the state all of these
 * paths share.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability;
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount;
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi;
import com.meltarix.portal.android.lib.moduleintegrator.module.TopLevelNavigation;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.Onboarding;
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.AllFilesFragment;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener;
import com.meltarix.portal.android.onlinestorage.fragment.OptionsMenuAddingDecider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.SingleEventStoragePermissionRevokedEventBus;
import com.meltarix.portal.android.onlinestorage.mediabackup.StoragePermissionRevokedDialog;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.modules.HostBuildConfig;
import com.meltarix.portal.android.onlinestorage.modules.OnlineStorageIntentResolver;
import com.meltarix.portal.android.onlinestorage.monitoring.categories.usage.UsageMonitoring;
import com.meltarix.portal.android.onlinestorage.preferences.autoupload.AutouploadPreferencesActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineType;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.SharesFragmentLaunchParams;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;
import com.meltarix.portal.android.onlinestorage.utils.HostHelper;

import org.jetbrains.annotations.NotNull;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Acts as the host's module entry point: it is both the fragment the host shows and the tab
 * navigation listener, and child screens call back into it when onboarding finishes.
 */
public class SmartDriveFragment extends Fragment implements ModuleFragmentApi, TopLevelNavigation, OptionsMenuAddingDecider, AttentionMessageOnboardingFragment.Callback {

    public static final String ACCESS_MEDIA_LOCATION_PERMISSION_REQUEST = "access-media-location-permission-request";

    /**
     * Intent extra whose string value, either TARGET_TIMELINE_FRAGMENT or TARGET_SHARES_FRAGMENT,
     * picks the screen that consumeIntent opens.
     */
    public static final String ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET = "ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET";
    public static final String TARGET_TIMELINE_FRAGMENT = "TARGET_TIMELINE_FRAGMENT";
    public static final String TARGET_SHARES_FRAGMENT = "TARGET_SHARES_FRAGMENT";

    /**
     * Intent action that consumeIntent requires. Intents with any other action are ignored there,
     * and markIntentAsConsumed clears the action so the same intent is not replayed.
     */
    public static final String SWITCH_TO_ONLINE_STORAGE_TAB = "SWITCH_TO_ONLINE_STORAGE_TAB";
    /**
     * Only the presence of this extra is checked; its value is never read.
     */
    public static final String INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK = "INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK";

    public static final String TAG = "SmartDriveFragment";

    @Inject
    protected Tracker tracker;
    @Inject
    protected Navigation navigation;
    @Inject
    protected OnlineStorageAccountManager accountManager;
    @Inject
    protected HostApi hostApi;
    @Inject
    protected UsageMonitoring usageMonitoring;

    @Inject
    AndroidPermissions androidPermissions;

    @Inject
    Onboarding onboarding;

    @Inject
    SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus;

    @Inject
    OnlineStorageIntentResolver intentResolver;

    /**
     * Subscription made in onCreate and disposed in onDestroy, so the permission listener lives as
     * long as the fragment instance.
     */
    private Disposable disposable;

    private View cloudNotSupportedContainer;
    private FrameLayout fragmentContainer;
    /**
     * Pending intent. It starts as the activity's launch intent and is replaced by each non-link
     * intent passed to handleIntent. It is re-checked on every resume until its action is cleared.
     */
    private Intent intent;

    /**
     * Null when the attaching context does not implement HostActivityApi; enableFullscreenMode
     * checks for this before enabling or disabling the drawer.
     */
    private HostActivityApi hostActivityApi;

    public static SmartDriveFragment newInstance() {
        // The arguments bundle is empty; it only ensures that requireArguments-style access does
        // not fail on this fragment.
        Bundle args = new Bundle();
        SmartDriveFragment fragment = new SmartDriveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Only a host activity gets drawer control; other activities can still show the fragment,
        // but without that control.
        if (context instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) context;
        } else {
            Timber.v("The fragment doesn't have access to HostActivityApi. It's OK if it's TargetOperationActivity");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because the next lines use the injected event bus, and later
        // lifecycle steps use the other injected fields.
        ComponentProvider.getApplicationComponent().inject(this);

        this.intent = requireActivity().getIntent();
        // Subscribing here rather than in onResume means revocation events are received for the
        // whole fragment lifetime, even while it is paused.
        observeAutoBackupPermissionRevocation();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.cloud_fragment_smart_drive, container, false);

        bindView(v);

        return v;
    }

    /**
     * Caches the two containers that showCloudNotSupportedView toggles, so this must run before
     * that method, which dereferences them.
     */
    private void bindView(View v) {
        fragmentContainer = v.findViewById(R.id.fragment_container);
        cloudNotSupportedContainer = v.findViewById(R.id.fragment_cloud_not_supported);

        // The button opens the host drawer, from which the user can reach the account overview and
        // pick an account that supports cloud storage.
        v.findViewById(R.id.not_supported_switch_account).setOnClickListener(view -> openDrawer());
    }


    /**
     * Adds the initial fragment when the container is still empty, or the onboarding when it has to be shown.
     */
    private void addInitialFragmentIfNeeded() {

        // Onboarding takes precedence even over a child that is already shown;
        // switchToAttentionMessageFragment removes that child first.
        if (onboarding.shouldShowOnboarding()) {
            switchToAttentionMessageFragment();
        } else if (getCurrentActiveFragment() == null) {
            // Navigation's entry point decides the first screen: the timeline when it is
            // TimelineFragment, and all files in every other case.
            if (navigation.getEntryPoint() == TimelineFragment.class) {
                addInitialTimelineFragment();
            } else {
                addInitialResourceListFragment();
            }
        }
    }

    private void addInitialResourceListFragment() {
        // commitNow runs the transaction synchronously, so getCurrentActiveFragment and the drawer
        // selection see the new child straight away. Unlike displayFragment, this path does not
        // record the class in navigation.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new AllFilesFragment(), "AllFilesFragment")
                .commitNow();

        setDrawerSelection("AllFilesFragment");
    }

    private void addInitialTimelineFragment() {
        // Uses the regular timeline type and default padding, the same as switchToPhotosFragment,
        // so both paths build identical timeline screens.
        TimelineFragment timelineFragment = TimelineFragment.newInstanceWithDefaultPadding(
                TimelineType.TIMELINE_REGULAR, requireContext());

        // Adds an AllFilesFragment and replaces it with the timeline fragment in the same transaction.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new AllFilesFragment(), "AllFilesFragment")
                .replace(R.id.fragment_container, timelineFragment, "TimelineFragment")
                .commitNow();

        // The tag maps to drawer index 3, matching the type code that switchFragment uses for the
        // timeline.
        setDrawerSelection("TimelineFragment");
    }

    /**
     * Opens the drawer and allows the user to navigate to the account overview and change the account this way.
     */
    private void openDrawer() {
        ((HostActivityApi) requireActivity()).openDrawer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The capability is checked again on every resume, so an account change made while the
        // fragment was paused is picked up here.
        if (!isCurrentAccountSupportingCloud()) {
            showCloudNotSupportedView(true);
        } else {
            showCloudNotSupportedView(false);
            addInitialFragmentIfNeeded();

            // In an all-in-one host, only intents that the resolver accepts are consumed.
            // Otherwise any pending intent reaches consumeIntent, which ignores actions it does
            // not know.
            if (hostApi.isAllInOne()) {
                //Consume Intent
                if (intent != null && intentResolver.canHandleIntent(intent)) {
                    consumeIntent(intent);
                }
            } else {
                if (intent != null) {
                    consumeIntent(intent);
                }
            }
        }

        // Runs whether or not the account supports cloud storage; it only writes a debug log.
        checkForLegacyStorage();
    }

    private void checkForLegacyStorage() {
        // Environment.isExternalStorageLegacy exists only from API 29 (Q), hence the version
        // check; release builds skip it entirely.
        if (HostBuildConfig.isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Timber.d("Using Legacy Storage: %s", Environment.isExternalStorageLegacy());
        }
    }

    @Override
    public void onDestroy() {
        // disposable is assigned in onCreate, so this relies on onCreate having run for this
        // instance.
        disposable.dispose();
        super.onDestroy();
    }

    private boolean isCurrentAccountSupportingCloud() {
        // An account counts as supported only if one is selected and its capabilities include
        // CLOUD; a null account gives false.
        HostAccount currentSelectedAccount = ComponentProvider.getApplicationComponent().getHostApi().getCurrentSelectedAccount();
        return currentSelectedAccount != null && currentSelectedAccount.getCapabilities().contains(Capability.CLOUD);
    }

    /**
     * The type codes are the drawer indices used by setDrawerSelection: 0 all files, 1 trash, 2
     * shares, 3 timeline. Any other value throws IllegalArgumentException.
     */
    void switchFragment(int type) {
        switch (type) {
            case 0:
                switchToResourceListFragment();
                break;
            case 1:
                switchToTrashListFragment();
                break;
            case 2:
                // Opens shares with default launch params; switchToSharesFragment compares these
                // with the shown fragment's params to decide whether to replace it.
                switchToSharesFragment(new SharesFragmentLaunchParams());
                break;
            case 3:
                switchToPhotosFragment();
                break;
            default:
                throw new IllegalArgumentException("This type (" + type + ") is not supported");
        }
    }

    /**
     * Returns null when there is no fragment with the drawer tag or when it has another type, so
     * callers can skip the drawer update.
     */
    private NavigationDrawerFragment getNavigationDrawerFragment() {
        Fragment drawerFragment = requireActivity().getSupportFragmentManager().findFragmentByTag(NavigationDrawerFragment.TAG);
        return drawerFragment instanceof NavigationDrawerFragment ? (NavigationDrawerFragment) drawerFragment : null;
    }

    /**
     * Assumes any fragment in the frame implements Tagable, because extractNavigationTag casts it.
     */
    private void switchToTrashListFragment() {
        Fragment activeFragment = getCurrentActiveFragment();
        String trashTag = extractNavigationTag(activeFragment);
        boolean trashTagCurrentlyActive = StringUtils.areEqual(trashTag, "TrashFragment");
        // When the trash is already shown and can reset itself, the same instance resets its
        // navigation state instead of being recreated. A missing child gives the tag "" and leads
        // to a fresh TrashFragment.
        if (!trashTagCurrentlyActive || !(activeFragment instanceof NavigationStateResetter)) {
            displayFragment(new TrashFragment(), "TrashFragment");
        } else {
            ((NavigationStateResetter) activeFragment).resetNavigationState();
        }
    }

    private void switchToResourceListFragment() {

        Fragment activeFragment = getCurrentActiveFragment();
        //active fragment could be null if no fragment was initialized yet.
        if (activeFragment == null) {
            // This path commits synchronously, unlike displayFragment, so the frame is filled
            // before the method returns.
            addInitialResourceListFragment();
        } else {
            String resourceListTag = extractNavigationTag(activeFragment);
            boolean resourceTagCurrentlyActive = StringUtils.areEqual(resourceListTag, "AllFilesFragment");
            // Reselecting all files while it is shown resets its navigation state in place; any
            // other child is replaced by a new AllFilesFragment.
            if (!resourceTagCurrentlyActive || !(activeFragment instanceof NavigationStateResetter)) {
                displayFragment(new AllFilesFragment(), "AllFilesFragment");
            } else {
                ((NavigationStateResetter) activeFragment).resetNavigationState();
            }
        }
    }

    /**
     * Response with a SharesFragment
     *
     * @param params launch arguments
     */
    private void switchToSharesFragment(SharesFragmentLaunchParams params) {
        Fragment activeFragment = getCurrentActiveFragment();
        if (!(activeFragment instanceof SharesFragment)) {
            //active fragment is not for shares so the activation starts everything again
            displayFragment(SharesFragment.newInstance(params), "SharesFragment");
        } else {
            //active fragment is a share fragment, so it is only replaced when the launch params differ
            SharesFragmentLaunchParams currentParams = activeFragment.requireArguments().getParcelable("SHARES_FRAGMENT_LAUNCH_PARAMS");
            // The params are read back from the shown fragment's arguments under the same key the
            // intent extra uses. Equal params leave the screen alone, while different or missing
            // ones create a new SharesFragment.
            if (currentParams == null || !currentParams.equals(params)) {
                displayFragment(SharesFragment.newInstance(params), "SharesFragment");
            }
        }
    }

    private void switchToPhotosFragment() {
        Fragment activeFragment = getCurrentActiveFragment();
        // A timeline that is already shown only refreshes its UI, so opening the timeline again
        // does not rebuild the fragment.
        if (activeFragment instanceof TimelineFragment) {

            TimelineFragment timelineFragment = (TimelineFragment) activeFragment;
            timelineFragment.refreshUi();

        } else {
            TimelineFragment timelineFragment = TimelineFragment.newInstanceWithDefaultPadding(TimelineType.TIMELINE_REGULAR, requireContext());
            displayFragment(timelineFragment, "TimelineFragment");
        }
    }

    private void switchToAttentionMessageFragment() {
        Fragment activeFragment = getCurrentActiveFragment();
        // The current child is removed synchronously so the onboarding fragment is alone in the
        // frame when it is added.
        if (getCurrentActiveFragment() != null) {
            getChildFragmentManager().beginTransaction().remove(activeFragment).commitNow();
        }

        AttentionMessageOnboardingFragment attentionMessageOnboardingFragment = new AttentionMessageOnboardingFragment();

        // Fullscreen is requested before the onboarding is added; it takes effect only while the
        // cloud tab is selected.
        enableFullscreenMode(true);
        // commitAllowingStateLoss does not throw when the activity state has already been saved,
        // but then this add can be lost on restore. Navigation and drawer selection are not
        // updated for onboarding.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container, attentionMessageOnboardingFragment, "attention_message_onboarding_tag")
                .commitAllowingStateLoss();
    }

    @Nullable
    Fragment getCurrentActiveFragment() {
        // Returns whichever child currently occupies the frame, or null when it is empty.
        return getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void displayFragment(Fragment fragment, String tag) {
        displayFragment(fragment, tag, false);
    }

    /**
     * Every regular switch leaves fullscreen unless asked not to. It records the fragment class in
     * navigation and updates the drawer right away, while the transaction itself runs later.
     */
    private void displayFragment(Fragment fragment, String tag, boolean fullscreenMode) {
        enableFullscreenMode(fullscreenMode);
        navigation.setCurrentFragment(fragment.getClass());

        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commit();

        setDrawerSelection(tag);
    }

    public void enableFullscreenMode(boolean enable) {
        // Fullscreen needs both the request and a selected cloud tab. For example, enable=true
        // while another tab is selected keeps the drawer enabled and the action bar shown.
        boolean fullscreenNeeded = enable && HostHelper.isCloudTabSelected(hostActivityApi);

        // The drawer is disabled while in fullscreen mode
        if (hostActivityApi != null) {
            hostActivityApi.enableDrawer(!fullscreenNeeded);
        }

        // Only hide the ActionBar in fullscreen mode while the Cloud tab is selected
        ActionBar actionBar = ((AppCompatActivity) requireActivity()).getSupportActionBar();

        if (fullscreenNeeded) {
            if (actionBar != null) {
                actionBar.hide();
            }
        } else {
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }

    private String extractNavigationTag(Fragment fragment) {
        // A null fragment yields "", which never equals a known tag, so callers fall through to
        // creating a new fragment.
        return fragment != null ? ((Tagable) fragment).getNavigationTag() : "";
    }

    @Override
    public boolean onBackPressed() {
        Fragment activeFragment = getCurrentActiveFragment();
        boolean resourceFragmentGoesBack = false;
        // Shares or timeline go back to all files and report true.
        if (needsToGoBackToAllFiles(activeFragment)) {
            switchFragment(0);
            resourceFragmentGoesBack = true;
        } else {
            if (activeFragment instanceof ExplorerFragment) {
                boolean fileStructureGoesBack = ((ExplorerFragment) activeFragment).backPressed();
                // If the explorer moved back internally, the result is true. If it could not and
                // it is AllFilesFragment, the result is false, so the host handles the back press.
                // Other explorers, such as trash, fall back to all files. A non-explorer child or
                // an empty frame returns false.
                if (fileStructureGoesBack || activeFragment instanceof AllFilesFragment) {
                    resourceFragmentGoesBack = fileStructureGoesBack;
                } else {
                    //Current active fragment is not AllFilesFragment, switch to AllFilesFragment.
                    switchFragment(0);
                    resourceFragmentGoesBack = true;
                }
            }
        }
        return resourceFragmentGoesBack;
    }

    private boolean needsToGoBackToAllFiles(Fragment activeFragment) {
        return activeFragment instanceof SharesFragment || activeFragment instanceof TimelineFragment;
    }

    /**
     * Marks the navigation item matching the given tag as active.
     *
     * @param tag the tag to identify the fragment and find the right item in the navigation drawer.
     */
    private void setDrawerSelection(String tag) {
        // Unlike getNavigationDrawerFragment, this casts without a type check, so it assumes the
        // fragment stored under the drawer tag is a NavigationDrawerFragment.
        Fragment f = requireActivity().getSupportFragmentManager().findFragmentByTag(NavigationDrawerFragment.TAG);

        // Nothing happens when the drawer is absent, the tag is empty, or the tag matches none of
        // the four known tags.
        if ((f != null) && !StringUtils.isEmpty(tag)) {
            NavigationDrawerFragment drawerFragment = (NavigationDrawerFragment) f;

            if (StringUtils.areEqual(tag, "AllFilesFragment")) {
                drawerFragment.setSelection(0);
            } else if (StringUtils.areEqual(tag, "TrashFragment")) {
                drawerFragment.setSelection(1);
            } else if (StringUtils.areEqual(tag, "SharesFragment")) {
                drawerFragment.setSelection(2);
            } else if (StringUtils.areEqual(tag, "TimelineFragment")) {
                drawerFragment.setSelection(3);
            }
        }
    }

    @Override
    public AccountUiEvents getAccountEventListener() {
        // On an account change, a cloud-capable account hides the not-supported view, is passed to
        // the account manager, and gets a first screen if the frame is empty. A child already
        // shown is kept rather than rebuilt for the new account.
        return account -> {
            if (account != null && account.getCapabilities().contains(Capability.CLOUD)) {
                showCloudNotSupportedView(false);
                accountManager.onAccountSelected(account);
                addInitialFragmentIfNeeded();
            } else {
                showCloudNotSupportedView(true);
            }
        };
    }

    /**
     * The two containers are mutually exclusive, and the same state is mirrored into the drawer
     * when one exists.
     */
    private void showCloudNotSupportedView(boolean showNotSupported) {
        if (showNotSupported) {
            cloudNotSupportedContainer.setVisibility(View.VISIBLE);
            fragmentContainer.setVisibility(View.GONE);
        } else {
            cloudNotSupportedContainer.setVisibility(View.GONE);
            fragmentContainer.setVisibility(View.VISIBLE);
        }

        NavigationDrawerFragment navigationDrawerFragment = getNavigationDrawerFragment();
        if (navigationDrawerFragment != null) {
            navigationDrawerFragment.showCloudNotSupportedView(showNotSupported);
        }
    }

    @Override
    public boolean handleIntent(Activity hostActivity, Intent intent) {
        // Module-link intents carry a URI whose authority selects the screen to launch; a link
        // without data is ignored.
        if ("info.layer.direct.module.link".equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                String pclId = intent.getStringExtra("info.layer.pcl.id");
                String campaignId = intent.getStringExtra("info.layer.pcl.campaign");
                handlePCLModuleIntent(data, pclId, campaignId);
            }
        } else {
            // Both branches store the intent. A resumed fragment consumes it now; otherwise
            // onResume consumes it later.
            if (isResumed()) {
                //consume the Intent
                this.intent = intent;
                consumeIntent(intent);
            } else {
                //delay the intent while the fragment is not resumed.
                this.intent = intent;
            }
        }

        // Always reports the intent as handled, including ignored links and intents that
        // consumeIntent does not act on.
        return true;
    }

    /**
     * Consume the local intent from notification.
     */
    private void consumeIntent(Intent intent) {
        if (SWITCH_TO_ONLINE_STORAGE_TAB.equals(intent.getAction())) {
            if (intent.hasExtra(ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET)) {
                // The flag extra only adds a tracking call; navigation is the same with or without
                // it.
                if (intent.hasExtra(INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK)) {
                    tracker.callTracker(TrackerSection.INITIAL_AUTO_UPLOAD_FINISHED_NOTIFICATION_CLICK);
                }
                // Clearing the action before switching ensures that a later onResume does not
                // navigate to the same target again.
                markIntentAsConsumed();
                switchToTargetFragment(intent.getStringExtra(ONLINE_STORAGE_TAB_DEEP_NAVIGATION_TARGET));
            }
        }
    }

    /**
     * Reads the shares params from the intent field rather than a parameter. This works because
     * both callers of consumeIntent set or pass that same field first.
     */
    private void switchToTargetFragment(String targetFragment) {
        if (TARGET_TIMELINE_FRAGMENT.equals(targetFragment)) {
            switchToPhotosFragment();
        } else if (TARGET_SHARES_FRAGMENT.equals(targetFragment)) {
            SharesFragmentLaunchParams params = intent.getParcelableExtra("SHARES_FRAGMENT_LAUNCH_PARAMS");
            if (params != null) {
                // The account is selected before the shares screen opens, so the screen shows the
                // account named in the params. Without params nothing happens, and unknown targets
                // are ignored.
                if (params.getAccountId() != null) {
                    accountManager.selectAccount(new AccountId(params.getAccountId()));
                }
                if (params.getFromNotification()) {
                    tracker.callTracker(TrackerSection.ACTION_NOTIFICATION_SHARE_UPDATE_OPEN);
                }
                switchToSharesFragment(params);
            }
        }
    }

    /**
     * Mark the local intent as consumed after we handle it.
     */
    public void markIntentAsConsumed() {
        // Only the action is cleared; the extras remain, but consumeIntent no longer matches the
        // intent.
        if (intent != null) {
            intent.setAction(null);
        }
    }

    private void handlePCLModuleIntent(Uri data, String pclId, String campaignId) {
        // The URI authority is compared with the fully qualified class name of the auto-upload
        // settings activity. Any other authority launches nothing.
        if (AutouploadPreferencesActivity.class.getName().equals(data.getAuthority())) {
            Intent intent = AutouploadPreferencesActivity.getIntent(getContext(), null);
            // The link's tracking extras are forwarded unchanged to the launched settings screen.
            intent.putExtra("info.layer.pcl.id", pclId);
            intent.putExtra("info.layer.pcl.campaign", campaignId);
            startActivity(intent);
        }
    }

    private void observeAutoBackupPermissionRevocation() {
        // Events are received on an IO thread and handled on the main thread, because handling
        // them may show a dialog.
        disposable = singleEventStoragePermissionRevokedEventBus.getEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(storagePermissionRevoked -> {
                    // Permission is checked again when the event arrives, so a permission granted
                    // in the meantime shows no dialog.
                    if (!androidPermissions.isReadPermissionGranted()) {
                        showMissingPermissionDialog();
                    }
                }, throwable -> Timber.w(throwable, "Failed to show the AlertDialog for revoked Storage Permission"));
    }

    private void showMissingPermissionDialog() {
        // All-in-one hosts never get the dialog, and the tracking event is recorded only when the
        // dialog is actually shown.
        if (!hostApi.isAllInOne()) {
            StoragePermissionRevokedDialog.newInstance().show(getChildFragmentManager(), "StoragePermissionRevokedDialog");
            tracker.callTracker(TrackerSection.AUTO_UPLOAD_PERMISSION_REVOKED_DIALOG_SHOWN);
        }
    }

    @Override
    public ModuleActionBarDrawerToggle getActionBarDrawerToggle(
            AppCompatActivity activity,
            DrawerLayout drawerLayout,
            Toolbar toolbar,
            int openDrawerContentDescRes,
            int closeDrawerContentDescRes) {
        // The host asks the module for its drawer toggle; this one adds tracking when the drawer
        // opens.
        return new ActionBarToggle(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }

    @Override
    public void onNavigationBarHidden() {
        //no action required
    }

    @Override
    public void onNavigationBarShown() {
        //no action required
    }

    @Override
    public void onItemSelected() {
        Timber.v("Drive: onItemSelected");
        // Tab selection is first forwarded to the child if it listens for it.
        Fragment currentActiveFragment = getCurrentActiveFragment();
        if (currentActiveFragment instanceof HostTabSelectionListener) {
            ((HostTabSelectionListener) currentActiveFragment).onItemSelected();
        }

        // hostActivityApi is re-read and the drawer is enabled before the attention check.
        // maybeShowAttentionMessage may then turn fullscreen on, which disables the drawer again.
        if (getActivity() instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) getActivity();
            hostActivityApi.enableDrawer(true);
        }

        usageMonitoring.trackUsage(UsageMonitoring.Location.APPLICATION_VISIBLE);
        maybeShowAttentionMessage();
    }

    @Override
    public void onItemReselected() {
        Timber.v("Drive: onItemReselected");
        Fragment currentActiveFragment = getCurrentActiveFragment();
        if (currentActiveFragment == null) {
            return;
        }
        // Reselection reaches the child only once it is at least STARTED, so a child still being
        // created, or one already stopped, is skipped.
        Lifecycle.State state = currentActiveFragment.getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            if (currentActiveFragment instanceof HostTabSelectionListener) {
                ((HostTabSelectionListener) currentActiveFragment).onItemReselected();
            }
        }
    }

    @Override
    public void onItemUnselected() {
        Timber.v("Drive: onItemUnselected");
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // Skipped when the fragment is detached or the activity is finishing. Otherwise the
        // options menu is rebuilt and fullscreen is left, restoring the action bar and drawer for
        // other tabs.
        if (activity != null && !activity.isFinishing()) {
            activity.invalidateOptionsMenu();
            enableFullscreenMode(false);
        }
    }

    private void maybeShowAttentionMessage() {
        if (onboarding.shouldShowOnboarding()) {
            Fragment currentActiveFragment = getCurrentActiveFragment();
            // If the onboarding is already shown, it only re-enters fullscreen, because leaving
            // the tab earlier restored the action bar.
            if (!(currentActiveFragment instanceof AttentionMessageOnboardingFragment)) {
                switchToAttentionMessageFragment();
            } else {
                enableFullscreenMode(true);
            }
        }
    }

    @Override
    public boolean isAllowedToAddOptionsMenu() {
        // Options menus are added only while the cloud tab is selected.
        return HostHelper.isCloudTabSelected(getActivity());
    }

    @Override
    public void onAttentionMessageCallToActionClicked() {
        Fragment currentActiveFragment = getCurrentActiveFragment();
        if (currentActiveFragment instanceof AttentionMessageOnboardingFragment) {
            // The onboarding is removed synchronously so the frame is empty when
            // addInitialFragmentIfNeeded checks it. If onboarding is still due, that call shows it
            // again.
            getChildFragmentManager().beginTransaction().remove(currentActiveFragment).commitNow();
        }
        enableFullscreenMode(false);
        addInitialFragmentIfNeeded();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public TopLevelNavigation getNavigation() {
        return this;
    }

    /**
     * Adds only a tracking call on drawer open. Being static, it has no injected fields and gets
     * the tracker through the application component.
     */
    private static class ActionBarToggle extends ModuleActionBarDrawerToggle {
        ActionBarToggle(AppCompatActivity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                        int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }

        @Override
        public void onDrawerOpened(View drawerView) {
            ComponentProvider.getApplicationComponent().getTracker().callTracker(TrackerSection.PI_DRAWER_OPEN);
        }
    }
}
