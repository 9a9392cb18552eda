/*
 * Creates CocosConfigHandler instances from the set of config blocks and the shared preferences
 * that the next config check time is written to.
 */
package com.meltarix.portal.cocosconfig;

import android.content.SharedPreferences;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;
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
public final class CocosConfigHandler_Factory implements Factory<CocosConfigHandler> {
  // The whole set is passed on as one value. The handler updates every block in it, so an empty
  // set means only the next check time gets written.
  private final Provider<Set<ConfigBlock<ConfigDocument>>> configBlocksProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public CocosConfigHandler_Factory(Provider<Set<ConfigBlock<ConfigDocument>>> configBlocksProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.configBlocksProvider = configBlocksProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CocosConfigHandler get() {
    // Both providers are read on each get(), and a new handler is built every time. The handler
    // keeps no state besides these two references, so separate instances behave alike.
    return newInstance(configBlocksProvider.get(), preferencesProvider.get());
  }

  public static CocosConfigHandler_Factory create(
      Provider<Set<ConfigBlock<ConfigDocument>>> configBlocksProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new CocosConfigHandler_Factory(configBlocksProvider, preferencesProvider);
  }

  public static CocosConfigHandler newInstance(Set<ConfigBlock<ConfigDocument>> configBlocks,
      SharedPreferences preferences) {
    return new CocosConfigHandler(configBlocks, preferences);
  }
}
