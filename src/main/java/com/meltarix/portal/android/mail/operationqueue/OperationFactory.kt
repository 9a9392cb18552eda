package com.meltarix.portal.android.mail.operationqueue

import com.meltarix.portal.android.mail.operationqueue.persistence.OperationStoreEntity

/**
 * Rebuilds stored operations. The two functions must agree for every operation type: the data is
 * read into [mapOperationDataClass]'s class and handed to [createOperation].
 */
abstract class OperationFactory {

    abstract fun createOperation(
        operationStoreEntity: OperationStoreEntity,
        operationData: OperationData
    ): Operation<out OperationData>

    abstract fun mapOperationDataClass(operationStoreEntity: OperationStoreEntity): Class<out OperationData>
}
