/*
 * Answers the compose module's questions about the app by handing them to the app's own managers.
 * Accounts come from Preferences, and purchase and first-run state from the pay mail manager and a
 * private SharedPreferences file. Downloads go through the attachment repository and command
 * factory, and quoted-mail flags through the persistent command enqueuer. Keys in that file are
 * built from the account's uuid, so those calls resolve the account first and throw
 * AccountUnavailableException when it is gone. Download methods return Rx types that work when
 * subscribed, while the MIME export writes on the calling thread.
 */
package com.meltarix.portal.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.Base64
import android.webkit.WebSettings
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.AttachmentEntity
import com.meltarix.portal.android.inapppurchase.ui.InAppPurchaseActivity
import com.meltarix.portal.commands.NoNetworkCommandException
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.attachment.cloud.IntentData
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.InsertableHtmlContent
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.EntryPointProvider
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.pcl.RequestPCLWorker
import com.meltarix.portal.service.PersistentCommandEnqueuer
import com.meltarix.portal.service.pgp.PgpWorker
import com.meltarix.portal.ui.login.LoginIntentHandler
import com.meltarix.portal.ui.pinlock.PinLockManager
import com.meltarix.portal.ui.utils.WebviewDayNightHandler
import com.meltarix.portal.worker.PacsRequestWorker
import dagger.Lazy
import de.web.mobile.android.mail.R
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The app's side of the compose module (ComposeModule.init): accounts, purchase and upsell,
 * downloads of bodies and attachments, queued answered/forwarded flags, the MIME file the PGP
 * encrypter reads, and the app's screens the compose screen opens.
 * Parked: CommandFactory is not written; PersistentCommandEnqueuer, AttachmentRepository and
 * PgpWorker are not in the build yet.
 */
class MailComposeModulePlugin @Inject constructor(
    private val mailDatabase: Lazy<MailDatabase>,
    private val preferences: Preferences,
    private val commandFactory: CommandFactory,
    private val commandEnqueuer: PersistentCommandEnqueuer,
    private val attachmentRepository: AttachmentRepository,
    private val payMailManager: PayMailManager,
    private val pinLockManager: PinLockManager,
    private val applicationContext: Context,
    private val connectivityManagerWrapper: ConnectivityManagerWrapper,
    private val dayNightHandler: WebviewDayNightHandler,
    private val entryPointProvider: EntryPointProvider,
    private val featureManager: FeatureManager,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator
) : ComposeModule.ComposeModulePlugin {

    /** First run of the compose screen and the last purchase, per account. */
    private val composeStorage by lazy {
        // Created on first use, so the file is only opened once a method needs it, and
        // MODE_PRIVATE keeps it to this app.
        applicationContext.getSharedPreferences(COMPOSE_PREFERENCES, Context.MODE_PRIVATE)
    }

    /**
     * Shared lookup for the methods that cannot do without an account; unlike the getters ending
     * in ?: false, it fails with AccountUnavailableException.
     */
    private fun requireAccount(accountId: Long): Account =
        preferences.getAccount(accountId) ?: throw AccountUnavailableException()

    override fun getAccount(accountId: Long): Account2 = Account2(requireAccount(accountId))

    override fun isPayMailAccount(accountId: Long): Boolean = payMailManager.isPayMailAccount(accountId)

    override fun applyDayAndNightSetting(resources: Resources, webSettings: WebSettings) =
        dayNightHandler.applyDayAndNightSettingFromConfiguration(resources, webSettings)

    /**
     * An unknown account yields false instead of an exception, so no upsell is offered for it.
     */
    override fun isUpSellingPossible(accountId: Long): Boolean =
        preferences.getAccount(accountId)?.let { payMailManager.isUpsellingPossible(it) } ?: false

    /** As after a purchase in the mail list: the account's Pacs now, the PCL messages a little later. */
    override fun onUpsellingSuccess(accountId: Long) {
        // The purchase time is stored under the same uuid-based key that hasRecentlyUpselled reads
        // back.
        composeStorage.edit().putLong(upsellKey(accountId), System.currentTimeMillis()).apply()
        PacsRequestWorker.Enqueuer(applicationContext).enqueue(accountId, true)
        RequestPCLWorker.Enqueuer(applicationContext).enqueueDelayed()
    }

    /** True within a day of a purchase from the compose screen, while the new quota may not be known yet. */
    override fun hasRecentlyUpselled(user: Long): Boolean {
        // 0 is the default for no purchase from this screen. Example: bought at time T and asked
        // at T plus two hours gives 7,200,000 ms, below the day's 86,400,000 ms, so true; at T
        // plus 25 hours it is false.
        val upsellTime = composeStorage.getLong(upsellKey(user), 0L)
        return upsellTime > 0 && System.currentTimeMillis() - upsellTime < RECENT_UPSELL_MILLIS
    }

    /**
     * Defaults to true, so an account without the key counts as a first run until
     * setFirstTimeRunFalse writes false; both throw for an unknown account through firstRunKey.
     */
    override fun isFirstTimeRun(accountId: Long): Boolean = composeStorage.getBoolean(firstRunKey(accountId), true)

    override fun setFirstTimeRunFalse(user: Long) {
        composeStorage.edit().putBoolean(firstRunKey(user), false).apply()
    }

    /**
     * Writes the mail as a MIME message (multipart/mixed: the HTML body with its plain-text
     * alternative, then each attachment in base64) into the app's cache, for the PGP encrypter.
     * Null when an attachment can't be read.
     */
    override fun saveAndGetMimeMessageFile(
        accountId: Long,
        sender: ComposeIdentity,
        attachments: List<ComposeAttachmentRepresentation>,
        subject: String,
        bodyOnlyText: String,
        insertableHtmlContent: InsertableHtmlContent
    ): String? {
        // One folder per account inside the cache directory, which the system may clear, so the
        // file is meant to be read soon after it is written.
        val dir = File(applicationContext.cacheDir, "pgp_mime/$accountId").apply { mkdirs() }
        // A random file name keeps two exports of the same account from overwriting each other.
        val file = File(dir, "${UUID.randomUUID()}.eml")
        // Random boundaries keep the mixed and alternative parts apart, and since standard base64
        // has no underscore, no encoded line can equal a boundary line.
        val mixed = "mixed_${UUID.randomUUID()}"
        val alternative = "alt_${UUID.randomUUID()}"
        return try {
            // The writer encodes as UTF-8 and is closed before the path is returned, so the file
            // is complete when the caller gets it.
            file.bufferedWriter().use { out ->
                out.write("Content-Type: multipart/mixed; boundary=\"$mixed\"\r\n\r\n")
                out.write("--$mixed\r\nContent-Type: multipart/alternative; boundary=\"$alternative\"\r\n\r\n")
                // Plain text comes before HTML because in multipart/alternative the last part is
                // the preferred one.
                out.write("--$alternative\r\nContent-Type: text/plain; charset=utf-8\r\n")
                // toByteArray encodes as UTF-8, which matches the charset named in the part
                // header.
                out.write("Content-Transfer-Encoding: base64\r\n\r\n${base64(bodyOnlyText.toByteArray())}\r\n")
                out.write("--$alternative\r\nContent-Type: text/html; charset=utf-8\r\n")
                out.write("Content-Transfer-Encoding: base64\r\n\r\n${base64(insertableHtmlContent.toString().toByteArray())}\r\n")
                // Closing the alternative boundary ends the body, so the attachments that follow
                // are siblings of it in the mixed part.
                out.write("--$alternative--\r\n")
                // Each attachment is read whole into memory from its content URI, and a null
                // stream becomes an IOException so the catch below handles it too.
                attachments.forEach { attachment ->
                    val bytes = applicationContext.contentResolver.openInputStream(attachment.localUri)
                        ?.use { it.readBytes() } ?: throw java.io.IOException("unreadable ${attachment.localUri}")
                    out.write("--$mixed\r\nContent-Type: ${attachment.contentType ?: "application/octet-stream"}; name=\"${attachment.name}\"\r\n")
                    out.write("Content-Disposition: attachment; filename=\"${attachment.name}\"\r\n")
                    out.write("Content-Transfer-Encoding: base64\r\n\r\n${base64(bytes)}\r\n")
                }
                // The closing mixed boundary ends the message; without it a MIME parser sees an
                // unfinished multipart.
                out.write("--$mixed--\r\n")
            }
            file.absolutePath
        } catch (e: java.io.IOException) {
            // The partly written file is deleted so a failed export leaves no half message behind,
            // and null tells the caller it failed.
            file.delete()
            null
        }
    }

    /**
     * CRLF makes the encoder end its wrapped lines with CRLF, matching the line ends of the
     * headers written around it.
     */
    private fun base64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.CRLF)

    /**
     * Unlike the Boolean getters there is no fallback value here, so a missing default account
     * throws.
     */
    override fun getDefaultAccountId(): Long =
        preferences.getDefaultAccount()?.id ?: throw AccountUnavailableException()

    override fun isAccountAvailable(): Boolean = preferences.getAccounts().isNotEmpty()

    override fun isPgpEnabled(user: Long): Boolean = preferences.getAccount(user)?.isPgpEnabled ?: false

    /** A silent key sync (no feedback dialog) by the PGP worker. */
    override fun syncKeys(password: String, accountId: Long, setToLegacy: Boolean) {
        PgpWorker.startActionSync(applicationContext, password, accountId, false, setToLegacy)
    }

    override fun getIntentDataForPickFileFromCloudActivityContract(user: Long): IntentData {
        val account = requireAccount(user)
        // The action is the package name followed by PICK_FROM_CLOUD_ACTION, and a missing mobile
        // context endpoint is passed as an empty string instead of null.
        return IntentData(
            applicationContext.packageName + PICK_FROM_CLOUD_ACTION,
            account.uuid,
            account.androidAccount,
            account.mobileContextEndpoint ?: ""
        )
    }

    override fun getMediaCodeForTracking(): String = applicationContext.getString(R.string.iap_media_code)

    override fun getIapEntryPointName(accountId: Long, entryPoint: ComposeIapEntryPoint): String =
        entryPointProvider.getEntryPointForAccount(
            requireAccount(accountId),
            when (entryPoint) {
                // The when is used as a value without else, so it must cover every
                // ComposeIapEntryPoint; a new entry point does not compile until it is mapped
                // here.
                ComposeIapEntryPoint.ATTACHMENT_SIZE -> EntryPoint.MAIL_COMPOSE_ATTACHMENT_SIZE
            }
        )

    /** The same limit the draft sync checks a mail against. */
    override fun getMailQuotaSizeInBytes(accountId: Long): Long =
        applicationContext.resources.getInteger(R.integer.core_max_mail_size_mb) * 1024L * 1024L

    /** Queues the answered or forwarded flag of the quoted mail; the operation queue sends it. */
    override fun setMailFlag(user: Long, mailId: Long, quotedMailAction: QuotedMailAction) {
        // Exhaustive over QuotedMailAction, so each action queues exactly one command for the
        // given mail id.
        when (quotedMailAction) {
            QuotedMailAction.ANSWERED -> commandEnqueuer.setAnswered(mailId)
            QuotedMailAction.FORWARDED -> commandEnqueuer.setForwarded(mailId)
        }
    }

    override fun showPinLockIfNeeded(activity: Activity) = pinLockManager.showPinLockIfNeeded(activity)

    /** Downloads the attachment (unless it is stored already) and answers its stored row. */
    override fun downloadAttachment(attachmentId: Long): Single<AttachmentEntity> = Single.fromCallable {
        // Runs inside fromCallable, so these blocking calls happen on the scheduler the subscriber
        // picks, and a thrown exception arrives as onError.
        val attachment = attachmentRepository.getAttachmentBlocking(attachmentId)
            ?: throw IllegalStateException("Could not find attachmentId in database: $attachmentId")
        // The row is read again after the download so the returned entity shows what the download
        // stored; a row deleted in between ends in onError.
        attachmentRepository.downloadBlocking(attachment)
        mailDatabase.get().attachmentDao().getAttachment(attachmentId)
            ?: throw IllegalStateException("Attachment went away: $attachmentId")
    }

    override fun downloadAttachmentThumbnailUri(attachmentId: Long): Observable<Uri> {
        // The pixel size is read once, when the method is called, and used for both width and
        // height, so the thumbnail is square.
        val size = applicationContext.resources.getDimensionPixelSize(R.dimen.core_compose_attachment_thumbnail_size)
        return Observable.fromCallable {
            // fromCallable defers the lookup to subscription; empty results of the thumbnail
            // command are filtered out, so the stream can complete without any Uri.
            attachmentRepository.getAttachmentBlocking(attachmentId)
                ?: throw IllegalStateException("Could not find attachmentId in database: $attachmentId")
        }.flatMap { commandFactory.createDownloadAttachmentThumbnailCommand(it, size, size) }
            .filter { it.isPresent }
            .map { it.value }
    }

    override fun downloadBody(mailId: Long): Observable<Boolean> =
        if (connectivityManagerWrapper.isConnectedToInternet) {
            commandFactory.createBodyDownloadCommand(mailId)
        } else {
            Observable.error(NoNetworkCommandException("Body couldn't downloaded due to no network."))
        }

    override fun isIapFeatureEnabled(user: Long): Boolean =
        preferences.getAccount(user)?.let { featureManager.isFeatureActivatedForAccount(it, FeatureEnum.IAP_UPSELLING) }
            ?: false

    /**
     * The purchase screen's intent for the entry point, or the reason none can be built (IAP off,
     * no obfuscated user id); the compose screen opens only an Intent.
     */
    override fun getEntryPointIntentData(user: Long, tag: String): Any {
        // The feature check comes first, so a disabled account gets an IllegalStateException value
        // without the account being looked up; the exception is returned, not thrown.
        if (!isIapFeatureEnabled(user)) {
            return IllegalStateException("IAP upselling is off for the account")
        }
        // On success the entry point data becomes the purchase screen's Intent; on failure
        // getOrElse hands back the failure itself, so callers must check the type of the result.
        return iapEntryPointDataCreator.createEntryPointData(requireAccount(user), tag)
            .map { InAppPurchaseActivity.newInstance(applicationContext, it) }
            .getOrElse { it }
    }

    override fun getObfuscatedUserIdEmptyErrorMessage(): String =
        applicationContext.getString(R.string.core_iap_obfuscated_user_id_empty)

    override fun isConnectedToInternet(): Boolean = connectivityManagerWrapper.isConnectedToInternet

    override fun createLoginScreenIntent(context: Context): Intent = LoginIntentHandler.getIntent(context)

    /**
     * Keys use the account uuid, not its numeric id; for an unknown account requireAccount throws
     * before any preference is read or written.
     */
    private fun firstRunKey(accountId: Long) = "${requireAccount(accountId).uuid}.first_time_run"

    private fun upsellKey(accountId: Long) = "${requireAccount(accountId).uuid}.upsell_time"

    private companion object {
        const val COMPOSE_PREFERENCES = "compose_plugin"
        const val PICK_FROM_CLOUD_ACTION = ".action.PICK_FILE_FROM_CLOUD"
        /**
         * One day, 86,400,000 ms, the window hasRecentlyUpselled allows.
         */
        val RECENT_UPSELL_MILLIS = TimeUnit.DAYS.toMillis(1)
    }
}
