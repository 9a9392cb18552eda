/*
 * Dagger members injector for the onboarding config worker: it holds a Provider for the command
 * provider and, on injectMembers, writes a fresh get() result into the worker's
 * cocosCommandProvider field. Nothing is resolved when the injector is built, only when a worker
 * is injected.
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
public final class DownloadOnboardingWizardConfigWorker_MembersInjector implements MembersInjector<DownloadOnboardingWizardConfigWorker> {
  // Held unresolved; get() runs once per injectMembers call, and whether that yields a shared
  // instance depends on how the binding is scoped.
  private final Provider<CocosCommandProvider> cocosCommandProviderProvider;

  public DownloadOnboardingWizardConfigWorker_MembersInjector(
      Provider<CocosCommandProvider> cocosCommandProviderProvider) {
    this.cocosCommandProviderProvider = cocosCommandProviderProvider;
  }

  public static MembersInjector<DownloadOnboardingWizardConfigWorker> create(
      Provider<CocosCommandProvider> cocosCommandProviderProvider) {
    return new DownloadOnboardingWizardConfigWorker_MembersInjector(cocosCommandProviderProvider);
  }

  @Override
  public void injectMembers(DownloadOnboardingWizardConfigWorker instance) {
    injectCocosCommandProvider(instance, cocosCommandProviderProvider.get());
  }

  // The annotation names the Kotlin property this static setter writes; the direct write works
  // because a lateinit property exposes its backing field with the property's visibility.
  @InjectedFieldSignature("com.meltarix.portal.worker.DownloadOnboardingWizardConfigWorker.cocosCommandProvider")
  public static void injectCocosCommandProvider(DownloadOnboardingWizardConfigWorker instance,
      CocosCommandProvider cocosCommandProvider) {
    instance.cocosCommandProvider = cocosCommandProvider;
  }
}
