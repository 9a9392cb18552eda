/*
 * Builds the SecurityNotificationDatabase by handing the module's
 * provideSecurityNotificationDatabase a Context drawn from the held provider. get resolves the
 * context first, then calls the module, and then null-checks the result. The factory caches
 * nothing itself; the component wraps it in DoubleCheck so the database is made only once per
 * component.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import com.meltarix.portal.android.securityverification.notification.data.persistence.SecurityNotificationDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.securityverification.SecurityVerificationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory implements Factory<SecurityNotificationDatabase> {
  private final SecurityVerificationInjectionModule module;

  // This provider is read lazily in get rather than in the constructor, so the context is only
  // resolved when a database is actually needed.
  private final Provider<Context> contextProvider;

  public SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityNotificationDatabase get() {
    return provideSecurityNotificationDatabase(module, contextProvider.get());
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory create(
      SecurityVerificationInjectionModule module, Provider<Context> contextProvider) {
    return new SecurityVerificationInjectionModule_ProvideSecurityNotificationDatabaseFactory(module, contextProvider);
  }

  public static SecurityNotificationDatabase provideSecurityNotificationDatabase(
      SecurityVerificationInjectionModule instance, Context context) {
    // A null database from the module throws NullPointerException rather than reaching the
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityNotificationDatabase(context));
  }
}
