package com.meltarix.portal.android.mail.alertcenter.di

import android.content.Context
import com.meltarix.portal.android.mail.alertcenter.data.network.AlertCenterNetworkCommunicatorProvider
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.authentication.AuthenticationModule
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import javax.inject.Singleton

@Module
class AlertCenterInjectionModule(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {

    @Provides
    @Singleton
    fun provideAlertCenterRepository(): AlertCenterRepository =
        AlertCenterRepository(
            AlertCenterNetworkCommunicatorProvider(
                AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider(),
                okHttpClient,
                context,
            ),
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE),
        )

    @Provides
    fun provideBackgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

    private companion object {
        const val PREFERENCES_NAME = "alert_center"
    }
}
