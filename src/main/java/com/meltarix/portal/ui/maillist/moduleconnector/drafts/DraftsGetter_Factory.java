/*
 * Builds DraftsGetter for Dagger from providers of the draft item converter and the draft repo.
 * get() resolves both and passes them through newInstance in constructor order, converter first.
 * create() wires the factory, and newInstance builds a getter from ready objects.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;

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
public final class DraftsGetter_Factory implements Factory<DraftsGetter> {
  // Kept as a provider rather than a value, so each get() may receive a new converter when the
  // provider is unscoped.
  private final Provider<DraftItemConverter> draftItemConverterProvider;

  private final Provider<DraftRepo> draftRepoProvider;

  public DraftsGetter_Factory(Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<DraftRepo> draftRepoProvider) {
    this.draftItemConverterProvider = draftItemConverterProvider;
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftsGetter get() {
    // Order matters here: the constructor takes the converter before the repo.
    return newInstance(draftItemConverterProvider.get(), draftRepoProvider.get());
  }

  public static DraftsGetter_Factory create(Provider<DraftItemConverter> draftItemConverterProvider,
      Provider<DraftRepo> draftRepoProvider) {
    return new DraftsGetter_Factory(draftItemConverterProvider, draftRepoProvider);
  }

  public static DraftsGetter newInstance(DraftItemConverter draftItemConverter,
      DraftRepo draftRepo) {
    return new DraftsGetter(draftItemConverter, draftRepo);
  }
}
