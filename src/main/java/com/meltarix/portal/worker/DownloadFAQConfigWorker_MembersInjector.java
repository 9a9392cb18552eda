/*
 * Sets the cocosCommandProvider field of a DownloadFAQConfigWorker for Dagger. injectMembers
 * resolves the provider on each call and writes the result through injectCocosCommandProvider.
 * injectCocosCommandProvider assigns the field directly and can also be used with a
 * CocosCommandProvider obtained some other way.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.CocosCommandProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class DownloadFAQConfigWorker_MembersInjector implements MembersInjector<DownloadFAQConfigWorker> {
  // Kept unresolved until a worker is actually injected.
  private final Provider<CocosCommandProvider> cocosCommandProviderProvider;

  public DownloadFAQConfigWorker_MembersInjector(
      Provider<CocosCommandProvider> cocosCommandProviderProvider) {
    this.cocosCommandProviderProvider = cocosCommandProviderProvider;
  }

  public static MembersInjector<DownloadFAQConfigWorker> create(
      Provider<CocosCommandProvider> cocosCommandProviderProvider) {
    return new DownloadFAQConfigWorker_MembersInjector(cocosCommandProviderProvider);
  }

  @Override
  public void injectMembers(DownloadFAQConfigWorker instance) {
    injectCocosCommandProvider(instance, cocosCommandProviderProvider.get());
  }

  // Identifies the injected field by its class and field name.
  @InjectedFieldSignature("com.meltarix.portal.worker.DownloadFAQConfigWorker.cocosCommandProvider")
  public static void injectCocosCommandProvider(DownloadFAQConfigWorker instance,
      CocosCommandProvider cocosCommandProvider) {
    // Before this assignment, reading the lateinit field in doWork would throw.
    instance.cocosCommandProvider = cocosCommandProvider;
  }
}
