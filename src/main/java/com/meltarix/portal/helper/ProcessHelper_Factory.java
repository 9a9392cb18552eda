package com.meltarix.portal.helper;

import android.content.Context;
import com.meltarix.portal.android.lib.moduleintegrator.host.CrashReporter;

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
  private final Provider<Context> contextProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public ProcessHelper_Factory(Provider<Context> contextProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.contextProvider = contextProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public ProcessHelper get() {
    return newInstance(contextProvider.get(), crashReporterProvider.get());
  }

  public static ProcessHelper_Factory create(Provider<Context> contextProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new ProcessHelper_Factory(contextProvider, crashReporterProvider);
  }

  public static ProcessHelper newInstance(Context context, CrashReporter crashReporter) {
    return new ProcessHelper(context, crashReporter);
  }
}
