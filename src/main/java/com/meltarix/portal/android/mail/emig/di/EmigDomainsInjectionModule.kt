/*
 * Supplies the trusted-domains bindings from a Context and an OkHttpClient given at construction.
 * The account manager and the network communicator provider are borrowed from the account and
 * authentication modules.
 */
package com.meltarix.portal.android.mail.emig.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.emig.room.DomainDao
import com.meltarix.portal.android.mail.emig.room.DomainDatabase
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import okhttp3.OkHttpClient

@Module
class EmigDomainsInjectionModule(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
) {

    /**
     * Unscoped, so the account component is asked again on each request for an AccountManager.
     */
    @Provides
    fun provideAccountManager(): AccountManager =
        AccountModule.getAccountInjectionComponent().provideAccountManager()

    /**
     * Scoped, so each component creates one Room database under DATABASE_NAME.
     */
    @Provides
    @EmigDomainsScope
    fun provideDomainDatabase(): DomainDatabase =
        Room.databaseBuilder(context, DomainDatabase::class.java, DomainDatabase.DATABASE_NAME).build()

    @Provides
    @EmigDomainsScope
    fun provideDomainDao(domainDatabase: DomainDatabase): DomainDao = domainDatabase.domainDao()

    @Provides
    @Reusable
    @Named(PREFERENCES_NAME)
    fun provideEmigDomainSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Provides
    fun provideNetworkCommunicatorProvider(): NetworkCommunicatorProvider =
        AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider()

    /**
     * Hands back the client given to the constructor; Reusable adds no copy.
     */
    @Provides
    @Reusable
    fun provideOkhttpClient(): OkHttpClient = okHttpClient

    companion object {
        const val PREFERENCES_NAME = "emig_domains"
    }
}
