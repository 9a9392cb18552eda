/*
 * Dagger factory for SmartDriveModule's SyncDatabaseHelper binding. Instead of a Context it
 * depends on a Provider of TransferDatabaseHelper, so building the sync helper first makes that
 * provider build or return the transfer helper. get() passes the result through the static
 * provideSyncDatabaseAccessor, which calls the module and rejects null. The Singleton scope is
 * only recorded here; get() makes a new helper on each call.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import com.meltarix.portal.android.onlinestorage.transfer.database.TransferDatabaseHelper;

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
public final class SmartDriveModule_ProvideSyncDatabaseAccessorFactory implements Factory<SyncDatabaseHelper> {
  private final SmartDriveModule module;

  // Queried on every get(); the helper passed on is whatever instance this provider returns, the
  // shared one when the component keeps its Singleton scope.
  private final Provider<TransferDatabaseHelper> transferDatabaseHelperProvider;

  public SmartDriveModule_ProvideSyncDatabaseAccessorFactory(SmartDriveModule module,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider) {
    this.module = module;
    this.transferDatabaseHelperProvider = transferDatabaseHelperProvider;
  }

  @Override
  public SyncDatabaseHelper get() {
    return provideSyncDatabaseAccessor(module, transferDatabaseHelperProvider.get());
  }

  public static SmartDriveModule_ProvideSyncDatabaseAccessorFactory create(SmartDriveModule module,
      Provider<TransferDatabaseHelper> transferDatabaseHelperProvider) {
    return new SmartDriveModule_ProvideSyncDatabaseAccessorFactory(module, transferDatabaseHelperProvider);
  }

  // Throws NullPointerException if the module returns null.
  public static SyncDatabaseHelper provideSyncDatabaseAccessor(SmartDriveModule instance,
      TransferDatabaseHelper transferDatabaseHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncDatabaseAccessor(transferDatabaseHelper));
  }
}
