package com.meltarix.android.pgp

/**
 * What the host app hands the PGP module at start (PgpModule.init); the app's implementation is
 * MailPgpModulePlugin.
 */
interface PgpModulePlugin
