/*
 * Runs download requests that arrive as intents, one after another on a single background thread,
 * and stops the service once no job is pending. onStartCommand reads the target file, account and
 * resource from the intent. It registers a TransferCanceller under the file's path in the
 * companion's shared map, so cancelDownload can reach the job, then queues the job. download
 * either passes share-link files to the external downloader, or looks up the download address
 * through a RestFS sync and streams the body into a ".part" file that is renamed into place. Each
 * finished job posts its event, then lowers the running count on the main thread, and that count
 * decides when the service stops.
 */
package com.meltarix.portal.android.onlinestorage.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.IntentCompat
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimRestFSClientImpl
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareContextProvider
import com.meltarix.portal.android.onlinestorage.shares.link.network.ExternalShareNetworkRequest
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.transfer.network.TransferCanceller
import com.meltarix.portal.android.onlinestorage.utils.FileDownloaderForExternalOpening
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Downloads one file at a time into the device's cache, for opening or sharing it. A file from a share link goes
 * through [FileDownloaderForExternalOpening]; a file of the account is fetched from the download address its
 * RestFS meta names. The outcome is posted on the [EventBus] as a [DownloadFinishedEvent].
 */
class DownloadService : Service() {

    /**
     * These fields are set through the application component in onCreate, so nothing may read them
     * before it runs.
     */
    @Inject
    lateinit var transferQueueHelper: TransferQueueHelper

    @Inject
    lateinit var eventBusNotifications: EventBusNotifications

    @Inject
    lateinit var onlineStorageAccountManager: OnlineStorageAccountManager

    @Inject
    lateinit var fileNotificationManager: FileNotificationManager

    @Inject
    lateinit var externalShareNetworkRequest: ExternalShareNetworkRequest

    @Inject
    lateinit var externalShareContextLookup: ExternalShareContextProvider

    @Inject
    lateinit var fileDownloader: FileDownloaderForExternalOpening

    /**
     * A single thread runs jobs in the order onStartCommand submits them, so a second download
     * waits until the first ends.
     */
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * One client serves all direct downloads; each download creates its own call so that call can
     * be handed to that job's canceller.
     */
    private val okHttpClient = OkHttpClient()
    /**
     * Jobs queued but not yet finished, changed only on the main thread. Example: two starts make
     * it 2; the first finished job brings it to 1 and the service stays; the second brings it to 0
     * and stopSelf runs.
     */
    private var running = 0

    override fun onCreate() {
        super.onCreate()
        // Must run before any command is handled, since onStartCommand and download use the
        // injected fields.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    /**
     * Binding is refused; downloads start only through startService.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val file = intent?.getStringExtra(EXTRA_FILE)?.let(::File)
        val accountId = intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_ACCOUNT_ID, AccountId::class.java) }
        val resource = intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_RESOURCE, Resource::class.java) }
        // A null intent or one lacking any of the three extras starts nothing; the service still
        // stops if no other job is pending.
        if (file == null || accountId == null || resource == null) {
            stopSelfIfIdle()
            return START_NOT_STICKY
        }
        val parentResourceId = intent.getStringExtra(EXTRA_PARENT_RESOURCE_ID)
        // Registered before the job is queued, so cancelDownload can reach a job that still waits
        // behind another download.
        val canceller = TransferCanceller().also { cancellers[file.path] = it }
        // Counted before queuing; the matching decrement is posted back to the main thread when
        // the job ends.
        running++
        executor.execute {
            // The error stays null on success; a SmartDriveException deletes the target file and
            // yields its type.
            val error = try {
                download(accountId, parentResourceId, resource, file, canceller)
                null
            } catch (e: SmartDriveException) {
                Timber.w(e, "Download of %s failed", resource.resourceId)
                file.delete()
                // A failure after a cancel reports a null error and leaves the outcome to the
                // cancelled flag.
                if (canceller.isCancelled) null else e.type
            }
            // The two-argument remove drops only this job's own canceller, so a newer download
            // into the same path that registered meanwhile keeps its entry.
            cancellers.remove(file.path, canceller)
            // Posted from the executor thread once per finished job, whatever the outcome.
            EventBus.getDefault().post(DownloadFinishedEvent(file, error, canceller.isCancelled))
            // The count changes on the main thread, the same thread where onStartCommand raises
            // it.
            android.os.Handler(mainLooper).post {
                running--
                stopSelfIfIdle()
            }
        }
        // Not sticky: the system does not recreate the service to redo lost downloads.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // Queued jobs that have not started are dropped and post no event; the running one is
        // interrupted.
        executor.shutdownNow()
        super.onDestroy()
    }

    private fun stopSelfIfIdle() {
        // Stops only when no job is pending.
        if (running == 0) {
            stopSelf()
        }
    }

    /**
     * IO failures of the direct download are turned into SmartDriveException, so the caller's
     * catch handles them.
     */
    @Throws(SmartDriveException::class)
    private fun download(accountId: AccountId, parentResourceId: String?, resource: Resource, file: File, canceller: TransferCanceller) {
        // The cache folder may not exist yet; both the share path and the .part file need it.
        file.parentFile?.mkdirs()
        // A resource with a share-link context goes to the external downloader with the same
        // canceller, and the account lookup below is skipped.
        if (externalShareContextLookup.getExternalShareContext(resource.resourceId) != null) {
            fileDownloader.downloadData(accountId, parentResourceId, resource, file, true, canceller)
            return
        }
        val account = onlineStorageAccountManager.getAccount(accountId) ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        // A RestFS sync of the single resource yields its meta with the download address; a
        // missing result or address counts as not found, like a missing account.
        val url = SlimRestFSClientImpl(account.smartDriveCommunicator).performResourceSync(parentResourceId, resource.resourceId, null)
            ?.meta?.downloadURI ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
        // Bytes go to a sibling file first, so [file] never holds a half-written download; the
        // rename publishes it.
        val partFile = File(file.parentFile, file.name + ".part")
        val call = okHttpClient.newCall(Request.Builder().url(url).build())
        // Handing the call over lets cancelDownload reach this request from another thread.
        canceller.setDownloadCall(call)
        try {
            // use closes the response, and its body stream, on every path.
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    // A status outside 200..299 becomes an exception built from the response.
                    throw SmartDriveException.createFromOkHttpResponse(response)
                }
                val body = response.body ?: throw SmartDriveException(ErrorType.NETWORK_RESPONSE_NOT_FOUND)
                partFile.outputStream().use { out -> body.byteStream().copyTo(out) }
            }
            // A failed rename is reported as inconsistent data rather than as a network error.
            if (!partFile.renameTo(file)) {
                throw SmartDriveException(ErrorType.GENERAL_DATA_INCONSISTENT)
            }
        } catch (e: IOException) {
            // A network or disk failure removes the partial bytes and is reported as a connection
            // error, with its cause attached.
            partFile.delete()
            throw SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR, e)
        }
    }

    /**
     * The end of the download into [file]: [error] is null on success and after a cancel.
     */
    data class DownloadFinishedEvent(val file: File, val error: ErrorType?, val cancelled: Boolean)

    /**
     * Starts and stops downloads of this service, as an object the screens can be handed.
     */
    class DownloadServiceLauncher @Inject constructor() {

        /**
         * These instance methods forward to the companion's static calls, so screens can be handed
         * an injected launcher.
         */
        fun startAsyncDownload(context: Context, file: File, accountId: AccountId, resource: Resource, parentResourceId: String?) {
            DownloadService.startAsyncDownload(context, file, accountId, resource, parentResourceId)
        }

        fun cancelDownload(file: File) {
            DownloadService.cancelDownload(file)
        }
    }

    companion object {
        /**
         * Extra keys, written by startAsyncDownload and read back by onStartCommand.
         */
        private const val EXTRA_FILE = "file"
        private const val EXTRA_ACCOUNT_ID = "accountId"
        private const val EXTRA_RESOURCE = "resource"
        private const val EXTRA_PARENT_RESOURCE_ID = "parentResourceId"

        /**
         * Keyed by the target file's path and shared by all service instances in the process; an
         * entry lives from onStartCommand until its job ends.
         */
        private val cancellers = ConcurrentHashMap<String, TransferCanceller>()

        /**
         * Starts downloading [resource] of the account into [file]; the result comes as a [DownloadFinishedEvent].
         */
        @JvmStatic
        fun startAsyncDownload(context: Context, file: File, accountId: AccountId, resource: Resource, parentResourceId: String?) {
            // The account id and resource travel as parcelables, and the file as its path string,
            // which onStartCommand turns back into a File.
            context.startService(
                Intent(context, DownloadService::class.java)
                    .putExtra(EXTRA_FILE, file.path)
                    .putExtra(EXTRA_ACCOUNT_ID, accountId)
                    .putExtra(EXTRA_RESOURCE, resource)
                    .putExtra(EXTRA_PARENT_RESOURCE_ID, parentResourceId)
            )
        }

        /**
         * Stops the running download into [file], if any.
         */
        @JvmStatic
        fun cancelDownload(file: File) {
            // Looks up by path, so pass a file with the same path that was given to
            // startAsyncDownload; an unknown path does nothing.
            cancellers[file.path]?.cancel()
        }
    }
}
