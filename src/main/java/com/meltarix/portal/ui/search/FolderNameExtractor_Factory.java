/*
 * Creates FolderNameExtractor objects from a context provider and a preferences provider. Both are
 * resolved only when get is called, and a new extractor is built each time.
 */
package com.meltarix.portal.ui.search;

import android.content.Context;

import com.meltarix.portal.account.Preferences;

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
    "rawtypes"
})
public final class FolderNameExtractor_Factory implements Factory<FolderNameExtractor> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public FolderNameExtractor_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FolderNameExtractor get() {
    // Context is resolved before preferences, matching the parameter order of newInstance. If the
    // first provider throws, the second is never called.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static FolderNameExtractor_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider) {
    return new FolderNameExtractor_Factory(contextProvider, preferencesProvider);
  }

  // Direct construction path for callers that already hold both values.
  public static FolderNameExtractor newInstance(Context context, Preferences preferences) {
    return new FolderNameExtractor(context, preferences);
  }
}
