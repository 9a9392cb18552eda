package com.meltarix.portal.android.mail.tracking2.internal.visit

import com.meltarix.portal.android.lib.util.TimeProvider
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.Tracking2Scope
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the id of the current visit. A visit ends when no event was tracked for longer than the
 * adapter's visit interval; the next event starts a new one.
 */
@Tracking2Scope
internal class VisitTracker @Inject constructor(
    private val moduleAdapter: Tracking2ModuleAdapter,
    private val timeProvider: TimeProvider
) {
    private val mutex = Mutex()
    private var visitId: String? = null
    private var lastActivity = 0L

    suspend fun getVisitId(): String = mutex.withLock {
        val now = timeProvider.getCurrentTimeMillis()
        val current = visitId
        val id = if (current == null || now - lastActivity > moduleAdapter.getVisitInterval().inWholeMilliseconds) {
            UUID.randomUUID().toString()
        } else {
            current
        }
        visitId = id
        lastActivity = now
        id
    }
}
