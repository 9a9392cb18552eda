/*
 * Assembles a NetIdViewModelFactory from eight collaborators held as providers, among them the
 * objects built by the other netid factories such as the texts provider, query parser, follow-URI
 * builder, communicator provider and login timer. Each get() resolves every provider once, in
 * declaration order, and passes the values positionally to newInstance, which calls the
 * constructor. A collaborator may be the same object across calls if its own binding is scoped,
 * but this class creates a new view model factory each time.
 */
package com.meltarix.portal.android.mail.netid.ui;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder;
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.netid.network.QueryParser;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope is recorded here only as metadata. The component decides whether to cache,
 * and this class never does.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class NetIdViewModelFactory_Factory implements Factory<NetIdViewModelFactory> {
  private final Provider<NetIdModuleAdapter> moduleAdapterProvider;

  private final Provider<NetIdTextsProvider> textsProvider;

  private final Provider<QueryParser> queryParserProvider;

  private final Provider<FollowUriBuilder> followUriBuilderProvider;

  /**
   * Both this factory and FollowUriBuilder take a NetIdModuleNetworkCommunicatorProvider. Because
   * that type's binding is scoped to NetIdScope, both can receive the same instance within that
   * scope.
   */
  private final Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LoginTimer> loginTimerProvider;

  private final Provider<Tracker> trackerProvider;

  public NetIdViewModelFactory_Factory(Provider<NetIdModuleAdapter> moduleAdapterProvider,
      Provider<NetIdTextsProvider> textsProvider, Provider<QueryParser> queryParserProvider,
      Provider<FollowUriBuilder> followUriBuilderProvider,
      Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<LoginTimer> loginTimerProvider,
      Provider<Tracker> trackerProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.textsProvider = textsProvider;
    this.queryParserProvider = queryParserProvider;
    this.followUriBuilderProvider = followUriBuilderProvider;
    this.netIdModuleNetworkCommunicatorProvider = netIdModuleNetworkCommunicatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.loginTimerProvider = loginTimerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public NetIdViewModelFactory get() {
    // The order of arguments must match newInstance exactly. Since all eight parameter types
    // differ, swapping two of them fails to compile rather than wiring the wrong value.
    return newInstance(moduleAdapterProvider.get(), textsProvider.get(), queryParserProvider.get(), followUriBuilderProvider.get(), netIdModuleNetworkCommunicatorProvider.get(), accountManagerProvider.get(), loginTimerProvider.get(), trackerProvider.get());
  }

  /**
   * Static creator the component uses to wire the providers; it adds no logic over the
   * constructor.
   */
  public static NetIdViewModelFactory_Factory create(
      Provider<NetIdModuleAdapter> moduleAdapterProvider,
      Provider<NetIdTextsProvider> textsProvider, Provider<QueryParser> queryParserProvider,
      Provider<FollowUriBuilder> followUriBuilderProvider,
      Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider, Provider<LoginTimer> loginTimerProvider,
      Provider<Tracker> trackerProvider) {
    return new NetIdViewModelFactory_Factory(moduleAdapterProvider, textsProvider, queryParserProvider, followUriBuilderProvider, netIdModuleNetworkCommunicatorProvider, accountManagerProvider, loginTimerProvider, trackerProvider);
  }

  /**
   * Direct entry for code that already has all eight values, skipping the provider lookups.
   */
  public static NetIdViewModelFactory newInstance(NetIdModuleAdapter moduleAdapter,
      NetIdTextsProvider textsProvider, QueryParser queryParser,
      FollowUriBuilder followUriBuilder,
      NetIdModuleNetworkCommunicatorProvider netIdModuleNetworkCommunicatorProvider,
      AccountManager accountManager, LoginTimer loginTimer, Tracker tracker) {
    return new NetIdViewModelFactory(moduleAdapter, textsProvider, queryParser, followUriBuilder, netIdModuleNetworkCommunicatorProvider, accountManager, loginTimer, tracker);
  }
}
