/*
 * Turns the module's provideTrackAndTraceRepo into a Provider: it holds the module and one
 * provider per argument, and get() resolves every argument and builds a repository. The component
 * obtains it through create and wraps it in DoubleCheck, so within a component get() runs once;
 * called directly, each get() builds a new repository. The constructor, create, get and the static
 * method all pass the twelve dependencies in the same order as the module method's parameters, so
 * adding or removing one means changing all four together.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;
import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

@ScopeMetadata("com.meltarix.portal.android.mail.trackandtrace.di.TrackAndTraceScope")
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
public final class TrackAndTraceInjectionModule_ProvideTrackAndTraceRepoFactory implements Factory<TrackAndTraceRepo> {
  // The module whose provideTrackAndTraceRepo does the actual construction; that method is called
  // on this instance, not statically.
  private final TrackAndTraceInjectionModule module;

  // The fields only hold providers, and nothing is resolved until get(), so creating the factory
  // opens no database.
  private final Provider<TrackAndTraceDatabase> trackAndTraceDatabaseProvider;

  private final Provider<TrackAndTraceModuleAdapter> moduleAdapterProvider;

  private final Provider<GenericOrderDao> genericOrderDaoProvider;

  private final Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider;

  private final Provider<ShipmentDao> shipmentDaoProvider;

  private final Provider<TrackingDao> trackingDaoProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<GenericOrderShipmentCrossRefDao> genericOrderShipmentCrossRefDaoProvider;

  private final Provider<FolderMetaDao> folderMetaDaoProvider;

  // Unscoped in the component, so each get() here asks the module for a new single-thread
  // executor.
  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  // Stores the providers without null checks; a null provider fails only when get() dereferences
  // it.
  public TrackAndTraceInjectionModule_ProvideTrackAndTraceRepoFactory(
      TrackAndTraceInjectionModule module,
      Provider<TrackAndTraceDatabase> trackAndTraceDatabaseProvider,
      Provider<TrackAndTraceModuleAdapter> moduleAdapterProvider,
      Provider<GenericOrderDao> genericOrderDaoProvider,
      Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider,
      Provider<ShipmentDao> shipmentDaoProvider, Provider<TrackingDao> trackingDaoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<GenericOrderShipmentCrossRefDao> genericOrderShipmentCrossRefDaoProvider,
      Provider<FolderMetaDao> folderMetaDaoProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.module = module;
    this.trackAndTraceDatabaseProvider = trackAndTraceDatabaseProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.genericOrderDaoProvider = genericOrderDaoProvider;
    this.genericOrderMetaDaoProvider = genericOrderMetaDaoProvider;
    this.shipmentDaoProvider = shipmentDaoProvider;
    this.trackingDaoProvider = trackingDaoProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.genericOrderShipmentCrossRefDaoProvider = genericOrderShipmentCrossRefDaoProvider;
    this.folderMetaDaoProvider = folderMetaDaoProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.contextProvider = contextProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  // Resolves all twelve providers first, left to right, so the database and DAO providers build or
  // return their cached instances before the repository exists. If any provider throws, no
  // repository is built. For example, on the first call in a fresh component,
  // trackAndTraceDatabaseProvider builds the Room database, and each DAO provider after it reuses
  // that instance.
  @Override
  public TrackAndTraceRepo get() {
    return provideTrackAndTraceRepo(module, trackAndTraceDatabaseProvider.get(), moduleAdapterProvider.get(), genericOrderDaoProvider.get(), genericOrderMetaDaoProvider.get(), shipmentDaoProvider.get(), trackingDaoProvider.get(), mailDatabaseProvider.get(), genericOrderShipmentCrossRefDaoProvider.get(), folderMetaDaoProvider.get(), executorServiceProvider.get(), contextProvider.get(), backgroundDispatcherProvider.get());
  }

  // The component calls this instead of the constructor; it only forwards its arguments to it.
  public static TrackAndTraceInjectionModule_ProvideTrackAndTraceRepoFactory create(
      TrackAndTraceInjectionModule module,
      Provider<TrackAndTraceDatabase> trackAndTraceDatabaseProvider,
      Provider<TrackAndTraceModuleAdapter> moduleAdapterProvider,
      Provider<GenericOrderDao> genericOrderDaoProvider,
      Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider,
      Provider<ShipmentDao> shipmentDaoProvider, Provider<TrackingDao> trackingDaoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<GenericOrderShipmentCrossRefDao> genericOrderShipmentCrossRefDaoProvider,
      Provider<FolderMetaDao> folderMetaDaoProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new TrackAndTraceInjectionModule_ProvideTrackAndTraceRepoFactory(module, trackAndTraceDatabaseProvider, moduleAdapterProvider, genericOrderDaoProvider, genericOrderMetaDaoProvider, shipmentDaoProvider, trackingDaoProvider, mailDatabaseProvider, genericOrderShipmentCrossRefDaoProvider, folderMetaDaoProvider, executorServiceProvider, contextProvider, backgroundDispatcherProvider);
  }

  // Callable without a factory instance, so the same construction works with ready-made arguments.
  // checkNotNullFromProvides throws a NullPointerException if the module returns null, because a
  // non-nullable @Provides method must not yield null.
  public static TrackAndTraceRepo provideTrackAndTraceRepo(TrackAndTraceInjectionModule instance,
      TrackAndTraceDatabase trackAndTraceDatabase, TrackAndTraceModuleAdapter moduleAdapter,
      GenericOrderDao genericOrderDao, GenericOrderMetaDao genericOrderMetaDao,
      ShipmentDao shipmentDao, TrackingDao trackingDao, MailDatabase mailDatabase,
      GenericOrderShipmentCrossRefDao genericOrderShipmentCrossRefDao, FolderMetaDao folderMetaDao,
      ExecutorService executorService, Context context, CoroutineDispatcher backgroundDispatcher) {
    return Preconditions.checkNotNullFromProvides(instance.provideTrackAndTraceRepo(trackAndTraceDatabase, moduleAdapter, genericOrderDao, genericOrderMetaDao, shipmentDao, trackingDao, mailDatabase, genericOrderShipmentCrossRefDao, folderMetaDao, executorService, context, backgroundDispatcher));
  }
}
