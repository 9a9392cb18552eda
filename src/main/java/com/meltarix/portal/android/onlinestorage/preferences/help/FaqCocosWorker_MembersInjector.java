/*
 * Sets the commandProvider field of FaqCocosWorker from a stored provider, either through
 * injectMembers or through the static injectCommandProvider.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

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
public final class FaqCocosWorker_MembersInjector implements MembersInjector<FaqCocosWorker> {
  private final Provider<FaqCommandProvider> commandProviderProvider;

  public FaqCocosWorker_MembersInjector(Provider<FaqCommandProvider> commandProviderProvider) {
    this.commandProviderProvider = commandProviderProvider;
  }

  public static MembersInjector<FaqCocosWorker> create(
      Provider<FaqCommandProvider> commandProviderProvider) {
    return new FaqCocosWorker_MembersInjector(commandProviderProvider);
  }

  @Override
  public void injectMembers(FaqCocosWorker instance) {
    // The provider is asked on each injection, not when this injector is built, so each worker
    // gets whatever the binding supplies at that moment.
    injectCommandProvider(instance, commandProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.help.FaqCocosWorker.commandProvider")
  public static void injectCommandProvider(FaqCocosWorker instance,
      FaqCommandProvider commandProvider) {
    // A direct field write, which Java can make because the lateinit property exposes its backing
    // field.
    instance.commandProvider = commandProvider;
  }
}
