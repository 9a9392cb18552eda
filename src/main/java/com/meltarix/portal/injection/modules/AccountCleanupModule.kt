/*
 * Supplies the bindings of the per-account cleanup child component. The constructor's uuid becomes
 * the component's String binding. Each @IntoSet method adds one AccountDataHolder to the set that
 * AccountDataCleaner receives. The holders are new objects, components read from other modules'
 * static properties, wrappers that resolve the account id when cleaning runs, or objects that
 * already exist in the graph. The cleaner's remaining dependencies come from this module or from
 * outside it.
 */
package com.meltarix.portal.injection.modules

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.deletion.AccountDeletionHelper
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.contracts.AccountCleaningData
import com.meltarix.portal.android.mail.contracts.AccountDataHolder
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModule
import com.meltarix.portal.android.securityverification.prefs.SecurityPushPreferences
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.cleaning.AccountDataCleaner
import com.meltarix.portal.cleaning.AccountDataCleanerPostWorker
import com.meltarix.portal.consents.TracoUserConsentStorage
import com.meltarix.portal.core.controller.rest.PushManager
import com.meltarix.portal.core.restmail.RESTPushRegistrar
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.database.repositories.MailRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.manager.MobsiManager
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.preferences.NewsPushAccountManager
import com.meltarix.portal.notifications.NotificationChannelManager
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ui.mailqoutaupsell.MailQuotaUpsellPreferences

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

/**
 * The account whose data AccountCleanupComponent removes, and every store that holds data of an
 * account: each joins the set of holders that AccountDataCleaner empties for that account.
 */
@Module
class AccountCleanupModule(private val accountUuid: String) {

    /**
     * An unqualified String binding: every String requested inside this child component, such as
     * the accountUuid parameters below, receives this uuid.
     */
    @Provides
    fun provideAccountUuid(): String {
        return accountUuid
    }

    /**
     * A new MobsiManager for this account is created each time the set is built.
     */
    @Provides
    @IntoSet
    fun provideMobsiManager(accountUuid: String): AccountDataHolder {
        return MobsiManager(accountUuid)
    }

    /**
     * Also constructed here with no arguments, so each set gets its own registrar.
     */
    @Provides
    @IntoSet
    fun provideRestPushRegistrar(): AccountDataHolder {
        return RESTPushRegistrar()
    }

    /**
     * Taken from the track-and-trace module's static component rather than constructed here.
     */
    @Provides
    @IntoSet
    fun provideTrackAndTraceDbCleaner(): AccountDataHolder {
        return TrackAndTraceModule.trackAndTraceComponent.trackAndTraceDbCleaner
    }

    /**
     * Wraps the drafts repository's deletion by account id, so the uuid-to-id lookup in
     * AccountIdDataHolder runs first.
     */
    @Provides
    @IntoSet
    fun provideDraftsDbCleaner(): AccountDataHolder {
        return AccountIdDataHolder { accountId -> DraftSyncModule.draftSyncComponent.draftRepo.deleteLocalDrafts(accountId) }
    }

    /**
     * Collects the ids of every outbox mail for the account into a set and deletes them. An empty
     * outbox passes an empty set to deleteMails.
     */
    @Provides
    @IntoSet
    fun provideOutboxAccountCleaner(): AccountDataHolder {
        return AccountIdDataHolder { accountId ->
            val outboxRepo = OutboxSyncModule.outboxSyncComponent.outboxRepo
            outboxRepo.deleteMails(outboxRepo.getMails(accountId).map { it.id }.toSet(), accountId)
        }
    }

    /**
     * Objects that already exist in the graph and implement AccountDataHolder join the set
     * unchanged. The next two methods do the same.
     */
    @Provides
    @IntoSet
    fun provideTracoConsentStorage(tracoUserConsentStorage: TracoUserConsentStorage): AccountDataHolder {
        return tracoUserConsentStorage
    }

    @Provides
    @IntoSet
    fun provideMailQuotaPreferences(mailQuotaUpsellPreferences: MailQuotaUpsellPreferences): AccountDataHolder {
        return mailQuotaUpsellPreferences
    }

    @Provides
    @IntoSet
    fun provideSecurityPushPreferences(securityPushPreferences: SecurityPushPreferences): AccountDataHolder {
        return securityPushPreferences
    }

    /**
     * Wraps the Context that the graph binds. A new wrapper is made each time the cleaner is
     * provided.
     */
    @Provides
    fun provideNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    @Provides
    fun provideAccountDeletionHelper(): AccountDeletionHelper {
        return AccountDeletionHelper()
    }

    @Provides
    @Suppress("LongParameterList")
    fun provideAccountDataCleaner(
        mailApplication: MailApplication,
        preferences: Preferences,
        accountUuid: String,
        accountDataHolders: Set<@JvmSuppressWildcards AccountDataHolder>,
        pushManager: PushManager,
        newsPushAccountManager: NewsPushAccountManager,
        newsPreferenceManager: NewsPreferenceManager,
        notificationManager: NotificationManagerCompat,
        notificationChannelManager: NotificationChannelManager,
        oAuth2LoginController: OAuth2LoginController,
        accountDeletionHelper: AccountDeletionHelper,
        postWorkerEnqueuer: AccountDataCleanerPostWorker.Enqueuer,
        identityRepo: IdentityRepo,
        folderRepository: FolderRepository,
        virtualFolderRepository: VirtualFolderRepository,
        mailRepository: MailRepository,
        attachmentRepository: AttachmentRepository,
        inboxAdRoomDatabase: InboxAdRoomDatabase,
        securityPushSubscriber: SecurityPushSubscriber,
        crashManager: CrashManager,
    ): AccountDataCleaner {
        return AccountDataCleaner(
            mailApplication,
            preferences,
            accountUuid,
            accountDataHolders,
            pushManager,
            newsPushAccountManager,
            newsPreferenceManager,
            notificationManager,
            notificationChannelManager,
            oAuth2LoginController,
            accountDeletionHelper,
            postWorkerEnqueuer,
            identityRepo,
            folderRepository,
            virtualFolderRepository,
            mailRepository,
            attachmentRepository,
            inboxAdRoomDatabase,
            securityPushSubscriber,
            crashManager,
        )
    }

    /**
     * A holder in a module that keeps data by account id: the id is looked up when the cleaning
     * runs, while the account is still stored.
     */
    private class AccountIdDataHolder(private val clean: (accountId: Long) -> Unit) : AccountDataHolder {
        /**
         * Looks the account up by uuid in Preferences through the application component. If no
         * account is stored for that uuid, clean is never called and this holder deletes nothing.
         * The call also needs ComponentProvider.init to have run first.
         */
        override fun cleanAccountData(context: Context, cleaningData: AccountCleaningData) {
            ComponentProvider.getApplicationComponent().preferences.getAccount(cleaningData.accountUuid)
                ?.let { clean(it.id) }
        }
    }
}
