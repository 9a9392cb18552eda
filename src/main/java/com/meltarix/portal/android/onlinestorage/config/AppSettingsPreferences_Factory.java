/*
 * Builds AppSettingsPreferences for Dagger from three providers: the Context that opens the app
 * settings preference file, the converter that turns one preference into an Observable, and the
 * BucketProvider that draws the rollout bucket. get() pulls one value from each provider and hands
 * them to newInstance, so each call yields a new object over the same preference file.
 */
package com.meltarix.portal.android.onlinestorage.config;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.config.cocos.BucketProvider;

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
public final class AppSettingsPreferences_Factory implements Factory<AppSettingsPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider;

  private final Provider<BucketProvider> bucketProviderProvider;

  public AppSettingsPreferences_Factory(Provider<Context> contextProvider,
      Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider,
      Provider<BucketProvider> bucketProviderProvider) {
    this.contextProvider = contextProvider;
    this.preferencesToRxJavaConverterProvider = preferencesToRxJavaConverterProvider;
    this.bucketProviderProvider = bucketProviderProvider;
  }

  @Override
  public AppSettingsPreferences get() {
    // The providers are asked in argument order: Context, converter, then BucketProvider. Each
    // result goes only to this new instance.
    return newInstance(contextProvider.get(), preferencesToRxJavaConverterProvider.get(), bucketProviderProvider.get());
  }

  public static AppSettingsPreferences_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesToRxJavaConverter> preferencesToRxJavaConverterProvider,
      Provider<BucketProvider> bucketProviderProvider) {
    return new AppSettingsPreferences_Factory(contextProvider, preferencesToRxJavaConverterProvider, bucketProviderProvider);
  }

  // A plain constructor call. The stored bucket and installation id survive it because they live
  // in the preference file, not in the object.
  public static AppSettingsPreferences newInstance(Context context,
      PreferencesToRxJavaConverter preferencesToRxJavaConverter, BucketProvider bucketProvider) {
    return new AppSettingsPreferences(context, preferencesToRxJavaConverter, bucketProvider);
  }
}
