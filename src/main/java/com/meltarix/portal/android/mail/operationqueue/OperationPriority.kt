package com.meltarix.portal.android.mail.operationqueue

/**
 * FIRST operations run before DEFAULT ones queued earlier, unless they depend on them.
 */
enum class OperationPriority {
    FIRST,
    DEFAULT
}
