package com.meltarix.portal.android.onlinestorage.restfsrepository

import android.content.Context
import javax.inject.Inject

/**
 * Reads and writes the stored user information (quota and the like) of the cloud accounts through [context]'s
 * content resolver.
 */
class UserInfoDbAccessor @Inject constructor(private val context: Context)
