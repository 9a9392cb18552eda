package com.meltarix.portal.account

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance for the whole app; the component hands it to every injected [Account].
 */
@Singleton
class AccountIdProvider @Inject constructor()
