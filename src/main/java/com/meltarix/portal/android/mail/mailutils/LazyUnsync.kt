package com.meltarix.portal.android.mail.mailutils

/**
 * lazy without synchronisation, for values only touched from the main thread (view lookups).
 */
fun <T> lazyUnsync(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
