package com.meltarix.portal.android.onlinestorage.mediabackup

/**
 * The auto-upload's cache of the device's backup folders, one per component. Only the component names it yet:
 * no class of the module reads the cache.
 */
class BackupFolderCache
