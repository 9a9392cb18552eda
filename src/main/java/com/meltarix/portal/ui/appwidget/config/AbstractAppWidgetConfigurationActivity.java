/*
 * Runs the home-screen widget setup screen. onCreate reads the widget id from the launching intent
 * and restores any saved selection. onPostCreate then picks the first step: with no account it
 * starts the intent from LoginIntentHandler and finishes; with exactly one account it skips the
 * account list; otherwise it shows the account list. Picking the combined entry finishes at once,
 * while picking one account shows the folder list. A folder pick marks that folder for sync and
 * may start a refresh before finishConfiguration saves the configuration, updates the widget,
 * reports tracking and returns RESULT_OK. Subclasses supply the configuration object, the widget
 * update and the tracking section.
 */
package com.meltarix.portal.ui.appwidget.config;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.database.room.RoomMailProvider;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.entity.EntityConverterHelper;
import com.meltarix.portal.helper.refresh.MailRefresherProvider;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.ui.BaseActivity;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration;
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController;
import com.meltarix.portal.ui.foldermanagement.FolderManagementRepo;
import com.meltarix.portal.ui.login.LoginIntentHandler;

import javax.inject.Inject;

import dagger.Lazy;

import de.web.mobile.android.mail.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

import timber.log.Timber;

/**
 * The folder fragment casts its host context to its listener and interface types in onAttach, so a
 * subclass must keep implementing these to host it.
 */
public abstract class AbstractAppWidgetConfigurationActivity extends BaseActivity implements
        AppWidgetAccountConfigFragment.OnAccountSelectedListener,
        AppWidgetFolderConfigFragment.OnFolderSelectedListener,
        AppWidgetFolderConfigFragment.AppConfigActivityInterface {

    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate; both sides must use
     * the same keys.
     */
    public static final String ACCOUNT_ID_KEY = "account_id";

    public static final String FOLDER_ID_KEY = "folder_id";

    public static final String FOLDER_TYPE_KEY = "folder_type";

    public static final String APP_WIDGET_ID_KEY = "appWidget_id";

    @Inject
    FolderManagementRepo folderManagementRepo;

    @Inject
    Lazy<MailRefresherProvider> mailRefresherProvider;

    @Inject
    Lazy<FolderRepository> folderRepositoryLazy;

    /**
     * Stays 0 when there are no extras and no saved state, and becomes INVALID_APPWIDGET_ID when
     * the extras lack the widget id.
     */
    protected int appWidgetId;

    /**
     * 0 means no account is chosen yet, which onPostCreate uses to decide between the account list
     * and the folder list.
     */
    protected long selectedAccountId = 0;

    /**
     * Keeps its default when the combined account entry is picked, because finishConfiguration
     * then runs without a folder choice.
     */
    protected String selectedFolderId = "";

    /**
     * Round-trips through the bundle as an int via getValue and fromValue.
     */
    protected FolderType selectedFolderType = FolderType.ImapFolder.Undefined.INSTANCE;

    /**
     * Holds the sync-state subscription from onFolderSelected and is disposed in onDestroy, so the
     * callback cannot run finishConfiguration on a destroyed activity.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the injected fields are used later by the selection
        // callbacks.
        ComponentProvider.getApplicationComponent().inject(this);

        setContentView(R.layout.app_widget_config_activity);

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID
            );
        }

        // Saved state wins over the intent extras, including for appWidgetId, so a recreated
        // activity keeps the widget it was configuring.
        if (savedInstanceState != null) {
            selectedAccountId = savedInstanceState.getLong(ACCOUNT_ID_KEY);
            selectedFolderId = savedInstanceState.getString(FOLDER_ID_KEY);
            final int folderTypeValue = savedInstanceState.getInt(FOLDER_TYPE_KEY);
            // An unknown stored value maps to Undefined rather than failing.
            selectedFolderType = FolderType.Companion.fromValue(folderTypeValue, FolderType.ImapFolder.Undefined.INSTANCE);
            appWidgetId = savedInstanceState.getInt(APP_WIDGET_ID_KEY);
        }

        // Cancelling goes through the back dispatcher, so RESULT_OK is never set on this path.
        findViewById(R.id.abortButton).setOnClickListener(v -> abortWidgetSetup());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs here rather than in onCreate, after the state has been restored, so a restored
        // account id can steer the first step.
        final Collection<Account> accounts = ComponentProvider.getApplicationComponent().getPreferences().getAvailableAccounts();
        // Returning right after finish keeps any selection fragment from being committed.
        if (accounts.isEmpty()) {
            startActivity(LoginIntentHandler.getIntent(this));
            finish();
            return;
        }

        // Collection has no index access, so the loop just takes the single element, for example
        // an account with id 7 sets selectedAccountId to 7.
        if (accounts.size() == 1) {
            for (Account account : accounts) {
                selectedAccountId = account.getId();
            }
        }

        // After recreation with a restored account id this goes straight back to the folder list.
        if (selectedAccountId == 0L) {
            startAccountSelection();
        } else {
            startFolderSelection();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putLong(ACCOUNT_ID_KEY, selectedAccountId);
        outState.putString(FOLDER_ID_KEY, selectedFolderId);
        // Stored as an int; onCreate maps it back through FolderType.Companion.fromValue.
        outState.putInt(FOLDER_TYPE_KEY, selectedFolderType.getValue());
        outState.putInt(APP_WIDGET_ID_KEY, appWidgetId);
        super.onSaveInstanceState(outState);
    }

    @Override
    @CallSuper
    protected void setupToolbar() {
        super.setupToolbar();

        // Turns off the home and Up controls, so the only ways out are the abort button or back.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    /**
     * Called by finishConfiguration right after the configuration is saved; appWidgetId is already
     * set when it runs.
     */
    protected abstract void updateAppWidget();

    /**
     * Does nothing when there is no action bar.
     */
    void setToolbarTitle(String title) {
        final ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setTitle(title);
        }
    }

    /**
     * The folder fragment reads this when it builds its query, so selectedAccountId must be set
     * before startFolderSelection is called, and each caller sets it first.
     */
    @Override
    public long getSelectedAccountId() {
        return selectedAccountId;
    }

    private void startAccountSelection() {
        final String appWidgetSelectAccount = getResources().getString(R.string.app_widget_select_account);
        setToolbarTitle(appWidgetSelectAccount);
        // replace keeps one step fragment in the container, and no back stack entry is added, so
        // back leaves the activity instead of returning to the previous step.
        getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.fragment_container,
                        AppWidgetAccountConfigFragment.newInstance(),
                        AppWidgetAccountConfigFragment.TAG
                )
                .commit();
    }

    private void startFolderSelection() {
        final String chooseFolderTitle = getResources().getString(R.string.choose_folder_title);
        setToolbarTitle(chooseFolderTitle);
        getSupportFragmentManager().beginTransaction()
                .replace(
                        R.id.fragment_container,
                        AppWidgetFolderConfigFragment.newInstance(),
                        AppWidgetFolderConfigFragment.TAG
                )
                .commit();
    }

    /**
     * The order matters: the configuration is saved before the widget is updated, tracking uses
     * selectedAccountId (which may be the combined id), and the result is set last when the
     * activity finishes.
     */
    private void finishConfiguration() {
        saveAppWidgetConfiguration();
        updateAppWidget();
        getTrackerHelper().callTracker(selectedAccountId, getAppWidgetTrackerSectionAdded());
        finishActivity();
    }

    private void saveAppWidgetConfiguration() {
        final AppWidgetController appWidgetController = new AppWidgetController();
        // The account id is narrowed to int; a value outside the int range would be truncated,
        // while the combined id of -100 passes unchanged.
        appWidgetController.saveConfig(buildAppWidgetConfiguration(appWidgetId, (int) selectedAccountId, selectedFolderId, selectedFolderType));
    }

    protected abstract AppWidgetConfiguration buildAppWidgetConfiguration(int appWidgetId, int selectedAccount, String selectedFolderId,
            FolderType folderType);

    protected abstract TrackerSection getAppWidgetTrackerSectionAdded();

    /**
     * The widget host expects RESULT_OK with EXTRA_APPWIDGET_ID from a configuration activity
     * before it keeps the widget.
     */
    private void finishActivity() {
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK, resultValue);
        finish();
    }

    private void abortWidgetSetup() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onAccountSelected(long accountId) {
        Timber.d("onAccountSelected: %s", accountId);

        // Stored before branching, so both finishConfiguration and the folder fragment's query see
        // the new account.
        selectedAccountId = accountId;

        // -100 stands for the combined "all accounts" entry
        if (accountId == AppWidgetAccountConfigFragment.ALL_ACCOUNTS_ID) {
            finishConfiguration();
        } else {
            startFolderSelection();
        }
    }

    /**
     * Note, this var folderId in this method is just the remFolderId
     */
    private long getFolderId(final String folderId, final FolderType folderType) {
        // Resolves a remote folder id to the local row id. Virtual folders are matched by account
        // and type, ignoring folderId, and all other folders by remote uid and account. The result
        // is the first row's _id, or the Folder.Invalid id when the cursor is null or empty.
        final Cursor cursor;
        if (folderType instanceof FolderType.VirtualFolder) {
            cursor = getApplicationContext().getContentResolver().query(
                    RoomMailProvider.getFolderUri(getApplicationContext()),
                    null,
                    "account_id=? AND type=?",
                    new String[]{
                            String.valueOf(selectedAccountId),
                            String.valueOf(folderType)
                    },
                    null
            );
        } else {
            cursor = getApplicationContext().getContentResolver().query(
                    RoomMailProvider.getFolderUri(getApplicationContext()),
                    null,
                    "remote_folder_uid=? AND account_id=?",
                    new String[]{
                            folderId,
                            String.valueOf(selectedAccountId)
                    },
                    null
            );
        }

        // The finally block closes the cursor even on the early return from inside the try.
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return EntityConverterHelper.readLong(cursor, "_id");
                }
            }
        } finally {
            Io.closeQuietly(cursor);
        }
        return Folder.Invalid.getFolderId();
    }

    /**
     * {@link AppWidgetFolderConfigFragment.OnFolderSelectedListener}
     *
     * @param folderId the remote folder id.
     */
    @Override
    public void onFolderSelected(final String folderId, final FolderType folderType) {
        // The folder carries the local id from getFolderId, which is the invalid id when no row
        // matched.
        final Folder.ImapFolder folder = new Folder.ImapFolder(getFolderId(folderId, folderType));

        Timber.d("onFolderSelected: %s", folderId);

        // Marks the folder as synced on the io scheduler and runs the continuation on the main
        // thread, since it touches activity state and finishes the activity.
        compositeDisposable.add(folderManagementRepo.updateFolderSyncStateCompletable(folder.getFolderId(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // The selection is stored only after the sync-state update completes, so the
                    // saved configuration holds the folder that was just enabled.
                    selectedFolderId = folderId;
                    selectedFolderType = folderType;
                    // When refresh() returns true the folder is flagged as refreshing in the
                    // repository; either way configuration then finishes.
                    if (mailRefresherProvider.get()
                            .getRefresher(
                                    selectedAccountId,
                                    folder,
                                    FolderType.ImapFolder.Default.INSTANCE,
                                    false,
                                    true)
                            .refresh()) {
                        folderRepositoryLazy.get().updateFolderIsRefreshing(folder, true);
                    }
                    finishConfiguration();
                })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending sync-state subscription so its callback does not run after
        // destruction.
        compositeDisposable.dispose();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu on this screen.
        return false;
    }
}
