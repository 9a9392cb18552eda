package com.meltarix.portal.chimera

import java.util.UUID

/**
 * Ids of the requests native sends to the web app.
 */
open class RequestUuidProvider {
    open fun provideUuid(): String = UUID.randomUUID().toString()
}
