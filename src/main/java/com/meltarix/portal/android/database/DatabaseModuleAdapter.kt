package com.meltarix.portal.android.database

/**
 * What the host app hands the database module at init; the database module takes its context
 * from DatabaseModule.init and calls nothing on the adapter yet.
 */
interface DatabaseModuleAdapter
