package com.meltarix.portal.android.mail.operationqueue

/**
 * Names a kind of operation. The name is what the store keeps, so an [OperationFactory] can
 * rebuild a queued operation from it after a restart; it must stay stable across releases.
 */
data class OperationType(val name: String)
