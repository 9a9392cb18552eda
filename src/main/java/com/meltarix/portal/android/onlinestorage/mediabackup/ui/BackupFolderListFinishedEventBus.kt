package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells who opened the backup folder list (the auto upload settings, the login wizard) that the user saved the
 * folders and the list closed.
 */
@Singleton
class BackupFolderListFinishedEventBus @Inject constructor() {

    private val relay = PublishRelay.create<Unit>()

    fun post() {
        relay.accept(Unit)
    }

    fun getEvents(): Observable<Unit> = relay
}
