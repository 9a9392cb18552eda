package com.meltarix.portal.android.parcelable

import android.content.Intent
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Parcelable

import timber.log.Timber

private const val EXCEPTION_MESSAGE = "The parcelable couldn't be unmarshalled"
private const val TRIGGER_UNPARCEL = "TriggerUnparcel"

/**
 * Queries a boolean extra, which forces the extras of this intent to be unparcelled.
 *
 * A [BadParcelableException] is raised when invalid incoming extras can't be unmarshalled.
 * As a consequence, the extras are cleared to eliminate the root cause.
 * A null intent is replaced by a new intent without extras.
 */
internal fun Intent?.sanitizeIntent(): Intent {
    return if (this == null) {
        Intent().apply { replaceExtras(null as Bundle?) }
    } else {
        try {
            // Reading any extra unparcels the whole bundle, so a bad parcelable throws here and
            // not later in the caller. The value is ignored.
            getBooleanExtra(TRIGGER_UNPARCEL, false)
            this
        } catch (e: BadParcelableException) {
            Timber.e("Invalid incoming intent.", e)
            // replaceExtras returns this same intent, so the caller gets it back with its extras
            // removed.
            replaceExtras(null as Bundle?)
        }
    }
}

/**
 * Unmarshalling can fail with more than BadParcelableException, hence RuntimeException. The cast
 * to T is unchecked, so a value of another type fails at the caller and is not caught here.
 */
@Suppress("UNCHECKED_CAST", "TooGenericExceptionCaught")
fun <T> Bundle.getParcelableOrDefault(key: String, defaultValue: T): T {
    return try {
        (getParcelable<Parcelable>(key) ?: defaultValue) as T
    } catch (e: RuntimeException) {
        Timber.w(e, EXCEPTION_MESSAGE)
        defaultValue
    }
}

@Suppress("UNCHECKED_CAST", "TooGenericExceptionCaught")
fun <T> Intent.getParcelableOrDefault(key: String, defaultValue: T): T {
    return try {
        (getParcelableExtra<Parcelable>(key) ?: defaultValue) as T
    } catch (e: RuntimeException) {
        Timber.w(e, EXCEPTION_MESSAGE)
        defaultValue
    }
}
