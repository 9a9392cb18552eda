package com.meltarix.portal.android.mail.emig

import android.content.Context
import com.meltarix.portal.android.mail.emig.di.DaggerEmigDomainsComponent
import com.meltarix.portal.android.mail.emig.di.EmigDomainsComponent
import com.meltarix.portal.android.mail.emig.di.EmigDomainsInjectionModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * The trusted-domains module: built once at app start, which also renews an outdated list, as does each sign-in.
 */
object EmigDomainsModule {

    lateinit var emigDomainsComponent: EmigDomainsComponent
        private set

    @JvmStatic
    fun init(context: Context, okHttpClient: OkHttpClient) {
        emigDomainsComponent = DaggerEmigDomainsComponent.builder()
            .emigDomainsInjectionModule(EmigDomainsInjectionModule(context.applicationContext, okHttpClient))
            .build()
        refreshInBackground()
    }

    /** Renews an outdated list off the main thread; also once an account is signed in, as a new user's first start has none to load it with. */
    fun refreshInBackground() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            emigDomainsComponent.domainRepo.refreshIfOutdated()
        }
    }
}
