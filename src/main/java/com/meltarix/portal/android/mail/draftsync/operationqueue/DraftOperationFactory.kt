/*
 * Turns draft operation data into runnable operations, both for new work and for entries read back
 * from the operation store. For a stored entry, mapOperationDataClass names the data class to
 * read, and createOperation then casts that data and builds the matching operation by
 * operationType. Every operation gets the repo through the Lazy, fetched only when an operation is
 * built.
 */
package com.meltarix.portal.android.mail.draftsync.operationqueue

import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import dagger.Lazy

/**
 * Builds the draft operations, new and restored from the store. The repo is lazy because it
 * queues operations itself.
 */
class DraftOperationFactory(private val draftRepo: Lazy<DraftRepo>) : OperationFactory() {

    /**
     * An unknown type throws IllegalArgumentException rather than dropping the entry; data of the
     * wrong class for its type fails the cast with ClassCastException.
     */
    override fun createOperation(
        operationStoreEntity: OperationStoreEntity,
        operationData: OperationData
    ): Operation<out OperationData> = when (operationStoreEntity.operationType) {
        DraftOperations.UPLOAD -> createUploadOperation(operationData as UploadDraftOperationData)
        DraftOperations.DELETE_REMOTE -> createDeleteRemoteOperation(operationData as DeleteRemoteDraftOperationData)
        else -> throw IllegalArgumentException("Could not find operation type ${operationStoreEntity.operationType}")
    }

    /**
     * Must stay in step with createOperation: UPLOAD maps to UploadDraftOperationData, so the
     * later cast for UPLOAD succeeds.
     */
    override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity): Class<out OperationData> =
        when (operationStoreEntity.operationType) {
            DraftOperations.UPLOAD -> UploadDraftOperationData::class.java
            DraftOperations.DELETE_REMOTE -> DeleteRemoteDraftOperationData::class.java
            else -> throw IllegalArgumentException("Could not find operation type ${operationStoreEntity.operationType}")
        }

    /**
     * draftRepo.get() runs here, not in the constructor, so the factory can exist before the repo
     * does.
     */
    fun createUploadOperation(data: UploadDraftOperationData) = UploadDraftOperation(data, draftRepo.get())

    fun createDeleteRemoteOperation(data: DeleteRemoteDraftOperationData) = DeleteRemoteDraftOperation(data, draftRepo.get())
}
