package com.meltarix.portal.android.mail.netid

import android.content.Context
import com.meltarix.portal.android.mail.netid.di.DaggerNetIdInjectionComponent
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionComponent
import com.meltarix.portal.android.mail.netid.di.NetIdInjectionModule
import okhttp3.OkHttpClient

/**
 * Holds the netID module's graph; the host builds it at start, after the account and
 * authentication modules.
 */
object NetIdModule {

    lateinit var netIdInjectionComponent: NetIdInjectionComponent
        private set

    @JvmStatic
    fun init(context: Context, okHttpClient: OkHttpClient, moduleAdapter: NetIdModuleAdapter) {
        netIdInjectionComponent = DaggerNetIdInjectionComponent.builder()
            .netIdInjectionModule(NetIdInjectionModule(context, okHttpClient, moduleAdapter))
            .build()
    }
}
