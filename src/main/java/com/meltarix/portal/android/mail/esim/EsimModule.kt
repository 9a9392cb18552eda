/*
 * Keeps one process-wide eSIM Dagger component, built by init from the given context, account
 * manager, data store and HTTP client and handed out by getComponent. Callers must run init first.
 */
package com.meltarix.portal.android.mail.esim

import android.content.Context

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.esim.data.local.ESimDataStoreManager
import com.meltarix.portal.android.mail.esim.di.DaggerEsimInjectionComponent
import com.meltarix.portal.android.mail.esim.di.EsimInjectionComponent
import com.meltarix.portal.android.mail.esim.di.EsimInjectionModule

import dagger.Lazy

import okhttp3.OkHttpClient

object EsimModule {

    private lateinit var eSimInjectionComponent: EsimInjectionComponent

    /**
     * Throws UninitializedPropertyAccessException when called before init, since the lateinit
     * field is still unset.
     */
    fun getComponent(): EsimInjectionComponent {
        return eSimInjectionComponent
    }

    /**
     * Initializes the eSIM injection component.
     */
    @JvmStatic
    fun init(
        context: Context,
        accountManager: Lazy<AccountManager>,
        eSimDataStoreManager: ESimDataStoreManager,
        client: OkHttpClient
    ) {
        // Each call builds a new component and replaces the stored one.
        eSimInjectionComponent = DaggerEsimInjectionComponent.builder()
            .esimInjectionModule(EsimInjectionModule(context, accountManager, eSimDataStoreManager, client))
            .build()
    }
}
