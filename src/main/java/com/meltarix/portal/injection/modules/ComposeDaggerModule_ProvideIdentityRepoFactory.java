/*
 * Dagger factory for IdentityRepo. get() calls ComposeDaggerModule.provideIdentityRepo, which
 * reads identityRepo from ComposeModule's compose component when it is called, and returns it
 * after a null check. The factory holds no repo of its own, so each call consults that component
 * again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ComposeDaggerModule_ProvideIdentityRepoFactory implements Factory<IdentityRepo> {
  private final ComposeDaggerModule module;

  public ComposeDaggerModule_ProvideIdentityRepoFactory(ComposeDaggerModule module) {
    this.module = module;
  }

  @Override
  public IdentityRepo get() {
    return provideIdentityRepo(module);
  }

  public static ComposeDaggerModule_ProvideIdentityRepoFactory create(ComposeDaggerModule module) {
    return new ComposeDaggerModule_ProvideIdentityRepoFactory(module);
  }

  public static IdentityRepo provideIdentityRepo(ComposeDaggerModule instance) {
    // Throws NullPointerException if the module returns null; it is static, so only a module
    // instance is needed.
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityRepo());
  }
}
