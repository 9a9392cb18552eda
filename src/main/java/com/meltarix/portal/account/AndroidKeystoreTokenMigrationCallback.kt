package com.meltarix.portal.account

import javax.inject.Inject

/**
 * Handed to every injected [Account] by the component.
 */
class AndroidKeystoreTokenMigrationCallback @Inject constructor()
