/*
 * Builds UserAgentIdProvider instances from a Context: get() resolves the Context through the
 * injected provider and passes it to newInstance, which calls the constructor directly.
 */
package com.meltarix.portal.android.mail.tracking.helper;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserAgentIdProvider_Factory implements Factory<UserAgentIdProvider> {
  private final Provider<Context> contextProvider;

  public UserAgentIdProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgentIdProvider get() {
    // No caching happens here; every get() resolves the Context again and returns a new
    // UserAgentIdProvider.
    return newInstance(contextProvider.get());
  }

  public static UserAgentIdProvider_Factory create(Provider<Context> contextProvider) {
    return new UserAgentIdProvider_Factory(contextProvider);
  }

  public static UserAgentIdProvider newInstance(Context context) {
    return new UserAgentIdProvider(context);
  }
}
