package com.meltarix.portal.ads.exception

/**
 * Inbox ads were asked for a folder that may not show ads.
 */
class FolderNotAllowedToShowAdsException(message: String? = null) : Exception(message)
