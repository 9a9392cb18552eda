/*
 * Assembles the netID object graph from a supplied NetIdInjectionModule and serves one
 * NetIdViewModelFactory per built component. The builder takes the module, and build() creates the
 * implementation, whose initialize wires the providers in dependency order. Module-backed bindings
 * are wrapped in DoubleCheck, so each module method runs at most once, on first get() and not
 * while building. The view-model factory is wrapped in SingleCheck, and what it pulls in is
 * resolved only when netIdViewModelFactory() is first called.
 */
package com.meltarix.portal.android.mail.netid.di;

import android.content.Context;
import com.meltarix.portal.TimeRetriever_Factory;
import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter;
import com.meltarix.portal.android.mail.netid.model.NetIdTextsProvider_Factory;
import com.meltarix.portal.android.mail.netid.network.FollowUriBuilder_Factory;
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider;
import com.meltarix.portal.android.mail.netid.network.NetIdModuleNetworkCommunicatorProvider_Factory;
import com.meltarix.portal.android.mail.netid.network.QueryParser_Factory;
import com.meltarix.portal.android.mail.netid.timing.LoginTimer_Factory;
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory;
import com.meltarix.portal.android.mail.netid.ui.NetIdViewModelFactory_Factory;
import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

/**
 * Entry point of the netID object graph. build() insists on the module being supplied.
 */
@DaggerGenerated
public final class DaggerNetIdInjectionComponent {
  private DaggerNetIdInjectionComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private NetIdInjectionModule netIdInjectionModule;

    private Builder() {}

    public Builder netIdInjectionModule(NetIdInjectionModule netIdInjectionModule) {
      // A null module fails here with a NullPointerException, before build() is reached.
      this.netIdInjectionModule = Preconditions.checkNotNull(netIdInjectionModule);
      return this;
    }

    public NetIdInjectionComponent build() {
      // Throws IllegalStateException when netIdInjectionModule(...) was never called.
      Preconditions.checkBuilderRequirement(netIdInjectionModule, NetIdInjectionModule.class);
      return new NetIdInjectionComponentImpl(netIdInjectionModule);
    }
  }

  private static final class NetIdInjectionComponentImpl implements NetIdInjectionComponent {
    private final NetIdInjectionComponentImpl netIdInjectionComponentImpl = this;

    private Provider<NetIdModuleAdapter> provideNetIdModuleAdapterProvider;

    private Provider<Context> provideAppContextProvider;

    private Provider<NetIdModuleNetworkCommunicatorProvider> netIdModuleNetworkCommunicatorProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<Tracker> provideTrackerProvider;

    private Provider<NetIdViewModelFactory> netIdViewModelFactoryProvider;

    private NetIdInjectionComponentImpl(NetIdInjectionModule netIdInjectionModuleParam) {
      initialize(netIdInjectionModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetIdInjectionModule netIdInjectionModuleParam) {
      // Fields are assigned in this order because later lines read earlier ones: the adapter and
      // context providers must exist before the communicator and view-model factory wiring
      // reference them.
      this.provideNetIdModuleAdapterProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideNetIdModuleAdapterFactory.create(netIdInjectionModuleParam));
      this.provideAppContextProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideAppContextFactory.create(netIdInjectionModuleParam));
      // The authentication module's communicator provider and the OkHttp client are only needed
      // here, so their cached providers are built inline instead of kept in fields.
      this.netIdModuleNetworkCommunicatorProvider = DoubleCheck.provider(NetIdModuleNetworkCommunicatorProvider_Factory.create(DoubleCheck.provider(NetIdInjectionModule_ProvideNetworkCommunicatorProviderFactory.create(netIdInjectionModuleParam)), DoubleCheck.provider(NetIdInjectionModule_ProvideOkHttpClientFactory.create(netIdInjectionModuleParam)), provideAppContextProvider));
      // The module method behind the account manager, like the tracker's, runs only on the first
      // get() of this provider, not during initialize.
      this.provideAccountManagerProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideAccountManagerFactory.create(netIdInjectionModuleParam));
      this.provideTrackerProvider = DoubleCheck.provider(NetIdInjectionModule_ProvideTrackerFactory.create(netIdInjectionModuleParam));
      // QueryParser, FollowUriBuilder, NetIdTextsProvider and LoginTimer, with its TimeRetriever,
      // have unscoped factories, so each request to them creates a new instance; only the
      // resulting NetIdViewModelFactory is cached.
      this.netIdViewModelFactoryProvider = SingleCheck.provider(NetIdViewModelFactory_Factory.create(provideNetIdModuleAdapterProvider, NetIdTextsProvider_Factory.create(provideNetIdModuleAdapterProvider, provideAppContextProvider), QueryParser_Factory.create(), FollowUriBuilder_Factory.create(netIdModuleNetworkCommunicatorProvider), netIdModuleNetworkCommunicatorProvider, provideAccountManagerProvider, LoginTimer_Factory.create(TimeRetriever_Factory.create()), provideTrackerProvider));
    }

    @Override
    public NetIdViewModelFactory netIdViewModelFactory() {
      // Later calls reuse the instance SingleCheck stored; its check takes no lock.
      return netIdViewModelFactoryProvider.get();
    }
  }
}
