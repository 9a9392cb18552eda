package com.meltarix.portal.android.onlinestorage.transfer.service

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one thread the module's downloads run on, so two workers never download at the same time.
 */
@Singleton
class DownloadServiceExecutor @Inject constructor() :
    ExecutorService by Executors.newSingleThreadExecutor({ Thread(it, "cloud-download") })
