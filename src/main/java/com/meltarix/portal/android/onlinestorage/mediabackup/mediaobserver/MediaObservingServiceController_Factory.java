/*
 * Dagger factory that builds MediaObservingServiceController from a Context provider, a new
 * controller on each get. Controllers hold only the context and always schedule under the same job
 * id, so several instances still manage one job: JobScheduler replaces a scheduled job that has
 * the same id.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver;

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
public final class MediaObservingServiceController_Factory implements Factory<MediaObservingServiceController> {
  private final Provider<Context> contextProvider;

  public MediaObservingServiceController_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaObservingServiceController get() {
    return newInstance(contextProvider.get());
  }

  // create wraps the provider in a new factory on each call.
  public static MediaObservingServiceController_Factory create(Provider<Context> contextProvider) {
    return new MediaObservingServiceController_Factory(contextProvider);
  }

  public static MediaObservingServiceController newInstance(Context context) {
    return new MediaObservingServiceController(context);
  }
}
