/*
 * Supplies OneInboxTextDataStoreManager instances to Dagger's graph. get takes a Context from the
 * provider and constructs a new manager on every call. create wraps a provider, and newInstance
 * builds a manager directly.
 */
package com.meltarix.portal.manager;

import android.content.Context;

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
public final class OneInboxTextDataStoreManager_Factory implements Factory<OneInboxTextDataStoreManager> {
  // Resolved on each get. Every manager it yields still reaches the same DataStore, because the
  // store hangs on a top-level delegate.
  private final Provider<Context> contextProvider;

  public OneInboxTextDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneInboxTextDataStoreManager get() {
    return newInstance(contextProvider.get());
  }

  public static OneInboxTextDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new OneInboxTextDataStoreManager_Factory(contextProvider);
  }

  public static OneInboxTextDataStoreManager newInstance(Context context) {
    return new OneInboxTextDataStoreManager(context);
  }
}
