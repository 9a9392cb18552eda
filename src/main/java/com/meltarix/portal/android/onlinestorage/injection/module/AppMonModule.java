package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.portal.android.lib.appmon.AppMon;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import de.web.mobile.android.mail.R;
import okhttp3.OkHttpClient;

/**
 * App monitoring of the cloud module: its events go to the same monitoring endpoint as the host's.
 */
@Module
public class AppMonModule {

    @Provides
    @Singleton
    public AppMon configureAppMon(Context context, HostApi hostApi, OkHttpClient okHttpClient) {
        return new AppMon(context, okHttpClient, context.getString(R.string.appmon_url));
    }
}
