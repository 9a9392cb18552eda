package com.meltarix.portal.android.mail.alertcenter.di

import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AlertCenterInjectionModule::class])
interface AlertCenterInjectionComponent {

    fun provideAlertCenterRepository(): AlertCenterRepository

    fun inject(factory: AccountNotificationScreenViewModelFactory)
}
