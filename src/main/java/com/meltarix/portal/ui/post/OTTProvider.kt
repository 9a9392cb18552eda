package com.meltarix.portal.ui.post

import android.app.Application
import dagger.Reusable
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient

/**
 * One-time tokens for the letter-announcement web page, fetched with the client that does not
 * follow redirects; only the component builds it so far.
 */
@Reusable
class OTTProvider @Inject constructor(
    private val application: Application,
    @Named("nonRedirect") private val okHttpClient: OkHttpClient
)
