package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationResult
import com.meltarix.portal.android.mail.operationqueue.OperationType
import timber.log.Timber

/** The draft queue's operation types; the names are stored, so they must not change. */
object DraftOperations {
    val UPLOAD = OperationType("DRAFT_UPLOAD")
    val DELETE_REMOTE = OperationType("DRAFT_DELETE_REMOTE")
}

/** The data of every draft operation names the draft, so operations on one draft run in order. */
interface DraftOperationData : OperationData {
    val accountId: Long
    val draftId: Long
}

data class UploadDraftOperationData(override val accountId: Long, override val draftId: Long) : DraftOperationData

data class DeleteRemoteDraftOperationData(
    override val accountId: Long,
    override val draftId: Long,
    val remoteUid: String
) : DraftOperationData

/**
 * Uploads the draft's latest revision. The revision is stored before the operation is queued, so
 * there is nothing to do before queueing.
 */
class UploadDraftOperation(data: UploadDraftOperationData, private val draftRepo: DraftRepo) :
    Operation<UploadDraftOperationData>(data) {

    override fun getType(): OperationType = DraftOperations.UPLOAD

    override fun preQueueStep() = Unit

    override fun onExecute(): OperationResult = draftRepo.uploadLatestRevision(data.draftId)

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Draft upload of %s: %s", data.draftId, operationResult)
    }
}

/**
 * Removes the server's copy of a draft that was deleted or replaced locally.
 */
class DeleteRemoteDraftOperation(data: DeleteRemoteDraftOperationData, private val draftRepo: DraftRepo) :
    Operation<DeleteRemoteDraftOperationData>(data) {

    override fun getType(): OperationType = DraftOperations.DELETE_REMOTE

    override fun preQueueStep() = Unit

    override fun onExecute(): OperationResult = draftRepo.deleteRemoteDraft(data.accountId, data.remoteUid)

    override fun onError(operationResult: OperationResult) {
        Timber.w(operationResult.exception, "Remote draft deletion of %s: %s", data.draftId, operationResult)
    }
}
