package com.meltarix.portal.database

import android.content.Context
import com.meltarix.portal.android.database.DatabaseModuleAdapter

/**
 * The mail app's side of the database module.
 */
class MailDatabaseModuleAdapter(private val context: Context) : DatabaseModuleAdapter
