/*
 * Builds an AttentionMessageStore for Dagger from a Context provider. Each get() call asks the
 * provider for the Context and creates a new store through newInstance. Stores made with the same
 * context read and write the same named preferences file, so their saved values agree.
 */
package com.meltarix.portal.android.onlinestorage.advertising.attentionmessage;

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
public final class AttentionMessageStore_Factory implements Factory<AttentionMessageStore> {
  private final Provider<Context> contextProvider;

  public AttentionMessageStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AttentionMessageStore get() {
    return newInstance(contextProvider.get());
  }

  public static AttentionMessageStore_Factory create(Provider<Context> contextProvider) {
    return new AttentionMessageStore_Factory(contextProvider);
  }

  // Static, so a caller that already holds a Context can build the store without a provider.
  public static AttentionMessageStore newInstance(Context context) {
    return new AttentionMessageStore(context);
  }
}
