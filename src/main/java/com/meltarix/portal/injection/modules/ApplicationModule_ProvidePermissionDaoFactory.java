/*
 * Provides a PermissionDao by first obtaining a PermissionsDatabase from its provider and then
 * asking the module to derive the DAO from it. The database provider is queried on every get(), so
 * any reuse of the database depends on that provider, not on this factory. The static method adds
 * a non-null check on the DAO.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.permissions.PermissionDao;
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
public final class ApplicationModule_ProvidePermissionDaoFactory implements Factory<PermissionDao> {
  private final ApplicationModule module;

  // The DAO's only input; its value is taken inside get(), never during construction.
  private final Provider<PermissionsDatabase> permissionsDatabaseProvider;

  public ApplicationModule_ProvidePermissionDaoFactory(ApplicationModule module,
      Provider<PermissionsDatabase> permissionsDatabaseProvider) {
    this.module = module;
    this.permissionsDatabaseProvider = permissionsDatabaseProvider;
  }

  @Override
  public PermissionDao get() {
    return providePermissionDao(module, permissionsDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidePermissionDaoFactory create(ApplicationModule module,
      Provider<PermissionsDatabase> permissionsDatabaseProvider) {
    return new ApplicationModule_ProvidePermissionDaoFactory(module, permissionsDatabaseProvider);
  }

  public static PermissionDao providePermissionDao(ApplicationModule instance,
      PermissionsDatabase permissionsDatabase) {
    // Fails with NullPointerException if the module returns no DAO.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionDao(permissionsDatabase));
  }
}
