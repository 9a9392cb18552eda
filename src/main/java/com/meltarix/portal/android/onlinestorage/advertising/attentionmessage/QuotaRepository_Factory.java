/*
 * Supplies QuotaRepository instances to Dagger from a Context provider and a CoroutineDispatcher
 * provider. get() takes one value from each provider and passes them to newInstance, which calls
 * the constructor.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

import android.content.Context;
import kotlinx.coroutines.CoroutineDispatcher;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class QuotaRepository_Factory implements Factory<QuotaRepository> {
  private final Provider<Context> contextProvider;

  // The repository keeps this dispatcher as its background dispatcher. The factory passes on
  // whatever dispatcher the provider returns, without checking which one it is.
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public QuotaRepository_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public QuotaRepository get() {
    // The Context goes first and the dispatcher second, matching the repository's constructor; a
    // new repository is built on every call.
    return newInstance(contextProvider.get(), backgroundDispatcherProvider.get());
  }

  public static QuotaRepository_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new QuotaRepository_Factory(contextProvider, backgroundDispatcherProvider);
  }

  public static QuotaRepository newInstance(Context context,
      CoroutineDispatcher backgroundDispatcher) {
    return new QuotaRepository(context, backgroundDispatcher);
  }
}
