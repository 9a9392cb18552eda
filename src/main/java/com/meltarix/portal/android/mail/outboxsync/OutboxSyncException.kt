package com.meltarix.portal.android.mail.outboxsync

/**
 * Wraps what ended an outbox sync run, so crash reports group these failures together.
 */
class OutboxSyncException(cause: Throwable) : Exception(cause)
