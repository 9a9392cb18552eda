/*
 * Builds TimelineViewModelFactoryWrapper objects for Dagger from eleven dependencies, covering
 * repositories, data sources, account, transfer and event services. The constructor only stores
 * providers. get resolves all of them and newInstance passes the values, in order, to the
 * wrapper's constructor. The empty ScopeMetadata marks the binding unscoped, so each get yields a
 * new wrapper.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.CloudPclProvider;
import com.meltarix.portal.android.onlinestorage.explorer.resourceopener.ResourceOpenerDecider;
import com.meltarix.portal.android.onlinestorage.restfsrepository.ResourceRepository;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineMemoryDataSource;
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelinePersistedDataSource;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightManager;
import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TimelineViewModelFactoryWrapper_Factory implements Factory<TimelineViewModelFactoryWrapper> {
  /**
   * Each field holds a provider rather than a value, so building this factory resolves nothing.
   * Dependencies are obtained only when get runs.
   */
  private final Provider<ResourceRepository> resourceRepositoryProvider;

  /**
   * This field is a Provider of CloudPclProvider. The newInstance parameter with the same name is
   * the resolved CloudPclProvider itself.
   */
  private final Provider<CloudPclProvider> pclProvider;

  private final Provider<ContainerEvents> containerEventsProvider;

  private final Provider<TransferHelper> transferHelperProvider;

  /**
   * The bus's own factory records Singleton scope. Whether this provider returns a shared bus
   * depends on how it was bound.
   */
  private final Provider<TimelineSearchEventBus> timelineSearchEventBusProvider;

  private final Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider;

  private final Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<SpotlightManager> spotlightManagerProvider;

  private final Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider;

  /**
   * Stores the providers without resolving or checking them. With eleven distinct types, an
   * out-of-order argument list fails to compile.
   */
  public TimelineViewModelFactoryWrapper_Factory(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CloudPclProvider> pclProvider, Provider<ContainerEvents> containerEventsProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider,
      Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.pclProvider = pclProvider;
    this.containerEventsProvider = containerEventsProvider;
    this.transferHelperProvider = transferHelperProvider;
    this.timelineSearchEventBusProvider = timelineSearchEventBusProvider;
    this.timelinePersistedDataSourceProvider = timelinePersistedDataSourceProvider;
    this.timelineMemoryDataSourceProvider = timelineMemoryDataSourceProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.spotlightManagerProvider = spotlightManagerProvider;
    this.resourceOpenerDeciderProvider = resourceOpenerDeciderProvider;
  }

  /**
   * Calls every provider's get exactly once per call, left to right in declaration order. A
   * provider that throws aborts the build before the wrapper exists, and nothing is cached between
   * calls.
   */
  @Override
  public TimelineViewModelFactoryWrapper get() {
    return newInstance(resourceRepositoryProvider.get(), pclProvider.get(), containerEventsProvider.get(), transferHelperProvider.get(), timelineSearchEventBusProvider.get(), timelinePersistedDataSourceProvider.get(), timelineMemoryDataSourceProvider.get(), onlineStorageAccountManagerProvider.get(), userInfoRepositoryProvider.get(), spotlightManagerProvider.get(), resourceOpenerDeciderProvider.get());
  }

  /**
   * Static entry point that takes the same eleven providers, in the same order, as the
   * constructor.
   */
  public static TimelineViewModelFactoryWrapper_Factory create(
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<CloudPclProvider> pclProvider, Provider<ContainerEvents> containerEventsProvider,
      Provider<TransferHelper> transferHelperProvider,
      Provider<TimelineSearchEventBus> timelineSearchEventBusProvider,
      Provider<TimelinePersistedDataSource> timelinePersistedDataSourceProvider,
      Provider<TimelineMemoryDataSource> timelineMemoryDataSourceProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<SpotlightManager> spotlightManagerProvider,
      Provider<ResourceOpenerDecider> resourceOpenerDeciderProvider) {
    return new TimelineViewModelFactoryWrapper_Factory(resourceRepositoryProvider, pclProvider, containerEventsProvider, transferHelperProvider, timelineSearchEventBusProvider, timelinePersistedDataSourceProvider, timelineMemoryDataSourceProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider, spotlightManagerProvider, resourceOpenerDeciderProvider);
  }

  /**
   * Construction path used by get, and also usable with values already in hand. Arguments reach
   * the wrapper's constructor in this order with no null checks.
   */
  public static TimelineViewModelFactoryWrapper newInstance(
      ResourceRepository resourceRepository, CloudPclProvider pclProvider,
      ContainerEvents containerEvents, TransferHelper transferHelper,
      TimelineSearchEventBus timelineSearchEventBus,
      TimelinePersistedDataSource timelinePersistedDataSource,
      TimelineMemoryDataSource timelineMemoryDataSource,
      OnlineStorageAccountManager onlineStorageAccountManager,
      UserInfoRepository userInfoRepository, SpotlightManager spotlightManager,
      ResourceOpenerDecider resourceOpenerDecider) {
    return new TimelineViewModelFactoryWrapper(resourceRepository, pclProvider, containerEvents, transferHelper, timelineSearchEventBus, timelinePersistedDataSource, timelineMemoryDataSource, onlineStorageAccountManager, userInfoRepository, spotlightManager, resourceOpenerDecider);
  }
}
