package com.meltarix.portal.android.onlinestorage.mediabackup.advertising

/**
 * The offer to switch on auto-backup, one per component. The remote app settings command holds it; no class of
 * the module in the build calls it yet.
 */
class AutoBackupAdvertising
