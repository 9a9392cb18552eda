package com.meltarix.portal.android.onlinestorage.utils.viewmodel

/**
 * A value for observers that is handled once; the module uses the app's own event type.
 */
typealias Event<T> = com.meltarix.portal.util.viewmodel.Event<T>
