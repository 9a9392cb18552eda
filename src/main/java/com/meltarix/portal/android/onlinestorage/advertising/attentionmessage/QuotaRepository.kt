package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Where the attention messages read the account's storage quota from, on the background dispatcher.
 */
class QuotaRepository(
    private val context: Context,
    private val backgroundDispatcher: CoroutineDispatcher,
)
