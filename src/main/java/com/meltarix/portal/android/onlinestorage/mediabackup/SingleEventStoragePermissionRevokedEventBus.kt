package com.meltarix.portal.android.onlinestorage.mediabackup

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Tells the cloud screens that auto upload stopped because the storage permission was taken back, so one of
 * them can ask the user to grant it again.
 */
@Singleton
class SingleEventStoragePermissionRevokedEventBus @Inject constructor() {

    private val relay = PublishRelay.create<Unit>()

    fun post() {
        relay.accept(Unit)
    }

    fun getEvents(): Observable<Unit> = relay
}
