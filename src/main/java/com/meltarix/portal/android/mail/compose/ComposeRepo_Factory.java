/*
 * Builds ComposeRepo objects for Dagger from a provider of ComposeNetworkExecutor. get() pulls one
 * executor and passes it to newInstance, which only calls the constructor. The ComposeScope
 * metadata names the scope under which a component may cache the result; this factory itself keeps
 * nothing between calls.
 */
package com.meltarix.portal.android.mail.compose;

import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.compose.di.ComposeScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposeRepo_Factory implements Factory<ComposeRepo> {
  private final Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider;

  public ComposeRepo_Factory(Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider) {
    this.composeNetworkExecutorProvider = composeNetworkExecutorProvider;
  }

  @Override
  public ComposeRepo get() {
    // Each call reads the provider once and builds a new repository.
    return newInstance(composeNetworkExecutorProvider.get());
  }

  public static ComposeRepo_Factory create(
      Provider<ComposeNetworkExecutor> composeNetworkExecutorProvider) {
    return new ComposeRepo_Factory(composeNetworkExecutorProvider);
  }

  // Gives callers that already hold an executor a path to the constructor without a provider.
  public static ComposeRepo newInstance(ComposeNetworkExecutor composeNetworkExecutor) {
    return new ComposeRepo(composeNetworkExecutor);
  }
}
