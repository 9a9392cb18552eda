/*
 * Returns a PermissionsDatabase produced by the module from a Context. get() pulls the Context
 * from its provider and hands it to the static providePermissionDatabase, which performs the
 * module call and throws NullPointerException on a null result. The factory stores only the module
 * and the provider, so each get() invokes the module again even though Singleton scope is noted.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.permissions.PermissionsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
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
public final class ApplicationModule_ProvidePermissionDatabaseFactory implements Factory<PermissionsDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePermissionDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsDatabase get() {
    // The Context is fetched fresh from the provider on each call.
    return providePermissionDatabase(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePermissionDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePermissionDatabaseFactory(module, contextProvider);
  }

  public static PermissionsDatabase providePermissionDatabase(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionDatabase(context));
  }
}
