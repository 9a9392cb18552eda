/*
 * Fills the two injected fields of an ExternalShareListViewHolder from Dagger providers. The
 * constructor, or create, keeps one Provider for each field. injectMembers asks each provider for
 * a value at the time of the call and passes it to the matching static setter, which writes it
 * into the holder. The setters are public and static, so they can be called without an injector
 * instance.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.external.adapter;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider;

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
public final class ExternalShareListViewHolder_MembersInjector implements MembersInjector<ExternalShareListViewHolder> {
  // Gives the value for the holder's shareExpirityDecider field. The provider is asked on each
  // injectMembers call, not when the injector is built.
  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ShareLabelsProvider> shareLabelsProviderProvider;

  public ExternalShareListViewHolder_MembersInjector(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.shareLabelsProviderProvider = shareLabelsProviderProvider;
  }

  public static MembersInjector<ExternalShareListViewHolder> create(
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ShareLabelsProvider> shareLabelsProviderProvider) {
    return new ExternalShareListViewHolder_MembersInjector(shareExpirityDeciderProvider, shareLabelsProviderProvider);
  }

  @Override
  public void injectMembers(ExternalShareListViewHolder instance) {
    // There is one get() per field per injection. Whether two holders receive the same object
    // depends on how the binding is scoped, not on this class.
    injectShareExpirityDecider(instance, shareExpirityDeciderProvider.get());
    injectShareLabelsProvider(instance, shareLabelsProviderProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder.shareExpirityDecider")
  public static void injectShareExpirityDecider(ExternalShareListViewHolder instance,
      ShareExpirityDecider shareExpirityDecider) {
    // This is a plain field write. It compiles only because the holder's field can be reached from
    // this package.
    instance.shareExpirityDecider = shareExpirityDecider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.shares.list.external.adapter.ExternalShareListViewHolder.shareLabelsProvider")
  public static void injectShareLabelsProvider(ExternalShareListViewHolder instance,
      ShareLabelsProvider shareLabelsProvider) {
    // If this setter is never called, the holder keeps whatever shareLabelsProvider value it had
    // before.
    instance.shareLabelsProvider = shareLabelsProvider;
  }
}
