package com.meltarix.android.pgp

import android.content.Context
import com.meltarix.android.pgp.di.DaggerPgpComponent
import com.meltarix.android.pgp.di.PgpComponent
import okhttp3.OkHttpClient

/**
 * The PGP module: its graph is built once at app start and hands the app the key server's
 * communicator provider.
 */
object PgpModule {

    private lateinit var pgpComponent: PgpComponent

    /**
     * Reading it before init throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    fun getPgpComponent(): PgpComponent = pgpComponent

    /**
     * The context, plugin and client are what every module's init gets; this graph needs none of
     * them yet.
     */
    @JvmStatic
    fun init(context: Context, pgpModulePlugin: PgpModulePlugin, okHttpClient: OkHttpClient) {
        pgpComponent = DaggerPgpComponent.create()
    }
}
