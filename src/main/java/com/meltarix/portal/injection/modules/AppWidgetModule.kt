package com.meltarix.portal.injection.modules

import android.content.Context

import com.meltarix.portal.ui.appwidget.AppWidgetUpdater
import com.meltarix.portal.ui.appwidget.CompactAppWidgetUpdater
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetDatabase

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The home-screen widgets: the database of their configurations and the updaters of the two
 * widget sizes. The updaters and the controller get their members from the component when they are
 * injected.
 */
@Module
class AppWidgetModule {

    @Provides
    fun provideAppWidgetController(): AppWidgetController {
        return AppWidgetController()
    }

    @Provides
    @Singleton
    fun provideAppWidgetDatabase(context: Context): AppWidgetDatabase {
        return AppWidgetDatabase(context)
    }

    @Provides
    @Singleton
    fun provideAppWidgetUpdater(): AppWidgetUpdater {
        return AppWidgetUpdater()
    }

    @Provides
    @Singleton
    fun provideCompactAppWidgetUpdater(): CompactAppWidgetUpdater {
        return CompactAppWidgetUpdater()
    }
}
