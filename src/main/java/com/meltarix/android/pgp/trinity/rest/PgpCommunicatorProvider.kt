package com.meltarix.android.pgp.trinity.rest

import javax.inject.Inject

/**
 * Handed out by the PGP module's component to the app (PgpDaggerModule).
 */
class PgpCommunicatorProvider @Inject constructor()
