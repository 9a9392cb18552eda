package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;
import com.meltarix.portal.android.onlinestorage.fragment.sortorder.SortOrderDialog;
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
}
