package com.meltarix.portal.android.onlinestorage.explorer

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import io.reactivex.Observable

/**
 * Turns the change notifications of a content uri into an [Observable].
 */
class ContentObserverToRxJavaConverter(context: Context) {

    private val contentResolver = context.applicationContext.contentResolver

    /**
     * Emits once for every change of [uri] or of a uri below it. The observer is registered on
     * subscription and unregistered when the subscription ends.
     */
    fun observe(uri: Uri): Observable<Unit> = Observable.create { emitter ->
        val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
            override fun onChange(selfChange: Boolean) {
                emitter.onNext(Unit)
            }
        }
        contentResolver.registerContentObserver(uri, true, observer)
        emitter.setCancellable { contentResolver.unregisterContentObserver(observer) }
    }
}
