package com.meltarix.portal.ui.permissionPlayOut

/** Wraps a failure while checking for or preparing the consent layer, for the crash report. */
class PermissionPlayOutException(message: String?, cause: Throwable?) : Exception(message, cause)
