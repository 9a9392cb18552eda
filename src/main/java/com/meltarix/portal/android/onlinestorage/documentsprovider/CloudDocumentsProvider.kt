/*
 * Exposes every online storage account to the system document picker as a root, and serves folder
 * listings, single-document rows, file contents and thumbnails from a resources repository. Each
 * document id is built by CloudDocumentProviderIdCodec from an account id, a resource id and a
 * mime type, so each query or open call first splits the id back into account and resource.
 * Listings and single documents both go through queryDocuments, which fills a MatrixCursor and
 * turns most failures into a one-column error cursor. Opening a file hands off to the
 * application's resource downloader and allows only read-only access. The application component is
 * looked up on each call; when it is absent, queries return empty cursors and open calls throw
 * FileNotFoundException.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Point
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import android.provider.DocumentsProvider
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.glide.ThumbnailFileProvider
import com.meltarix.portal.android.onlinestorage.injection.ApplicationComponent
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.Result
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import java.io.FileNotFoundException
import java.io.IOException
import timber.log.Timber

/**
 * Android's document provider
 * Provides access to the resources (files and folders) available in all accounts via android's native
 * document picker.
 *
 */
class CloudDocumentsProvider : DocumentsProvider() {

    /**
     * Assigned in onCreate and used only by openDocumentThumbnail.
     */
    private lateinit var thumbnailFileProvider: ThumbnailFileProvider

    private var _repository: ResourcesRepository? = null
    /**
     * The result of the safe call, null included, is stored, so a missing component leaves the
     * cache null and the next access tries again. Callers use !! only after getAppComponent() has
     * returned non-null.
     */
    private val repository get() = _repository ?: getAppComponent()?.resourcesRepository.also { _repository = it }

    /**
     * Resource id of an account's top folder. It is combined with the account id to form root
     * document ids in queryRoots and appendRootResource.
     */
    private val ROOT_DOCUMENT_ID: String = SmartDriveCommunicator.getAliases().root

    /**
     * Used when the picker passes a null projection. Rows add values by column name, so a column
     * that is not in the cursor is dropped.
     */
    private val DEFAULT_ROOT_PROJECTION = arrayOf(
        Root.COLUMN_ROOT_ID, Root.COLUMN_MIME_TYPES,
        Root.COLUMN_FLAGS, Root.COLUMN_ICON, Root.COLUMN_TITLE,
        Root.COLUMN_SUMMARY, Root.COLUMN_DOCUMENT_ID
    )

    private val DEFAULT_DOCUMENT_PROJECTION = arrayOf(
        Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
        Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED,
        Document.COLUMN_FLAGS, Document.COLUMN_SIZE
    )

    private lateinit var trackerHelper: CloudDocumentsProviderTracker

    /**
     * SORT_ORDERS keys must match the picker's sort string exactly, for example "_size DESC"
     * becomes "size DESC". Any other value, including null, looks up to null, and that null is
     * passed on to getDirectoryContents.
     */
    companion object {
        /**
         * @param context Non null App context.
         * @return The authority which is our [DocumentsProvider] registered under
         */
        fun getAuthority(context: Context) = "${context.packageName}.clouddocuments"

        // maps the document provider sort orders to SmartDrive sort orders
        private val SORT_ORDERS = mapOf(
            "_display_name ASC" to "name ASC",
            "_display_name DESC" to "name DESC",
            "last_modified ASC" to "modificationMillis ASC",
            "last_modified DESC" to "modificationMillis DESC",
            "_size ASC" to "size ASC",
            "_size DESC" to "size DESC"
        )
    }

    /**
     * Does not touch the application component, because the provider may be created before the
     * Application is ready. The thumbnail provider and tracker must exist before any query or open
     * call.
     */
    override fun onCreate(): Boolean {
        thumbnailFileProvider = ThumbnailFileProvider(context!!)
        trackerHelper = CloudDocumentsProviderTracker()
        return true
    }

    /**
     * Used in league of android documents picker to list available Roots, in our case accounts
     */
    override fun queryRoots(projection: Array<out String>?): Cursor {
        // Root.COLUMN_FLAGS and Root.COLUMN_MIME_TYPES are never filled, so they stay null in each
        // row.
        val cursor = MatrixCursor(projection ?: DEFAULT_ROOT_PROJECTION)

        // Without the component the cursor is returned empty, so the picker shows no roots.
        getAppComponent()?.let { appComponent ->
            appComponent.onlineStorageAccountManager.listOfAccounts.forEach { account ->
                cursor.newRow().apply {
                    // account root acts as root folder for all resources
                    add(Root.COLUMN_ROOT_ID, account.accountId)
                    // Encodes the account, the root alias and the directory mime type, so
                    // getDocumentType can still recover "directory" from the id alone.
                    add(
                        Document.COLUMN_DOCUMENT_ID, CloudDocumentProviderIdCodec.createDocumentId(
                            account.accountId.toString(),
                            ROOT_DOCUMENT_ID,
                            Document.MIME_TYPE_DIR
                        )
                    )
                    add(Root.COLUMN_TITLE, appComponent.context.getString(R.string.cloud_documents_provider_title))
                    add(Root.COLUMN_ICON, R.drawable.cloud_documents_provider_icon)
                    // Every root shares the same title and icon, so the login name is what tells
                    // accounts apart.
                    add(Root.COLUMN_SUMMARY, account.loginName)
                }
            }
        }

        return cursor
    }

    /**
     * Returns a [Cursor] referencing the children of the documents passed in
     */
    override fun queryChildDocuments(parentDocumentId: String?, projection: Array<out String>?, sortOrder: String?) =
        queryDocuments(parentDocumentId, projection, sortOrder, true)

    /**
     * Returns a [Cursor] representing the results for a selected Document
     */
    override fun queryDocument(documentId: String?, projection: Array<out String>?): Cursor {
        // Sent before the query runs, so a selection is counted even when loading fails.
        trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_SELECT_DOCUMENT)

        return queryDocuments(documentId, projection, null, false)
    }

    /**
     * Branch order matters. A children listing is checked first, then the synthetic root, and only
     * then a database lookup for a single resource.
     */
    private fun queryDocuments(
        documentId: String?,
        projection: Array<out String>?,
        sortOrder: String?,
        queryChildren: Boolean
    ): MatrixCursor {
        try {
            val cursor = MatrixCursor(projection ?: DEFAULT_DOCUMENT_PROJECTION)

            // A null id yields an empty cursor, not an error cursor.
            if (documentId == null) {
                Timber.w("Cant query null documentId")
                return cursor
            }

            // Without the component the cursor stays empty.
            getAppComponent()?.let { appComponent ->
                val accountId = CloudDocumentProviderIdCodec.extractAccountId(documentId)
                val resourceId = CloudDocumentProviderIdCodec.extractResourceId(documentId)

                when {
                    queryChildren -> {
                        // this is a listing of a folder list where mapping to a path isn't logical
                        val docsUri =
                            DocumentsContract.buildChildDocumentsUri(getAuthority(appComponent.context), documentId)
                        // The notification URI is the child-documents URI of this folder, and the
                        // same URI is passed to getDirectoryContents.
                        cursor.setNotificationUri(appComponent.context.contentResolver, docsUri)

                        repository!!.getDirectoryContents(docsUri, accountId, resourceId, SORT_ORDERS[sortOrder])
                            .forEach {
                                appendResource(cursor, accountId, it)
                            }
                    }

                    // The root has no database row, so its row is built by appendRootResource.
                    repository!!.isRoot(resourceId) -> {
                        // this is a root folder which does not have an entry in the DB
                        appendRootResource(cursor, accountId)
                    }

                    else -> {
                        // this is a simple request for a display of a single resource, e.g. attaching a single image
                        repository!!.getResourceFromDb(accountId, resourceId)?.let {
                            // If the resource is not in the database, the cursor is returned with
                            // no rows.
                            appendResource(cursor, accountId, it)
                        }
                    }
                }
            }

            return cursor

        } catch (exception: Exception) {
            // Network failures are only logged. A SecurityException whose message names missing
            // export or grant is rethrown. Every other exception is reported as a handled crash
            // and tracked. All cases that are not rethrown end with the error cursor.
            when (exception) {
                is IOException, is SmartDriveException -> {
                    Timber.w(exception, "Network error")
                }
                is SecurityException -> {
                    // Rethrowing lets the caller see the permission failure itself instead of an
                    // error cursor. getDocumentType depends on this to reach its fallback.
                    if (exception.message?.endsWith("requires the provider be exported, or grantUriPermission()") == true) {
                        Timber.d("Granting permission has likely failed: ${exception.message}")
                        throw exception
                    }
                    CrashInfo.submitHandledCrash(exception)
                    trackerHelper.sendPixelIfPossible(
                        TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR,
                        "loadingerror"
                    )
                }
                else -> {
                    CrashInfo.submitHandledCrash(exception)
                    trackerHelper.sendPixelIfPossible(
                        TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR,
                        "loadingerror"
                    )
                }
            }

            // Has a single "error" column whatever projection was asked for, so callers reading
            // document columns find none.
            val errorCursor = MatrixCursor(arrayOf("error"))
            errorCursor.newRow().add("error", exception.localizedMessage)
            return errorCursor
        }
    }

    /**
     * Returns a [ParcelFileDescriptor] for the selected file.
     * Currently we only support Read-only operations. Only MODE_READ_ONLY is allowed.
     */
    override fun openDocument(documentId: String, mode: String?, signal: CancellationSignal?): ParcelFileDescriptor {
        // Any path that does not return falls through to the FileNotFoundException below. That
        // covers a missing component, an error result, and a null or absent file.
        getAppComponent()?.let { appComponent ->
            val accountId = CloudDocumentProviderIdCodec.extractAccountId(documentId)
            val resourceId = CloudDocumentProviderIdCodec.extractResourceId(documentId)

            // Looks the resource up in the repository. A Result.Error is logged and tracked, then
            // the method throws.
            when (val resourceResult = repository!!.getResource(accountId, resourceId)) {
                is Result.Success -> {
                    // Blocks until the file is found locally or downloaded. The signal is
                    // forwarded so that cancelling in the picker stops the download.
                    val file = appComponent.resourceDownloader
                        .createFileForResource(AccountId(accountId), resourceResult.data, signal)
                    // The file is fetched before the mode is checked, so a write request still
                    // downloads it before being refused.
                    val accessMode = ParcelFileDescriptor.parseMode(mode)

                    if (file != null && file.exists()) {
                        // Exact flag comparison. For example "r" parses to MODE_READ_ONLY and
                        // opens the file, while "rw" parses to read-write flags and leads to
                        // UnsupportedOperationException.
                        return if (accessMode == ParcelFileDescriptor.MODE_READ_ONLY) {
                            trackerHelper.sendPixelIfPossible(TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN)
                            ParcelFileDescriptor.open(file, accessMode)
                        } else {
                            trackerHelper.sendPixelIfPossible(
                                TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR,
                                "filemode"
                            )
                            throw UnsupportedOperationException(
                                "Invalid mode! Do not support $mode, only READ_ONLY",
                            )
                        }
                    }
                }

                is Result.Error -> {
                    Timber.e(resourceResult.error, "Failed getting resource in DocumentsProvider")
                    trackerHelper.sendPixelIfPossible(
                        TrackerSection.DOCUMENTS_PROVIDER_DOCUMENT_OPEN_ERROR,
                        "loadingerror"
                    )
                }
            }
        }

        // Also reached when the component is missing, and in that case no tracking event is sent.
        throw FileNotFoundException("Document could not be found")
    }

    /**
     * Returns a simple [AssetFileDescriptor] of a thumbnail pictures.
     * The thumbnail file can be loaded if the [Resource] has a thumbnail Uri provided.
     */
    override fun openDocumentThumbnail(
        documentId: String,
        sizeHint: Point,
        signal: CancellationSignal?
    ): AssetFileDescriptor {
        // Same lookup as openDocument, but it serves a cached thumbnail file instead of the
        // resource's content.
        if (getAppComponent() != null) {
            val accountId = CloudDocumentProviderIdCodec.extractAccountId(documentId)
            val resourceId = CloudDocumentProviderIdCodec.extractResourceId(documentId)

            when (val resourceResult = repository!!.getResource(accountId, resourceId)) {
                is Result.Success -> with(resourceResult.data) {
                    // A null or empty thumbnailUri falls through to FileNotFoundException without
                    // a tracking event.
                    if (!StringUtils.isEmpty(thumbnailUri)) {
                        // Only sizeHint.x is passed as the requested size. A start offset of 0
                        // with UNKNOWN_LENGTH exposes the whole thumbnail file.
                        return AssetFileDescriptor(
                            ParcelFileDescriptor
                                .open(
                                    thumbnailFileProvider.getThumbnailAsFile(this, sizeHint.x, signal),
                                    ParcelFileDescriptor.MODE_READ_ONLY
                                ),
                            0,
                            AssetFileDescriptor.UNKNOWN_LENGTH
                        )
                    }
                }
                is Result.Error -> {
                    Timber.e(resourceResult.error, "Failed getting resource in DocumentsProvider")
                    trackerHelper.sendPixelIfPossible(
                        TrackerSection.DOCUMENTS_PROVIDER_THUMBNAIL_OPEN_ERROR,
                        "loadingerror"
                    )
                }
            }
        }

        throw FileNotFoundException("Thumbnail file could not be found.")
    }

    /**
     * The base implementation reads the mime type column through queryDocument. When that throws
     * SecurityException, which happens when queryDocuments rethrows the permission failure, the
     * mime type stored in the id is used instead.
     */
    override fun getDocumentType(documentId: String?): String? {
        return try {
            super.getDocumentType(documentId)

        } catch (exception: SecurityException) {
            // Fall back to the mime type encoded in the document id
            documentId?.let {
                CloudDocumentProviderIdCodec.extractMimeType(documentId)
            }
        }
    }

    /**
     * @return The instance of [ApplicationComponent] if available.
     * Returns null if this provider is initialized before the Application class.
     */
    private fun getAppComponent(): ApplicationComponent? =
        try {
            // Throws IllegalStateException while the Application has not yet set up the component.
            // That is mapped to null here.
            ComponentProvider.getApplicationComponent()
        } catch (ex: IllegalStateException) {
            Timber.e("ApplicationComponent is not available, the ContentProvider initialized before the Application class")
            null
        }

    /**
     * Fills in the cursor information for [Document]s.
     */
    private fun appendResource(cursor: MatrixCursor, accountId: String, resource: Resource) {
        // Computed once because it goes into both the document id and the mime type column.
        val documentMimeType = extractDocumentProviderMimeType(resource)

        cursor.newRow().apply {
            add(
                Document.COLUMN_DOCUMENT_ID, CloudDocumentProviderIdCodec
                    .createDocumentId(accountId, resource.resourceId, documentMimeType)
            )
            add(Document.COLUMN_DISPLAY_NAME, resource.name)
            add(Document.COLUMN_MIME_TYPE, documentMimeType)
            add(Document.COLUMN_SIZE, resource.size)
            add(Document.COLUMN_LAST_MODIFIED, resource.modificationMillis)
            // Every row advertises thumbnail support, folders included. Whether a thumbnail
            // actually exists is decided later in openDocumentThumbnail.
            add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_THUMBNAIL)
        }
    }

    /**
     * Fills in the cursor information for the root [Document].
     */
    private fun appendRootResource(cursor: MatrixCursor, accountId: String) {
        cursor.newRow().apply {
            add(
                Document.COLUMN_DOCUMENT_ID, CloudDocumentProviderIdCodec
                    .createDocumentId(accountId, ROOT_DOCUMENT_ID, Document.MIME_TYPE_DIR)
            )
            // Fixed values, because the root has no stored name, size or modification time.
            add(Document.COLUMN_DISPLAY_NAME, "/")
            add(Document.COLUMN_MIME_TYPE, Document.MIME_TYPE_DIR)
            add(Document.COLUMN_SIZE, 0L)
            add(Document.COLUMN_LAST_MODIFIED, 0L)
            add(Document.COLUMN_FLAGS, Document.FLAG_SUPPORTS_THUMBNAIL)
        }
    }

    /**
     * Containers and alias containers become directories. Every other resource keeps its own mime
     * type.
     */
    private fun extractDocumentProviderMimeType(resource: Resource) =
        when {
            ContainerHelper.isContainer(resource.resourceType) ||
                ContainerHelper.isAliasContainer(resource.resourceType) -> Document.MIME_TYPE_DIR
            else -> resource.mimeType
        }
}
