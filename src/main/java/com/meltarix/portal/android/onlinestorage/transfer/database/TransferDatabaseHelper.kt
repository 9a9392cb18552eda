package com.meltarix.portal.android.onlinestorage.transfer.database

/**
 * The module's transfer database, one per component. Only the component names it yet.
 */
class TransferDatabaseHelper
