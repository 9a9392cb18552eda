/*
 * Builds a LoginTimer around a TimeRetriever taken from the held provider. Each get() resolves the
 * time source and constructs a new timer, with no caching in the factory.
 */
package com.meltarix.portal.android.mail.netid.timing;

import com.meltarix.portal.TimeRetriever;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginTimer_Factory implements Factory<LoginTimer> {
  /**
   * Kept as a Provider so the time source is resolved at each get(), not when the factory is
   * created.
   */
  private final Provider<TimeRetriever> timeProvider;

  public LoginTimer_Factory(Provider<TimeRetriever> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public LoginTimer get() {
    return newInstance(timeProvider.get());
  }

  public static LoginTimer_Factory create(Provider<TimeRetriever> timeProvider) {
    return new LoginTimer_Factory(timeProvider);
  }

  public static LoginTimer newInstance(TimeRetriever timeProvider) {
    return new LoginTimer(timeProvider);
  }
}
