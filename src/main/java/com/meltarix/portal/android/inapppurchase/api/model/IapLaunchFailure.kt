/*
 * Failures raised when an in-app purchase cannot be launched, carried as throwables.
 */
package com.meltarix.portal.android.inapppurchase.api.model

sealed class IapLaunchFailure(message: String) : Throwable(message) {
    class ObfuscatedUuidNotAvailable : IapLaunchFailure("Account obfuscated uuid was null or empty!")
}
