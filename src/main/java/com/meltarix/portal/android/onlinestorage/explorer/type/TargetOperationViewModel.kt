/*
 * Extends ExplorerViewModel with the step that puts files into the folder currently shown.
 * onTargetChosen reads the target screen's extras. Copy and move run through ExplorerRepository on
 * the IO dispatcher. Any other operation uploads the shared URIs through TransferHelper, plus a
 * text file written by SendTextIntentHelper when text was shared. operationRunning turns true on
 * each choice and returns to false only on failure; operationDone fires once the hand-over
 * succeeded; uploadEnded fires when an awaited single upload reaches its end.
 * canChooseCurrentFolder lets the fragment disable the button when the shown folder is the files'
 * own folder.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.Companion.EXTRA_ALLOW_CURRENT_FOLDER
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.Companion.EXTRA_CURRENT_FOLDER_ID
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.Companion.EXTRA_FILE_NAME
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.Companion.EXTRA_OPERATION
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.Companion.EXTRA_RESOURCES
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.Companion.OPERATION_COPY
import com.meltarix.portal.android.onlinestorage.activity.TargetOperationActivity.Companion.OPERATION_MOVE
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerRepository
import com.meltarix.portal.android.onlinestorage.explorer.ExplorerViewModel
import com.meltarix.portal.android.onlinestorage.explorer.FolderContentStateMachine
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.coroutines.CDispatchers
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.toSlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.tracking.Tracker
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection
import com.meltarix.portal.android.onlinestorage.transfer.Source
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.DevicePerformanceIndicator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The folder list in which files are given a place: the shown folder takes the uploaded files (picked
 * ones, or text shared by another app), or the cloud files copied or moved there.
 */
class TargetOperationViewModel(
    private val explorerRepository: ExplorerRepository,
    onlineStorageAccountManager: OnlineStorageAccountManager,
    devicePerformanceIndicator: DevicePerformanceIndicator,
    containerEvents: ContainerEvents,
    folderContentStateMachine: FolderContentStateMachine,
    resourceRepository: ResourceRepository,
    private val transferHelper: TransferHelper,
    androidPermissions: AndroidPermissions,
    private val tracker: Tracker,
    private val appContext: Context,
    resourceOpenerDecider: ResourceOpenerDecider,
    private val sendTextIntentHelper: SendTextIntentHelper,
    private val scope: CoroutineScope = CoroutineScope(CDispatchers.main + SupervisorJob()),
    private val ioDispatcher: CoroutineDispatcher = CDispatchers.IO
) : ExplorerViewModel(
    explorerRepository,
    onlineStorageAccountManager,
    devicePerformanceIndicator,
    containerEvents,
    folderContentStateMachine,
    resourceRepository,
    transferHelper,
    androidPermissions,
    tracker,
    appContext,
    resourceOpenerDecider,
    scope,
    ioDispatcher
) {

    private val operationDone = SingleLiveData<Unit>()
    /**
     * Starts false, so nothing counts as running before the first choice.
     */
    private val operationRunning = MutableLiveData(false)

    /** True from the choice until the files were handed over or it failed. */
    val operationRunningLiveData: LiveData<Boolean> = operationRunning

    /** Emits once the files were handed over; the screen then closes. */
    val operationDoneLiveData: LiveData<Unit> = operationDone

    /**
     * Whether the shown folder may take the files: moving into the folder they are in changes nothing,
     * and a copy goes there only when the arguments allow it.
     */
    fun canChooseCurrentFolder(arguments: Bundle): Boolean {
        // With no source folder id in the arguments, any shown folder may be chosen.
        val sourceFolderId = arguments.getString(EXTRA_CURRENT_FOLDER_ID) ?: return true
        // For example, with files from folder A and EXTRA_CURRENT_FOLDER_ID set to A, showing A
        // gives false unless EXTRA_ALLOW_CURRENT_FOLDER is true; showing folder B gives true.
        return currentFolder.resourceId != sourceFolderId || arguments.getBoolean(EXTRA_ALLOW_CURRENT_FOLDER)
    }

    /**
     * The fragment keeps RESULT_OK for a null value and turns any other value into an error
     * result.
     */
    private val uploadEnded = SingleLiveData<SlimErrorType?>()

    /** With [onTargetChosen]'s awaitUpload: emits once the one file's upload ended, with the reason when it failed. */
    val uploadEndedLiveData: LiveData<SlimErrorType?> = uploadEnded

    /**
     * Carries out the operation the arguments (the target screen's extras) name into the shown folder; with
     * [awaitUpload] the upload of one file is followed to its end.
     */
    @Suppress("DEPRECATION")
    fun onTargetChosen(arguments: Bundle, awaitUpload: Boolean = false) {
        // The target is taken at the tap, so navigating while the operation runs does not change
        // where the files go.
        val targetFolderId = currentFolder.resourceId
        // Set before launching, so the fragment disables the button at once; only the two catch
        // blocks set it back to false.
        operationRunning.value = true
        when (arguments.getString(EXTRA_OPERATION)) {
            OPERATION_COPY, OPERATION_MOVE -> {
                // A missing list becomes empty, and the empty list is still passed to the
                // repository.
                val resources = arguments.getParcelableArrayList<Resource>(EXTRA_RESOURCES).orEmpty()
                // Re-reads the operation extra to choose move over copy; the same flag picks the
                // tracking section.
                val move = arguments.getString(EXTRA_OPERATION) == OPERATION_MOVE
                tracker.callTracker(if (move) TrackerSection.ITEM_MOVE else TrackerSection.ITEM_COPY)
                // LiveData.value must be set on the main thread. The default scope runs on
                // CDispatchers.main, and only the repository work moves to ioDispatcher.
                scope.launch {
                    try {
                        withContext(ioDispatcher) {
                            if (move) {
                                explorerRepository.moveResources(appContext, resources, targetFolderId)
                            } else {
                                explorerRepository.copyResources(resources, targetFolderId)
                            }
                        }
                        // Reached only when the repository call returned without throwing; running
                        // stays true, so the button remains disabled.
                        operationDone.value = Unit
                    } catch (exception: Exception) {
                        Timber.w(exception, "Error in copying or moving resources")
                        // error is the LiveData inherited from ExplorerViewModel. Done does not
                        // fire, so the fragment stays open and the user can choose again.
                        error.value = exception
                        operationRunning.value = false
                    }
                }
            }
            else -> {
                // Upload input comes from the standard share extras, EXTRA_STREAM URIs and
                // EXTRA_TEXT; either may be missing.
                val uris = arguments.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM).orEmpty()
                val text = arguments.getCharSequence(Intent.EXTRA_TEXT)?.toString()
                scope.launch {
                    try {
                        // Blank or missing text creates no file, so a share with only URIs uploads
                        // just those URIs.
                        val textFiles = if (text.isNullOrBlank()) {
                            emptyList()
                        } else {
                            // Writing the file is disk work, so it runs on ioDispatcher; if it
                            // throws, the catch below runs and nothing is uploaded.
                            withContext(ioDispatcher) {
                                listOf(sendTextIntentHelper.createTextFile(text, arguments.getString(Intent.EXTRA_SUBJECT)))
                            }
                        }
                        // The given file name applies only when exactly one URI is shared; with
                        // two URIs, both get a null name.
                        val name = arguments.getString(EXTRA_FILE_NAME)?.takeIf { uris.size == 1 }
                        // The time is taken before startManualUpload and passed to awaitUploadEnd
                        // together with the URI and the folder.
                        val since = System.currentTimeMillis()
                        // The text file, if any, comes after the shared URIs; for example, two
                        // URIs plus text give three sources.
                        transferHelper.startManualUpload(uris.map { Source.Manual(it, name) } + Source.fromUris(textFiles), targetFolderId)
                        // Fires as soon as startManualUpload returns, before the upload ends; a
                        // screen that is not awaiting the upload closes here.
                        operationDone.value = Unit
                        // Only a single shared URI is followed; a text file is never awaited, even
                        // when it is the only upload.
                        if (awaitUpload && uris.size == 1) {
                            val (state, error) = withContext(ioDispatcher) {
                                // Runs on ioDispatcher, so the coroutine stays suspended off the
                                // main thread until a state and an error name come back.
                                ComponentProvider.getApplicationComponent().transferQueueHelper.awaitUploadEnd(uris.single(), targetFolderId, since)
                            }
                            // Finished gives null and quota gets its own type. Any other state
                            // turns the error name into an ErrorType, with UNKNOWN when no name is
                            // present, and then into a SlimErrorType.
                            uploadEnded.value = when (state) {
                                TransferQueueHelper.STATE_FINISHED -> null
                                TransferQueueHelper.STATE_QUOTA_EXCEEDED -> SlimErrorType.QUOTA_EXCEEDED
                                else -> SmartDriveException(error?.let(ErrorType::valueOf) ?: ErrorType.UNKNOWN).toSlimErrorType()
                            }
                        }
                    } catch (exception: Exception) {
                        Timber.w(exception, "Error in preparing the upload")
                        // Any step above that throws ends here, including writing the text file
                        // and starting the upload.
                        error.value = exception
                        operationRunning.value = false
                    }
                }
            }
        }
    }
}
