package com.meltarix.portal.android.mail.netid.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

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
      this.netIdInjectionModule = Preconditions.checkNotNull(netIdInjectionModule);
      return this;
    }

    public NetIdInjectionComponent build() {
      Preconditions.checkBuilderRequirement(netIdInjectionModule, NetIdInjectionModule.class);
      return new NetIdInjectionComponentImpl(netIdInjectionModule);
    }
  }

  private static final class NetIdInjectionComponentImpl implements NetIdInjectionComponent {
    private final NetIdInjectionComponentImpl netIdInjectionComponentImpl = this;

    private NetIdInjectionComponentImpl(NetIdInjectionModule netIdInjectionModuleParam) {
    }
  }
}
