package com.meltarix.portal.android.onlinestorage.search

import javax.inject.Inject

/**
 * Bridges the module's EventBus events to RxJava for the screens that observe containers. Only the
 * component creates it so far; its conversions come with the screens that use them.
 */
class EventBusToRxJavaConverter @Inject constructor()
