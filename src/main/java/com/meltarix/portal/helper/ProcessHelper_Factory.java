/*
 * Hands out ProcessHelper instances built from a context provider and a crash manager provider;
 * each get call asks both providers again and creates a new helper, as no instance is kept.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import com.meltarix.portal.trackingcrashes.CrashManager;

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
public final class ProcessHelper_Factory implements Factory<ProcessHelper> {
  // Both providers stay unread until get is called.
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public ProcessHelper_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public ProcessHelper get() {
    return newInstance(contextProvider.get(), crashManagerProvider.get());
  }

  public static ProcessHelper_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new ProcessHelper_Factory(contextProvider, crashManagerProvider);
  }

  // Builds a helper from values already at hand, without going through the providers.
  public static ProcessHelper newInstance(Context context, CrashManager crashManager) {
    return new ProcessHelper(context, crashManager);
  }
}
