/*
 * Gives Dagger a way to build an UpsellingLabelBuilder: it holds one provider per constructor
 * argument, and get asks both for a value and passes them to the constructor. The static create
 * wraps ready providers into a factory, and newInstance builds the object straight from ready
 * values.
 */
package com.meltarix.portal.android.onlinestorage.tracking;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;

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
public final class UpsellingLabelBuilder_Factory implements Factory<UpsellingLabelBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  public UpsellingLabelBuilder_Factory(Provider<Context> contextProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    this.contextProvider = contextProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
  }

  @Override
  public UpsellingLabelBuilder get() {
    // Nothing is cached here, so every get builds a new UpsellingLabelBuilder from whatever the
    // two providers answer at that moment.
    return newInstance(contextProvider.get(), upsellingConfigProvider.get());
  }

  public static UpsellingLabelBuilder_Factory create(Provider<Context> contextProvider,
      Provider<UpsellingConfig> upsellingConfigProvider) {
    return new UpsellingLabelBuilder_Factory(contextProvider, upsellingConfigProvider);
  }

  public static UpsellingLabelBuilder newInstance(Context context,
      UpsellingConfig upsellingConfig) {
    return new UpsellingLabelBuilder(context, upsellingConfig);
  }
}
