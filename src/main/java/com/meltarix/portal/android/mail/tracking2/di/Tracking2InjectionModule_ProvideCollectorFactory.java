/*
 * Assembles the Collector from three dependencies, the Storage, the set of PayloadEnricher
 * instances and the Tracking2ModuleAdapter, by resolving each provider in get() and passing them
 * to the module's provideCollector method. The module field is reused by every call, the providers
 * are resolved afresh per call, and the result is null-checked before it is returned.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.tracking2.Tracking2Scope")
@QualifierMetadata
@DaggerGenerated
public final class Tracking2InjectionModule_ProvideCollectorFactory implements Factory<Collector> {
  private final Tracking2InjectionModule module;

  private final Provider<Storage> storageProvider;

  /**
   * The set is passed through as is; this factory neither filters nor orders the enrichers, so any
   * ordering depends on the set implementation and the module.
   */
  private final Provider<Set<PayloadEnricher>> enricherSetProvider;

  private final Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider;

  public Tracking2InjectionModule_ProvideCollectorFactory(Tracking2InjectionModule module,
      Provider<Storage> storageProvider, Provider<Set<PayloadEnricher>> enricherSetProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
    this.enricherSetProvider = enricherSetProvider;
    this.tracking2ModuleAdapterProvider = tracking2ModuleAdapterProvider;
  }

  @Override
  public Collector get() {
    // Java evaluates the arguments left to right, so storage is resolved first, then the enricher
    // set, then the adapter, and any construction side effects happen in that order.
    return provideCollector(module, storageProvider.get(), enricherSetProvider.get(), tracking2ModuleAdapterProvider.get());
  }

  public static Tracking2InjectionModule_ProvideCollectorFactory create(
      Tracking2InjectionModule module, Provider<Storage> storageProvider,
      Provider<Set<PayloadEnricher>> enricherSetProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider) {
    return new Tracking2InjectionModule_ProvideCollectorFactory(module, storageProvider, enricherSetProvider, tracking2ModuleAdapterProvider);
  }

  public static Collector provideCollector(Tracking2InjectionModule instance, Storage storage,
      Set<PayloadEnricher> enricherSet, Tracking2ModuleAdapter tracking2ModuleAdapter) {
    // A null Collector from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCollector(storage, enricherSet, tracking2ModuleAdapter));
  }
}
