/*
 * Creates SecurityPushSubscriber objects by passing the module a SecurityNotificationCapability
 * drawn from the held provider. Each get fetches a capability, calls the module's
 * provideSecurityPushSubscriber, and then rejects a null result. No caching happens here. The
 * component wraps this factory in SingleCheck and feeds it an uncached capability factory, so one
 * subscriber and its capability are kept after the first request.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.securityverification.subscriber.SecurityNotificationCapability;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory implements Factory<SecurityPushSubscriber> {
  private final SecurityVerificationInjectionModule module;

  // This provider is read on every get and never in the constructor, so a capability is built only
  // when a subscriber is requested.
  private final Provider<SecurityNotificationCapability> securityNotificationCapabilityProvider;

  public SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory(
      SecurityVerificationInjectionModule module,
      Provider<SecurityNotificationCapability> securityNotificationCapabilityProvider) {
    this.module = module;
    this.securityNotificationCapabilityProvider = securityNotificationCapabilityProvider;
  }

  @Override
  public SecurityPushSubscriber get() {
    return provideSecurityPushSubscriber(module, securityNotificationCapabilityProvider.get());
  }

  public static SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory create(
      SecurityVerificationInjectionModule module,
      Provider<SecurityNotificationCapability> securityNotificationCapabilityProvider) {
    return new SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory(module, securityNotificationCapabilityProvider);
  }

  public static SecurityPushSubscriber provideSecurityPushSubscriber(
      SecurityVerificationInjectionModule instance,
      SecurityNotificationCapability securityNotificationCapability) {
    // Throws NullPointerException if the module returns no subscriber.
    return Preconditions.checkNotNullFromProvides(instance.provideSecurityPushSubscriber(securityNotificationCapability));
  }
}
