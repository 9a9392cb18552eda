/*
 * Wraps a SharedPreferences change listener in an Observable, so the subscription's lifetime
 * controls when the listener is registered.
 */
package com.meltarix.portal.android.onlinestorage.config

import android.content.SharedPreferences
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Turns changes of one preference into an Observable: the current value first, then each new value.
 */
class PreferencesToRxJavaConverter @Inject constructor() {

    fun <T : Any> observe(preferences: SharedPreferences, key: String, read: (SharedPreferences) -> T): Observable<T> =
        Observable.create { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, changedKey ->
                if (changedKey == key) emitter.onNext(read(changed))
            }
            // Emitting before registering makes the first item the stored value rather than a
            // change.
            emitter.onNext(read(preferences))
            preferences.registerOnSharedPreferenceChangeListener(listener)
            // Disposing the subscription unregisters the listener, so no further items follow and
            // the preferences stop calling it.
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }
}
