package com.meltarix.portal.android.onlinestorage.utils

import android.os.Bundle

/**
 * The value stored under [key], or [default] when there is no bundle or no such key.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <T> Bundle?.getOrDefault(key: String, default: T): T =
    if (this != null && containsKey(key)) get(key) as T else default
