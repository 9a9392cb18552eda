package com.meltarix.portal.account.permissions

/**
 * The data access of the permission database; no query of it is used yet.
 */
abstract class PermissionDao
