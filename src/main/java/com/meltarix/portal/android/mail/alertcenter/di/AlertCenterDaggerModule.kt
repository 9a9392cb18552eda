package com.meltarix.portal.android.mail.alertcenter.di

import com.meltarix.portal.android.mail.alertcenter.AlertCenterModule
import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository

import dagger.Module
import dagger.Provides

/**
 * Forwards the alert center's repository from AlertCenterModule's component, read on each request.
 */
@Module
class AlertCenterDaggerModule {

    @Provides
    fun provideAlertCenterRepository(): AlertCenterRepository {
        return AlertCenterModule.getComponent().provideAlertCenterRepository()
    }
}
