/*
 * Provides an AuthorizationCodeGrantHandler from
 * ApplicationModule.provideAuthorizationCodeGrantHandler, which takes no inputs. No scope is
 * recorded, so the module is asked again on each get(). Whether callers share a handler depends
 * only on what the module returns.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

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
public final class ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory implements Factory<AuthorizationCodeGrantHandler> {
  // The module instance, stored only so that get() can forward to it.
  private final ApplicationModule module;

  public ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AuthorizationCodeGrantHandler get() {
    return provideAuthorizationCodeGrantHandler(module);
  }

  public static ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideAuthorizationCodeGrantHandlerFactory(module);
  }

  // A null handler from the module becomes a NullPointerException at injection rather than a
  // failure later in the login flow.
  public static AuthorizationCodeGrantHandler provideAuthorizationCodeGrantHandler(
      ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthorizationCodeGrantHandler());
  }
}
