package com.meltarix.portal.android.mail.operationqueue

/**
 * The input of an operation. It is written to the operation store as JSON (its properties), and
 * read back into the class [OperationFactory.mapOperationDataClass] names for the operation type.
 */
interface OperationData {
    val priority: OperationPriority
        get() = OperationPriority.DEFAULT
}
