package com.meltarix.portal.android.mail.commons.tracking

import java.util.Date

/**
 * A step recorded for crash reports: what happened ([message]), its [category], when, how
 * important ([level]) and extra key-value [data]. Callers name the parts in several ways (a
 * description and event type of a worker, an origin with meta data, a ticket number, a
 * subcategory); each lands in one of these fields.
 */
class GenericBreadcrumb(
    message: String? = null,
    category: String? = null,
    data: Map<String, String> = emptyMap(),
    params: Map<String, String> = emptyMap(),
    meta: Map<String, String> = emptyMap(),
    origin: String? = null,
    val level: Level = Level.INFO,
    description: String? = null,
    descriptionValue: String? = null,
    eventType: String? = null,
    typeValue: String? = null,
    ticketNumber: String? = null,
    type: Type? = null,
    subCategory: String? = null,
    val timestamp: Date = Date(),
) {
    val message: String = message ?: description ?: descriptionValue ?: ""

    val category: String = category ?: eventType ?: typeValue ?: origin ?: type?.name ?: ""

    val data: Map<String, String> = data + params + meta +
        listOfNotNull(ticketNumber?.let { KEY_TICKET to it }, subCategory?.let { KEY_SUBCATEGORY to it })

    /** A breadcrumb of the given [category] type, e.g. a user action, with its subcategory. */
    constructor(category: Type, message: String, subCategory: String? = null) :
        this(message = message, type = category, subCategory = subCategory)

    /** A breadcrumb at [timestamp]: [message] happened in [origin] (e.g. a screen's name). */
    constructor(level: Level, timestamp: Date, type: Type, origin: String, message: String) :
        this(message = "$origin: $message", type = type, level = level, timestamp = timestamp)

    override fun toString(): String = "GenericBreadcrumb($level, $category, $message, $data)"

    private companion object {
        const val KEY_TICKET = "ticket"
        const val KEY_SUBCATEGORY = "subcategory"
    }
}
