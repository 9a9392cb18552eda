package com.meltarix.portal.injection.modules

import com.meltarix.android.pgp.PgpModule
import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider

import dagger.Module
import dagger.Provides

/**
 * Forwards the PGP key server's communicator from PgpModule's component, read on each request.
 */
@Module
class PgpDaggerModule {

    @Provides
    fun providePgpCommunicatorProvider(): PgpCommunicatorProvider {
        return PgpModule.getPgpComponent().pgpCommunicatorProvider
    }
}
