package com.meltarix.portal.android.mail.alertcenter.di;

import com.meltarix.portal.android.mail.alertcenter.repository.AlertCenterRepository;
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory;
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAlertCenterInjectionComponent {
  private DaggerAlertCenterInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AlertCenterInjectionModule alertCenterInjectionModule;

    private Builder() {
    }

    public Builder alertCenterInjectionModule(
        AlertCenterInjectionModule alertCenterInjectionModule) {
      this.alertCenterInjectionModule = Preconditions.checkNotNull(alertCenterInjectionModule);
      return this;
    }

    public AlertCenterInjectionComponent build() {
      Preconditions.checkBuilderRequirement(alertCenterInjectionModule, AlertCenterInjectionModule.class);
      return new AlertCenterInjectionComponentImpl(alertCenterInjectionModule);
    }
  }

  private static final class AlertCenterInjectionComponentImpl implements AlertCenterInjectionComponent {
    private final AlertCenterInjectionModule alertCenterInjectionModule;

    private final AlertCenterInjectionComponentImpl alertCenterInjectionComponentImpl = this;

    private Provider<AlertCenterRepository> provideAlertCenterRepositoryProvider;

    private AlertCenterInjectionComponentImpl(
        AlertCenterInjectionModule alertCenterInjectionModuleParam) {
      this.alertCenterInjectionModule = alertCenterInjectionModuleParam;
      initialize(alertCenterInjectionModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final AlertCenterInjectionModule alertCenterInjectionModuleParam) {
      this.provideAlertCenterRepositoryProvider = DoubleCheck.provider(AlertCenterInjectionModule_ProvideAlertCenterRepositoryFactory.create(alertCenterInjectionModuleParam));
    }

    @Override
    public AlertCenterRepository provideAlertCenterRepository() {
      return provideAlertCenterRepositoryProvider.get();
    }

    @Override
    public void inject(AccountNotificationScreenViewModelFactory factory) {
      injectAccountNotificationScreenViewModelFactory(factory);
    }

    private AccountNotificationScreenViewModelFactory injectAccountNotificationScreenViewModelFactory(
        AccountNotificationScreenViewModelFactory instance) {
      AccountNotificationScreenViewModelFactory_MembersInjector.injectAlertCenterRepository(instance, provideAlertCenterRepositoryProvider.get());
      AccountNotificationScreenViewModelFactory_MembersInjector.injectBackgroundDispatcher(instance, AlertCenterInjectionModule_ProvideBackgroundDispatcherFactory.provideBackgroundDispatcher(alertCenterInjectionModule));
      return instance;
    }
  }
}
