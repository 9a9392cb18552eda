/*
 * Builds the ad module's component. The builder requires an Smadi2InjectionModule. The component
 * answers provideModuleAdapter by asking that module on each call, so it returns the adapter the
 * module was created with.
 */
package com.meltarix.portal.android.mail.smadi2.di;

import com.meltarix.portal.android.mail.smadi2.Smadi2ModuleAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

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
public final class DaggerSmadi2Component {
  private DaggerSmadi2Component() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Smadi2InjectionModule smadi2InjectionModule;

    private Builder() {
    }

    public Builder smadi2InjectionModule(Smadi2InjectionModule smadi2InjectionModule) {
      // A null module is rejected at the moment it is set.
      this.smadi2InjectionModule = Preconditions.checkNotNull(smadi2InjectionModule);
      return this;
    }

    public Smadi2Component build() {
      // build fails if the module was never set.
      Preconditions.checkBuilderRequirement(smadi2InjectionModule, Smadi2InjectionModule.class);
      return new Smadi2ComponentImpl(smadi2InjectionModule);
    }
  }

  private static final class Smadi2ComponentImpl implements Smadi2Component {
    private final Smadi2InjectionModule smadi2InjectionModule;

    private final Smadi2ComponentImpl smadi2ComponentImpl = this;

    private Smadi2ComponentImpl(Smadi2InjectionModule smadi2InjectionModuleParam) {
      this.smadi2InjectionModule = smadi2InjectionModuleParam;

    }

    @Override
    public Smadi2ModuleAdapter provideModuleAdapter() {
      return Smadi2InjectionModule_ProvideModuleAdapterFactory.provideModuleAdapter(smadi2InjectionModule);
    }
  }
}
