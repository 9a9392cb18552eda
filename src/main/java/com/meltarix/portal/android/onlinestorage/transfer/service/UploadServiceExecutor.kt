package com.meltarix.portal.android.onlinestorage.transfer.service

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one thread the module's uploads run on, so two workers never upload at the same time.
 */
@Singleton
class UploadServiceExecutor @Inject constructor() :
    ExecutorService by Executors.newSingleThreadExecutor({ Thread(it, "cloud-upload") })
