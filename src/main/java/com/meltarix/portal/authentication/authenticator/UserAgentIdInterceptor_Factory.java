/*
 * Builds UserAgentIdInterceptor objects for Dagger. Each get call takes a UserAgentIdProvider from
 * its Provider and passes it to the constructor. The scope metadata is empty, so every call yields
 * a new interceptor.
 */
package com.meltarix.portal.authentication.authenticator;

import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAgentIdInterceptor_Factory implements Factory<UserAgentIdInterceptor> {
  private final Provider<UserAgentIdProvider> userAgentIdProvider;

  public UserAgentIdInterceptor_Factory(Provider<UserAgentIdProvider> userAgentIdProvider) {
    this.userAgentIdProvider = userAgentIdProvider;
  }

  @Override
  public UserAgentIdInterceptor get() {
    return newInstance(userAgentIdProvider.get());
  }

  public static UserAgentIdInterceptor_Factory create(
      Provider<UserAgentIdProvider> userAgentIdProvider) {
    return new UserAgentIdInterceptor_Factory(userAgentIdProvider);
  }

  // Builds an interceptor around a given UserAgentIdProvider without going through a Provider; the
  // argument is passed on unchecked.
  public static UserAgentIdInterceptor newInstance(UserAgentIdProvider userAgentIdProvider) {
    return new UserAgentIdInterceptor(userAgentIdProvider);
  }
}
