package com.meltarix.portal.mailview.model

/**
 * Something that happened in mail details that the app hears of. Sealed, so the app's mapping to
 * its own event bus covers every kind.
 */
sealed interface Event
