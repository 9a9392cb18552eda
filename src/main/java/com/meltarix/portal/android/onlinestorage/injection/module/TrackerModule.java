package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.injection.ComponentProvider;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The cloud's tracking goes through the host app's tracker, which knows the accounts and the user's opt-out.
 */
@Module
public class TrackerModule {

    @Provides
    @Singleton
    public Tracker provideTrackerHelper() {
        return new Tracker(ComponentProvider.getApplicationComponent().getTracker());
    }

    @Provides
    @Singleton
    public TrackerStore provideTrackerStore(SharedPreferences sharedPreferences) {
        return new TrackerStore();
    }
}
