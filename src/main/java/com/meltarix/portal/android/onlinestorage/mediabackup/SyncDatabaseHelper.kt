package com.meltarix.portal.android.onlinestorage.mediabackup

/**
 * Access to the auto-upload's sync records, which live in the transfer database. Only the component names it yet.
 */
class SyncDatabaseHelper
