/*
 * Supplies ExternalShareNetworkRequest objects. get() asks the provider for a builder and makes a
 * new request object each time. Nothing here caches it, and the scope metadata names no scope.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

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
public final class ExternalShareNetworkRequest_Factory implements Factory<ExternalShareNetworkRequest> {
  private final Provider<ExternalShareRestApiBuilder> apiBuilderProvider;

  public ExternalShareNetworkRequest_Factory(Provider<ExternalShareRestApiBuilder> apiBuilderProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
  }

  @Override
  public ExternalShareNetworkRequest get() {
    // A new builder is fetched from the provider on each get().
    return newInstance(apiBuilderProvider.get());
  }

  public static ExternalShareNetworkRequest_Factory create(Provider<ExternalShareRestApiBuilder> apiBuilderProvider) {
    // Each create call makes a new factory around the given provider rather than returning a
    // shared one.
    return new ExternalShareNetworkRequest_Factory(apiBuilderProvider);
  }

  public static ExternalShareNetworkRequest newInstance(ExternalShareRestApiBuilder apiBuilder) {
    return new ExternalShareNetworkRequest(apiBuilder);
  }
}
