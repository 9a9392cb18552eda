/*
 * Supplies SuggestionsExtension objects to Dagger from a Context provider: get resolves the
 * Context and newInstance passes it to the constructor. The empty ScopeMetadata marks the binding
 * unscoped, so each get call builds a new extension.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SuggestionsExtension_Factory implements Factory<SuggestionsExtension> {
  private final Provider<Context> contextProvider;

  public SuggestionsExtension_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SuggestionsExtension get() {
    // The Context is fetched on each call rather than stored, so the provider decides whether
    // callers share one.
    return newInstance(contextProvider.get());
  }

  public static SuggestionsExtension_Factory create(Provider<Context> contextProvider) {
    return new SuggestionsExtension_Factory(contextProvider);
  }

  public static SuggestionsExtension newInstance(Context context) {
    return new SuggestionsExtension(context);
  }
}
