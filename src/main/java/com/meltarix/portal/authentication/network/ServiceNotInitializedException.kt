package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.RequestException

/**
 * The Retrofit service for a request was not created (no base URL in the mobile context).
 */
class ServiceNotInitializedException(serviceType: Class<*>? = null) :
    RequestException("Retrofit service not initialized: ${serviceType?.simpleName ?: "unknown"}")
