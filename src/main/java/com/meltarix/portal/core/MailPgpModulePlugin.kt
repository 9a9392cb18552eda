package com.meltarix.portal.core

import com.meltarix.android.pgp.PgpModulePlugin
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import javax.inject.Inject

/**
 * The app's side of the PGP module (PgpModule.init); it runs the app's commands for the module.
 */
class MailPgpModulePlugin @Inject constructor(
    private val commandExecutor: RxCommandExecutor
) : PgpModulePlugin
