/*
 * Dagger module that hands back the context, adapter, account manager, tracker and dispatcher
 * given to its constructor, and builds the security push preferences, push subscriber, Room
 * database, unverified-login use case and notification manager from them. The constructor values
 * and the preference and subscriber objects are @Reusable bindings. The database is bound to
 * SecurityVerificationScope, so one component shares a single instance. The use case and the
 * notification manager are unscoped, so each injection gets a new object.
 */
package com.meltarix.portal.android.securityverification.di

import android.content.Context

import androidx.room.Room

import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter
import com.meltarix.portal.android.securityverification.SecurityVerificationScope
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationRepository
import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.subscriber.SecurityNotificationCapability
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginObligationFetcher
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase

import dagger.Module
import dagger.Provides
import dagger.Reusable

import kotlinx.coroutines.CoroutineDispatcher

@Module
class SecurityVerificationInjectionModule(
    private val appContext: Context,
    private val securityVerificationModuleAdapter: SecurityVerificationModuleAdapter,
    private val accountManager: AccountManager,
    private val tracker: Tracker,
    private val backgroundDispatcher: CoroutineDispatcher
) {
    @Provides
    @Reusable
    fun provideAppContext(): Context = appContext

    @Provides
    @Reusable
    fun provideSecurityVerificationModuleAdapter(): SecurityVerificationModuleAdapter = securityVerificationModuleAdapter

    @Provides
    @Reusable
    fun provideTracker(): Tracker = tracker

    @Provides
    @Reusable
    fun backgroundDispatcher(): CoroutineDispatcher = backgroundDispatcher

    @Provides
    @Reusable
    fun provideSecurityPushPreferences(): SecurityPushPreferences = SecurityPushPreferences(provideAppContext())

    /**
     * Only the capability comes from Dagger. The other arguments come from direct calls to this
     * module's own provider methods, so the subscriber receives a freshly constructed
     * SecurityPushPreferences rather than any instance Dagger may have cached.
     */
    @Provides
    @Reusable
    fun provideSecurityPushSubscriber(securityNotificationCapability: SecurityNotificationCapability): SecurityPushSubscriber = SecurityPushSubscriber(
        backgroundDispatcher(),
        securityNotificationCapability,
        provideSecurityVerificationModuleAdapter(),
        provideSecurityPushPreferences(),
        provideTracker()
    )

    @Provides
    @Reusable
    fun provideAccountManager(): AccountManager = accountManager

    /**
     * Dagger resolves the context parameter through provideAppContext, so the database is opened
     * on the application context under the file name given here.
     */
    @Provides
    @SecurityVerificationScope
    fun provideSecurityNotificationDatabase(context: Context): SecurityNotificationDatabase = Room.databaseBuilder(
        context,
        SecurityNotificationDatabase::class.java, "security_notification_database"
    ).build()

    /**
     * The account manager comes from the constructor field rather than from a parameter. Each call
     * also creates a new TimeRetriever, and the return type is inferred as UnverifiedLoginUseCase.
     */
    @Provides
    fun provideUnverifiedLoginUseCase(
        repository: SecurityNotificationRepository,
        promptFetcher: UnverifiedLoginObligationFetcher,
        moduleAdapter: SecurityVerificationModuleAdapter
    ) = UnverifiedLoginUseCase(moduleAdapter, accountManager, repository, promptFetcher, TimeRetriever())

    /**
     * Every argument here is resolved by Dagger. The context, account manager and tracker are the
     * constructor values exposed by the provider methods above.
     */
    @Provides
    fun provideSecurityNotificationManager(
        context: Context,
        accountManager: AccountManager,
        tracker: Tracker,
        repository: SecurityNotificationRepository
    ) = SecurityNotificationManager(context, accountManager, tracker, repository)
}
