/*
 * Hands out the SecurityPushSubscriber that SecurityVerificationDaggerModule produces. create and
 * the constructor only store the module. get defers to the static provideSecurityPushSubscriber,
 * which can also be called directly with a module instance.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory implements Factory<SecurityPushSubscriber> {
  /**
   * A null module is not checked here; it shows up as a NullPointerException on the first get.
   */
  private final SecurityVerificationDaggerModule module;

  public SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory(SecurityVerificationDaggerModule module) {
    this.module = module;
  }

  @Override
  public SecurityPushSubscriber get() {
    return provideSecurityPushSubscriber(module);
  }

  public static SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory create(
      SecurityVerificationDaggerModule module) {
    return new SecurityVerificationDaggerModule_ProvideSecurityPushSubscriberFactory(module);
  }

  public static SecurityPushSubscriber provideSecurityPushSubscriber(
      SecurityVerificationDaggerModule instance) {
    // A null result becomes a NullPointerException, so this unscoped binding never injects null.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityPushSubscriber());
  }
}
