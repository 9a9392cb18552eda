/*
 * Exposes the PGP module's one object to the app, its communicator provider.
 */
package com.meltarix.android.pgp.di

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider
import dagger.Component

@Component
interface PgpComponent {
    val pgpCommunicatorProvider: PgpCommunicatorProvider
}
