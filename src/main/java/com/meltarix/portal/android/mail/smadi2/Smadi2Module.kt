package com.meltarix.portal.android.mail.smadi2

import android.content.Context
import com.meltarix.portal.android.mail.smadi2.di.DaggerSmadi2Component
import com.meltarix.portal.android.mail.smadi2.di.Smadi2Component
import com.meltarix.portal.android.mail.smadi2.di.Smadi2InjectionModule

/**
 * The ad-service (SmAdi) module: its graph is built once at app start and hands the host back the
 * adapter it was given (the app's ad download reaches the service through it).
 */
object Smadi2Module {

    lateinit var component: Smadi2Component
        private set

    /** The context is part of every module's init; this graph needs none of its own. */
    @JvmStatic
    fun init(context: Context, moduleAdapter: Smadi2ModuleAdapter) {
        component = DaggerSmadi2Component.builder()
            .smadi2InjectionModule(Smadi2InjectionModule(moduleAdapter))
            .build()
    }
}
