/*
 * Builds a CoCosConfigModuleAdapter from three config blocks, for swipe-to-upsell, advertisement
 * and one-inbox text, by passing them to ApplicationModule.provideCoCosConfigModuleAdapter. Each
 * get() resolves all three blocks in a fixed order and produces a new adapter, since no scope is
 * recorded. The adapter therefore sees whichever block instances the three providers return at
 * that moment.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.ui.maillist.upselling.Swipe2UpsellConfigBlock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class ApplicationModule_ProvideCoCosConfigModuleAdapterFactory implements Factory<CoCosConfigModuleAdapter> {
  private final ApplicationModule module;

  // Source of the swipe-to-upsell block, the first argument to the module method.
  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  // Source of the one-inbox text block, the last of the three passed on.
  private final Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  // Only stores the providers, so building this factory does not create any config block.
  public ApplicationModule_ProvideCoCosConfigModuleAdapterFactory(ApplicationModule module,
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    this.module = module;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.oneInboxTextConfigBlockProvider = oneInboxTextConfigBlockProvider;
  }

  @Override
  public CoCosConfigModuleAdapter get() {
    // The blocks are requested in the order swipe2Upsell, advertisement, oneInboxText. An
    // exception from an earlier provider stops the later ones from being asked.
    return provideCoCosConfigModuleAdapter(module, swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
  }

  public static ApplicationModule_ProvideCoCosConfigModuleAdapterFactory create(
      ApplicationModule module, Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    return new ApplicationModule_ProvideCoCosConfigModuleAdapterFactory(module, swipe2UpsellConfigBlockProvider, advertisementConfigBlockProvider, oneInboxTextConfigBlockProvider);
  }

  // Static form taking already resolved blocks. A null adapter from the module triggers a
  // NullPointerException, so callers of get() never see null.
  public static CoCosConfigModuleAdapter provideCoCosConfigModuleAdapter(ApplicationModule instance,
      Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
      AdvertisementConfigBlock advertisementConfigBlock,
      OneInboxTextConfigBlock oneInboxTextConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoCosConfigModuleAdapter(swipe2UpsellConfigBlock, advertisementConfigBlock, oneInboxTextConfigBlock));
  }
}
