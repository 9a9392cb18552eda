/*
 * Attributes a Sentry event to an app module by scanning its exception data for known package
 * names. getModuleNameForCrash gathers every SentryException from the event's exception
 * interfaces. It searches the exception messages first, then the stack-frame module names, and
 * returns the mapped module name. With no match, or if anything throws along the way, it returns
 * "mail".
 */
package com.meltarix.portal.trackingcrashes.sentry

import io.sentry.event.EventBuilder
import io.sentry.event.interfaces.ExceptionInterface
import io.sentry.event.interfaces.SentryException
import kotlin.jvm.JvmStatic
import timber.log.Timber

object ModuleCrashDetector {
    private const val FALLBACK_MODULE_NAME = "mail"

    /**
     * Each key is a package prefix and each value is the module tag. A new entry is picked up by
     * both the message search and the stack-trace search.
     */
    private val PACKAGE_TO_MODULE_NAME = mapOf(
        "com.meltarix.portal.android.onlinestorage" to "cloud"
    )

    @JvmStatic
    fun getModuleNameForCrash(eventBuilder: EventBuilder): String {
        try {
            // Keeps only map entries that are named as the exception interface and actually hold
            // an ExceptionInterface, so the cast below cannot fail.
            val interfaces = eventBuilder.event.sentryInterfaces.filter { sentryInterface ->
                "sentry.interfaces.Exception" == sentryInterface.value.interfaceName && sentryInterface.value is ExceptionInterface
            }
            val sentryExceptions: List<SentryException> = interfaces.flatMap {
                (it.value as ExceptionInterface).exceptions
            }
            // Messages take priority. An exception whose message mentions the onlinestorage
            // package yields "cloud" even if its stack frames point elsewhere.
            val moduleFoundInExceptionMessage: String? = findModuleInExceptionMessages(sentryExceptions)
            return moduleFoundInExceptionMessage ?: findModuleInStackTraces(sentryExceptions) ?: FALLBACK_MODULE_NAME
        } catch (e: Exception) {
            Timber.e(e, "Unexpected exception")
        }
        return FALLBACK_MODULE_NAME
    }

    private fun findModuleInExceptionMessages(sentryExceptions: List<SentryException>): String? {
        val messages = sentryExceptions
            .filter {
                // Null and empty messages are dropped here, so the mapNotNull that follows only
                // narrows the type.
                !it.exceptionMessage.isNullOrEmpty()
            }
            .mapNotNull { it.exceptionMessage }

        return findMatchingModuleKey(messages)
    }

    private fun findModuleInStackTraces(sentryExceptions: List<SentryException>): String? {
        val moduleNames = sentryExceptions
            .flatMap {
                // Frames from all exceptions are flattened in order, so the first matching frame
                // across the whole chain decides the module.
                it.stackTraceInterface.stackTrace.toList()
            }
            .map { it.module }

        return findMatchingModuleKey(moduleNames)
    }

    /**
     * Uses substring matching, and the first matching name in list order wins; for example
     * "com.meltarix.portal.android.onlinestorage.ui.Foo" gives "cloud". first() cannot fail,
     * because the filter above already guarantees a matching key.
     */
    private fun findMatchingModuleKey(moduleNames: List<String>): String? {
        return moduleNames
            .filter { moduleName ->
                PACKAGE_TO_MODULE_NAME.keys.any { packageName ->
                    moduleName.contains(packageName)
                }
            }
            .map { moduleName ->
                PACKAGE_TO_MODULE_NAME
                    .filterKeys { packageName -> moduleName.contains(packageName) }
                    .values.first()
            }
            .firstOrNull()
    }
}
