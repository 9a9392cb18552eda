/*
 * Abstract base for entries that each carry a Long internal date.
 */
package com.meltarix.portal.ads.inboxad

abstract class Item(open val internalDate: Long)
