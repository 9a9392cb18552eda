/*
 * Turns a brain-batch URL into a PixelOperation and rebuilds PixelOperations read back from the
 * queue store. Every operation shares the one injected OkHttpClient. For reading back,
 * mapOperationDataClass names the data class and createOperation then casts the data to it.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue

import com.meltarix.portal.android.mail.operationqueue.Operation
import com.meltarix.portal.android.mail.operationqueue.OperationData
import com.meltarix.portal.android.mail.operationqueue.OperationFactory
import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Builds pixel operations, new ones and those read back from the pixel queue's store.
 */
class PixelOperationFactory @Inject constructor(
    private val okHttpClient: OkHttpClient,
) : OperationFactory() {

    fun createBrainPixelBatchOperation(url: String): PixelOperation =
        PixelOperation(PixelOperationData(url), okHttpClient)

    /**
     * The entity is ignored. If operationData is not a PixelOperationData, the cast throws a
     * ClassCastException.
     */
    override fun createOperation(
        operationStoreEntity: OperationStoreEntity,
        operationData: OperationData
    ): Operation<out OperationData> = PixelOperation(operationData as PixelOperationData, okHttpClient)

    /**
     * The entity is never inspected, so every stored row is read back as PixelOperationData.
     */
    override fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity): Class<out OperationData> =
        PixelOperationData::class.java
}
