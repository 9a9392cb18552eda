/*
 * Exposes SecurityVerificationDaggerModule.provideSecurityNotificationManager as a Dagger Factory.
 * Both the instance get and the static path end in the same static call, which asks the module for
 * a manager each time and rejects null. Nothing is stored beyond the module and the scope metadata
 * is empty, so two get calls yield two managers whenever the module builds a new one.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory implements Factory<SecurityNotificationManager> {
  private final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory(SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public SecurityNotificationManager get() {
    return provideSecurityNotificationManager(module);
  }

  public static SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory create(
      SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideSecurityNotificationManagerFactory(module);
  }

  public static SecurityNotificationManager provideSecurityNotificationManager(
      SecurityVerificationDaggerModule instance) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityNotificationManager());
  }
}
