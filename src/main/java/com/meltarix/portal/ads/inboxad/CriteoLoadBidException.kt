package com.meltarix.portal.ads.inboxad

/**
 * Loading the Criteo pre-bid for an inbox ad request failed; reported as a handled crash.
 */
class CriteoLoadBidException(cause: Throwable) : Exception(cause)
