/*
 * Assembles the Tracking2 object graph from one Tracking2InjectionModule. The builder requires the
 * module, and the component then creates every provider once in initialize. The graph is only
 * resolved when provideCollector or provideModuleAdapter is called. Most bindings are wrapped in
 * DoubleCheck, so each is built once per component under a lock, while the app context uses
 * SingleCheck. Storage, EventStorage and the Scheduler refer to one another through a
 * DelegateFactory placeholder. The Collector receives storage, a set of three payload enrichers
 * and the module adapter.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import com.meltarix.portal.android.lib.util.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker;
import com.meltarix.portal.android.mail.tracking2.internal.visit.VisitTracker_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Set;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTracking2InjectionComponent {
  private DaggerTracking2InjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Tracking2InjectionModule tracking2InjectionModule;

    private Builder() {
    }

    public Builder tracking2InjectionModule(Tracking2InjectionModule tracking2InjectionModule) {
      // A null module is rejected here by checkNotNull, not later at build().
      this.tracking2InjectionModule = Preconditions.checkNotNull(tracking2InjectionModule);
      return this;
    }

    public Tracking2InjectionComponent build() {
      // checkBuilderRequirement throws an IllegalStateException if the module was never set, since
      // every provider below reads from it.
      Preconditions.checkBuilderRequirement(tracking2InjectionModule, Tracking2InjectionModule.class);
      return new Tracking2InjectionComponentImpl(tracking2InjectionModule);
    }
  }

  private static final class Tracking2InjectionComponentImpl implements Tracking2InjectionComponent {
    private final Tracking2InjectionComponentImpl tracking2InjectionComponentImpl = this;

    private Provider<Context> provideAppContextProvider;

    private Provider<TrackingDatabase> provideTrackingDatabaseProvider;

    private Provider<TrackingDao> provideTrackingDaoProvider;

    private Provider<TimeProvider> provideTimeProvider;

    private Provider<Scheduler> provideSchedulerProvider;

    private Provider<Storage> provideStorageProvider;

    private Provider<Tracking2ModuleAdapter> getModuleAdapterProvider;

    private Provider<Sender> senderProvider;

    private Provider<EventStorage> eventStorageProvider;

    private Provider<PayloadEnricher> provideMobileDeviceInfoEnricherProvider;

    private Provider<PayloadEnricher> provideClientEventDataEnricherProvider;

    private Provider<VisitTracker> visitTrackerProvider;

    private Provider<PayloadEnricher> provideVisitInfoDataEnricherProvider;

    private Provider<Set<PayloadEnricher>> setOfPayloadEnricherProvider;

    private Provider<Collector> provideCollectorProvider;

    /**
     * initialize runs before the constructor returns, so both exposed methods always find their
     * providers set. It only wires providers and builds nothing yet.
     */
    private Tracking2InjectionComponentImpl(Tracking2InjectionModule tracking2InjectionModuleParam) {

      initialize(tracking2InjectionModuleParam);

    }

    @Override
    public Collector provideCollector() {
      // The Collector binding is DoubleCheck-scoped, so every call returns the same instance for
      // this component.
      return provideCollectorProvider.get();
    }

    @Override
    public Tracking2ModuleAdapter provideModuleAdapter() {
      // This is the same scoped adapter that Sender, EventStorage and VisitTracker receive.
      return getModuleAdapterProvider.get();
    }

    @SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
    private void initialize(final Tracking2InjectionModule tracking2InjectionModuleParam) {
      // SingleCheck memoizes without locking, so under concurrent first calls the module method
      // may run more than once. Afterwards one context is returned.
      this.provideAppContextProvider = SingleCheck.provider(Tracking2InjectionModule_ProvideAppContextFactory.create(tracking2InjectionModuleParam));
      // Wrapping in DoubleCheck makes the database get built on first demand, not during
      // initialize, and only once per component.
      this.provideTrackingDatabaseProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTrackingDatabaseFactory.create(tracking2InjectionModuleParam, provideAppContextProvider));
      this.provideTrackingDaoProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTrackingDaoFactory.create(tracking2InjectionModuleParam, provideTrackingDatabaseProvider));
      this.provideTimeProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTimeProviderFactory.create(tracking2InjectionModuleParam));
      this.provideSchedulerProvider = new DelegateFactory<>();
      // Storage receives the placeholder rather than the Scheduler itself. Nothing is resolved
      // during initialize, so the delegate is always set before Storage can ask for it.
      this.provideStorageProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideStorageFactory.create(tracking2InjectionModuleParam, provideTrackingDaoProvider, provideTimeProvider, provideSchedulerProvider));
      this.getModuleAdapterProvider = DoubleCheck.provider(Tracking2InjectionModule_GetModuleAdapterFactory.create(tracking2InjectionModuleParam));
      // Sender is unscoped, so each resolution builds a new Sender around the shared adapter.
      this.senderProvider = Sender_Factory.create(getModuleAdapterProvider);
      // EventStorage is unscoped, and it also gets the placeholder provider for the Scheduler.
      this.eventStorageProvider = EventStorage_Factory.create(provideTrackingDaoProvider, getModuleAdapterProvider, provideTimeProvider, provideSchedulerProvider);
      // setDelegate completes the cycle. From here on, Storage and EventStorage resolve the single
      // DoubleCheck-scoped Scheduler, which is built from Sender, EventStorage and the time
      // provider. A second setDelegate on the same placeholder would throw.
      DelegateFactory.setDelegate(provideSchedulerProvider, DoubleCheck.provider(Tracking2InjectionModule_ProvideSchedulerFactory.create(tracking2InjectionModuleParam, senderProvider, eventStorageProvider, provideTimeProvider)));
      this.provideMobileDeviceInfoEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory.create(tracking2InjectionModuleParam));
      this.provideClientEventDataEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideClientEventDataEnricherFactory.create(tracking2InjectionModuleParam, provideTimeProvider));
      // VisitTracker is scoped, so the visit-info enricher and anything else in this component
      // share one tracker and its visit state.
      this.visitTrackerProvider = DoubleCheck.provider(VisitTracker_Factory.create(getModuleAdapterProvider, provideTimeProvider));
      this.provideVisitInfoDataEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideVisitInfoDataEnricherFactory.create(tracking2InjectionModuleParam, visitTrackerProvider));
      // builder(3, 0) declares three individual providers and no collection providers. Each get()
      // of the set calls all three, and because they are DoubleCheck-scoped it returns the same
      // enricher instances.
      this.setOfPayloadEnricherProvider = SetFactory.<PayloadEnricher>builder(3, 0).addProvider(provideMobileDeviceInfoEnricherProvider).addProvider(provideClientEventDataEnricherProvider).addProvider(provideVisitInfoDataEnricherProvider).build();
      // The Collector is built once, on the first provideCollector call. That is the point where
      // storage, and through it the database and Scheduler, first get resolved.
      this.provideCollectorProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideCollectorFactory.create(tracking2InjectionModuleParam, provideStorageProvider, setOfPayloadEnricherProvider, getModuleAdapterProvider));
    }
  }
}
