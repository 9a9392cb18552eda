package com.meltarix.portal.android.onlinestorage.injection;

import android.content.Context;
import android.os.Handler;
import okhttp3.OkHttpClient;

/**
 * What the cloud module's classes take from its component: the shared objects they read directly, and member
 * injection for the classes the platform or the host creates (activities, fragments, workers, receivers, providers).
 */
public interface ApplicationComponent {

    OkHttpClient getOkHttpClient();

    Handler getMainThreadHandler();

    Context getContext();
}
