/*
 * Builds the orders module's object graph from a TrackAndTraceInjectionModule and hands out its
 * repository and database cleaner. A caller goes through builder(), must pass the module, then
 * calls build(), and the component wires one provider per binding in initialize. Bindings wrapped
 * in DoubleCheck (the database, each DAO and the repository) are created on first request and then
 * reused for the life of this component. Context, module adapter, mail database, executor and
 * dispatcher go back to the module on every request. Two components built from separate builders
 * hold separate databases and repositories.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceDbCleaner;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerTrackAndTraceComponent {
  private DaggerTrackAndTraceComponent() {
  }

  // Each call returns a fresh Builder, so no builder is shared between components.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until trackAndTraceInjectionModule is called, and build() refuses to run while it
     * is null.
     */
    private TrackAndTraceInjectionModule trackAndTraceInjectionModule;

    private Builder() {
    }

    /**
     * Passing null throws a NullPointerException at once rather than at build time; calling it
     * twice keeps the last module.
     */
    public Builder trackAndTraceInjectionModule(
        TrackAndTraceInjectionModule trackAndTraceInjectionModule) {
      this.trackAndTraceInjectionModule = Preconditions.checkNotNull(trackAndTraceInjectionModule);
      return this;
    }

    /**
     * Throws IllegalStateException when no module was set. Otherwise each call builds a new,
     * independent component with its own cached database and repository.
     */
    public TrackAndTraceComponent build() {
      Preconditions.checkBuilderRequirement(trackAndTraceInjectionModule, TrackAndTraceInjectionModule.class);
      return new TrackAndTraceComponentImpl(trackAndTraceInjectionModule);
    }
  }

  // Holds the cached scoped instances, so callers must keep and reuse the same component to share
  // one database and one repository.
  private static final class TrackAndTraceComponentImpl implements TrackAndTraceComponent {
    private final TrackAndTraceComponentImpl trackAndTraceComponentImpl = this;

    private Provider<Context> provideContextProvider;

    private Provider<TrackAndTraceDatabase> provideTrackAndTraceDatabaseProvider;

    private Provider<TrackAndTraceModuleAdapter> provideTrackAndTraceModulesAdapterProvider;

    private Provider<GenericOrderDao> provideGenericOrderDaoProvider;

    private Provider<GenericOrderMetaDao> provideGenericOrderMetaDaoProvider;

    private Provider<ShipmentDao> provideShipmentDaoProvider;

    private Provider<TrackingDao> provideTrackingDaoProvider;

    private Provider<MailDatabase> provideMailDatabaseProvider;

    private Provider<GenericOrderShipmentCrossRefDao> provideGenericOrderShipmentCrossRefDaoProvider;

    private Provider<FolderMetaDao> provideFolderMetaDaoProvider;

    private Provider<ExecutorService> provideSingleThreadedExecutorServiceProvider;

    private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

    private Provider<TrackAndTraceRepo> provideTrackAndTraceRepoProvider;

    /**
     * Every provider is set before the constructor returns, and none of them creates anything yet;
     * that happens on the first get().
     */
    private TrackAndTraceComponentImpl(TrackAndTraceInjectionModule trackAndTraceInjectionModuleParam) {
      initialize(trackAndTraceInjectionModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrackAndTraceInjectionModule trackAndTraceInjectionModuleParam) {
      this.provideContextProvider = TrackAndTraceInjectionModule_ProvideContextFactory.create(trackAndTraceInjectionModuleParam);
      // Cached via DoubleCheck: the Room database is built on the first DAO or repository request,
      // and every later request gets that same instance.
      this.provideTrackAndTraceDatabaseProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory.create(trackAndTraceInjectionModuleParam, provideContextProvider));
      this.provideTrackAndTraceModulesAdapterProvider = TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory.create(trackAndTraceInjectionModuleParam);
      // Each DAO factory takes the database provider, so the database line must come first.
      // DoubleCheck keeps one DAO per component.
      this.provideGenericOrderDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
      this.provideGenericOrderMetaDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
      this.provideShipmentDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideShipmentDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
      this.provideTrackingDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideTrackingDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
      // Not cached here: each get() asks the module, which looks the mail database up again.
      this.provideMailDatabaseProvider = TrackAndTraceInjectionModule_ProvideMailDatabaseFactory.create(trackAndTraceInjectionModuleParam);
      this.provideGenericOrderShipmentCrossRefDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
      this.provideFolderMetaDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
      // Not cached: each get() calls the module, which creates a new single-thread executor. The
      // repository, being cached, pulls one only once.
      this.provideSingleThreadedExecutorServiceProvider = TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory.create(trackAndTraceInjectionModuleParam);
      this.provideBackgroundDispatcherProvider = TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory.create(trackAndTraceInjectionModuleParam);
      // Set last because it takes every provider above, passed in the order of the module's
      // provideTrackAndTraceRepo parameters. DoubleCheck makes the first getTrackAndTraceRepo
      // build the repository, and every later call returns that same one.
      this.provideTrackAndTraceRepoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideTrackAndTraceRepoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider, provideTrackAndTraceModulesAdapterProvider, provideGenericOrderDaoProvider, provideGenericOrderMetaDaoProvider, provideShipmentDaoProvider, provideTrackingDaoProvider, provideMailDatabaseProvider, provideGenericOrderShipmentCrossRefDaoProvider, provideFolderMetaDaoProvider, provideSingleThreadedExecutorServiceProvider, provideContextProvider, provideBackgroundDispatcherProvider));
    }

    @Override
    public TrackAndTraceRepo getTrackAndTraceRepo() {
      return provideTrackAndTraceRepoProvider.get();
    }

    @Override
    public TrackAndTraceDbCleaner getTrackAndTraceDbCleaner() {
      // Unlike the repository, a new cleaner is made on each call, but it receives the same cached
      // DAOs the repository uses.
      return new TrackAndTraceDbCleaner(provideGenericOrderDaoProvider.get(), provideGenericOrderMetaDaoProvider.get(), provideShipmentDaoProvider.get());
    }
  }
}
