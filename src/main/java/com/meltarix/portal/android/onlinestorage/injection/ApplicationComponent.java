package com.meltarix.portal.android.onlinestorage.injection;

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.account.dropdown.AccountsFragment;
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity;
import com.meltarix.portal.android.onlinestorage.explorer.type.TrashFragment;
import com.meltarix.portal.android.onlinestorage.fragment.AttentionMessageOnboardingFragment;
import com.meltarix.portal.android.onlinestorage.fragment.ConfirmationDialogFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.NavigationDrawerFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.preferences.help.HelpAndFeedbackFragment;
import com.meltarix.portal.android.onlinestorage.receiver.OnModuleAppUpdateReceiver;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.workers.AppSettingsCocosWorker;
import com.meltarix.portal.android.onlinestorage.workers.DownloadPclConfigWorker;
import com.meltarix.portal.android.onlinestorage.workers.PendingUploadRestarterWorker;
import android.content.Context;
import android.os.Handler;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialog;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineFragment;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchResultsActivity;
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineSearchSuggestionsFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder;
import com.meltarix.portal.android.onlinestorage.utils.BadCredentialsDialog;
import okhttp3.OkHttpClient;

/**
 * What the cloud module's classes take from its component: the shared objects they read directly, and member
 * injection for the classes the platform or the host creates (activities, fragments, workers, receivers, providers).
 * It holds the methods whose types are in the build; the whole set is what DaggerLiveApplicationComponent overrides.
 */
public interface ApplicationComponent {

    OkHttpClient getOkHttpClient();

    Handler getMainThreadHandler();

    CrashReporter getCrashReporter();

    Context getContext();

    void inject(SortOrderDialog sortOrderDialog);

    void inject(BadCredentialsDialog badCredentialsDialog);

    void inject(ExternalShareListViewHolder externalShareListViewHolder);

    void inject(AutoUploadResumingWorker autoUploadResumingWorker);

    void inject(BackupDialog backupDialog);

    void inject(TimelineFragment timelineFragment);

    void inject(TimelineSearchResultsActivity timelineSearchResultsActivity);

    void inject(TimelineSearchSuggestionsFragment timelineSearchSuggestionsFragment);

    HostApi getHostApi();

    Tracker getTracker();

    OnlineStorageAccountManager getOnlineStorageAccountManager();

    void inject(TrashFragment trashFragment);

    void inject(AccountInfoActivity accountInfoActivity);

    void inject(NavigationDrawerFragment navigationDrawerFragment);

    void inject(SmartDriveFragment smartDriveFragment);

    void inject(ConfirmationDialogFragment confirmationDialogFragment);

    void inject(AccountsFragment accountsFragment);

    void inject(OnModuleAppUpdateReceiver onModuleAppUpdateReceiver);

    void inject(HelpAndFeedbackFragment helpAndFeedbackFragment);

    void inject(DownloadPclConfigWorker downloadPclConfigWorker);

    void inject(PendingUploadRestarterWorker pendingUploadRestarterWorker);

    void inject(AttentionMessageOnboardingFragment attentionMessageOnboardingFragment);

    void inject(AppSettingsCocosWorker appSettingsCocosWorker);
}
