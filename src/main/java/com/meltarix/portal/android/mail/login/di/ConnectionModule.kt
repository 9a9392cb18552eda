/*
 * Dagger module that turns the Context passed at construction into a ConnectivityManager and wraps
 * it in InternetConnectionServiceImpl, exposed as InternetConnectionService. Dagger feeds the
 * first provider's result into the second. Neither provider is scoped, so each request builds a
 * new service object.
 */
package com.meltarix.portal.android.mail.login.di

import android.content.Context
import android.net.ConnectivityManager

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.mail.login.weblogin.connection.InternetConnectionService
import com.meltarix.portal.android.mail.login.weblogin.connection.InternetConnectionServiceImpl

import dagger.Module
import dagger.Provides

@StabilityInferred(parameters = 0)
@Module
class ConnectionModule(private val context: Context) {

    @Provides
    fun provideConnectivityManager(): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    fun provideConnectionService(connectivityManager: ConnectivityManager): InternetConnectionService {
        return InternetConnectionServiceImpl(connectivityManager)
    }
}
