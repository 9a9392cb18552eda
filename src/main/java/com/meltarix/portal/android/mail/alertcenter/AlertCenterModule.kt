/*
 * Keeps one process-wide Dagger component for the alert center, built by init from the given
 * Android context and OkHttp client and handed out by getComponent afterwards, so init has to run
 * first.
 */
package com.meltarix.portal.android.mail.alertcenter

import android.content.Context

import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterInjectionComponent
import com.meltarix.portal.android.mail.alertcenter.di.AlertCenterInjectionModule
import com.meltarix.portal.android.mail.alertcenter.di.DaggerAlertCenterInjectionComponent

import okhttp3.OkHttpClient

object AlertCenterModule {

    private lateinit var alertCenterInjectionComponent: AlertCenterInjectionComponent

    /**
     * Calling this before init throws, because the lateinit property is still unset; a later init
     * call replaces the component it returns.
     */
    fun getComponent(): AlertCenterInjectionComponent = alertCenterInjectionComponent

    @JvmStatic
    fun init(context: Context, okHttpClient: OkHttpClient) {
        alertCenterInjectionComponent = DaggerAlertCenterInjectionComponent.builder()
            .alertCenterInjectionModule(
                AlertCenterInjectionModule(
                    context,
                    okHttpClient,
                ),
            )
            .build()
    }
}
