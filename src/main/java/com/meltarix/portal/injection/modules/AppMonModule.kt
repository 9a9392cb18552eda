package com.meltarix.portal.injection.modules

import android.content.Context

import com.meltarix.portal.android.lib.appmon.AppMon
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.manager.AppMonConfigBlock

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Singleton

import okhttp3.OkHttpClient

/**
 * App monitoring: the AppMon sender, sharing the app's base HTTP client, and its config block,
 * which joins the set the config service updates.
 */
@Module
class AppMonModule {

    @Provides
    @Singleton
    fun provideAppMon(context: Context, @Named("baseOkHttpClient") okHttpClient: OkHttpClient): AppMon {
        return AppMon(context, okHttpClient)
    }

    @Provides
    @IntoSet
    fun provideAppMonConfigBlock(configBlock: AppMonConfigBlock): ConfigBlock<ConfigDocument> {
        return configBlock
    }
}
