/*
 * Builds and holds the compose feature's dependency-injection component from components that other
 * modules expose. It also declares the plugin interface through which the host app supplies
 * accounts, settings, upselling, PGP, attachment downloads and navigation. init reads the
 * database, draft sync, outbox sync, authentication, account, domain and tracking components at
 * the moment it is called. The plugin passed to init goes into the injection module, so compose
 * code reaches host behaviour through it.
 */
package com.meltarix.portal.android.mail.compose

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.webkit.WebSettings

import com.meltarix.portal.android.database.DatabaseModule
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.mail.account.AccountModule
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.di.ComposeComponent
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.di.ComposeInjectionModule
import com.meltarix.portal.android.mail.compose.di.DaggerComposeInjectionComponent
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.draftsync.DraftSyncModule
import com.meltarix.portal.android.mail.emig.EmigDomainsModule
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModule
import com.meltarix.portal.android.mail.outboxsync.di.OutboxSyncInjectionComponent
import com.meltarix.portal.android.mail.tracking.TrackingModule
import com.meltarix.portal.authentication.AuthenticationModule

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

class ComposeModule {

    companion object {
        /**
         * Only init assigns this. Because it is lateinit, reading it before init throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var composeInjectionComponent: ComposeInjectionComponent

        /**
         * Exposed as a static method for Java callers. Each call builds a new component and
         * replaces the one held before.
         */
        @JvmStatic
        fun init(
            context: Context,
            composeModulePlugin: ComposeModulePlugin,
            okHttpClient: OkHttpClient
        ) {
            // Gathers each upstream component first, so the module below can take repositories,
            // the database, the tracker and services out of them.
            val roomDatabaseComponent = DatabaseModule.getRoomDatabaseComponent()
            val draftSyncComponent = DraftSyncModule.draftSyncComponent
            val outboxSyncComponent = OutboxSyncModule.outboxSyncComponent
            val authenticationComponent = AuthenticationModule.getAuthenticationComponent()
            val accountInjectionComponent = AccountModule.accountInjectionComponent

            // The arguments go to ComposeInjectionModule by position. The outbox component is cast
            // to OutboxSyncInjectionComponent to reach its module adapter, and the cast throws
            // ClassCastException if it is another implementation.
            composeInjectionComponent =
                DaggerComposeInjectionComponent.builder()
                    .composeInjectionModule(
                        ComposeInjectionModule(
                            EmigDomainsModule.emigDomainsComponent.domainRepo,
                            roomDatabaseComponent.mailDatabase,
                            TrackingModule.getTrackingComponent().tracker,
                            draftSyncComponent.draftRepo,
                            draftSyncComponent.addressParser,
                            context,
                            outboxSyncComponent.outboxRepo,
                            composeModulePlugin,
                            authenticationComponent.provideNetworkCommunicatorProvider(),
                            accountInjectionComponent.provideAccountManager(),
                            okHttpClient,
                            (outboxSyncComponent as OutboxSyncInjectionComponent).outboxSyncModuleAdapter
                        )
                    )
                    .build()
        }

        /**
         * Returns the component typed as ComposeComponent, so callers see only that interface. It
         * throws if init has not run.
         */
        fun getComposeComponent(): ComposeComponent {
            return composeInjectionComponent
        }
    }

    /**
     * Implemented by the host app. Most methods take an account id, named accountId or user, to
     * pick the account they apply to.
     */
    interface ComposeModulePlugin {

        fun getAccount(accountId: Long): Account2

        fun isPayMailAccount(accountId: Long): Boolean

        /**
         * Applies the app's day and night setting to a WebView's settings, using the given
         * resources.
         */
        fun applyDayAndNightSetting(resources: Resources, webSettings: WebSettings)
        fun isUpSellingPossible(accountId: Long): Boolean
        fun onUpsellingSuccess(accountId: Long)
        fun isFirstTimeRun(accountId: Long): Boolean
        /**
         * Builds a MIME message file from the sender, attachments, subject and body, and returns a
         * string for it, or null.
         */
        fun saveAndGetMimeMessageFile(
            accountId: Long,
            sender: ComposeIdentity,
            attachments: List<ComposeAttachmentRepresentation>,
            subject: String,
            bodyOnlyText: String,
            insertableHtmlContent: InsertableHtmlContent
        ): String?

        fun getDefaultAccountId(): Long
        fun isAccountAvailable(): Boolean
        fun isPgpEnabled(user: Long): Boolean
        fun syncKeys(password: String, accountId: Long, setToLegacy: Boolean)
        fun setFirstTimeRunFalse(user: Long)
        fun getIntentDataForPickFileFromCloudActivityContract(user: Long): IntentData
        fun getMediaCodeForTracking(): String
        fun getIapEntryPointName(accountId: Long, entryPoint: ComposeIapEntryPoint): String
        fun getMailQuotaSizeInBytes(accountId: Long): Long
        fun setMailFlag(user: Long, mailId: Long, quotedMailAction: QuotedMailAction)
        fun showPinLockIfNeeded(activity: Activity)
        /**
         * These downloads return RxJava types: a Single with the attachment entity, an Observable
         * of thumbnail URIs, and an Observable of Boolean results for the body.
         */
        fun downloadAttachment(attachmentId: Long): Single<AttachmentEntity>
        fun downloadAttachmentThumbnailUri(attachmentId: Long): Observable<Uri>

        fun downloadBody(mailId: Long): Observable<Boolean>
        /**
         * AttachmentQuotaUpgradeAction checks this before it tracks the upgrade click or opens the
         * purchase screen.
         */
        fun isIapFeatureEnabled(user: Long): Boolean
        fun getEntryPointIntentData(user: Long, tag: String): Any
        fun getObfuscatedUserIdEmptyErrorMessage(): String
        fun isConnectedToInternet(): Boolean
        /**
         * Returns an Intent that the caller starts to show the login screen.
         */
        fun createLoginScreenIntent(context: Context): Intent

        fun hasRecentlyUpselled(user: Long): Boolean

        companion object {
            const val MADE_IN_GERMANY_URL = "http://www.secure-provider.example/"
        }
    }
}
