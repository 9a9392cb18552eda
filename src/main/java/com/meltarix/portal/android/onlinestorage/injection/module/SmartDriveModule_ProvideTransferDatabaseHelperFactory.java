/*
 * Dagger factory for SmartDriveModule's TransferDatabaseHelper binding. get() resolves a Context
 * and calls the module through the static provideTransferDatabaseHelper, which throws
 * NullPointerException on a null result. Singleton is recorded as scope metadata, but get() itself
 * opens a new helper on each call; the factory for SyncDatabaseHelper takes its helper from a
 * provider fed by this binding.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;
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
public final class SmartDriveModule_ProvideTransferDatabaseHelperFactory implements Factory<TransferDatabaseHelper> {
  private final SmartDriveModule module;

  // Looked up per get(), so a helper always gets the Context current at that call.
  private final Provider<Context> contextProvider;

  public SmartDriveModule_ProvideTransferDatabaseHelperFactory(SmartDriveModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TransferDatabaseHelper get() {
    return provideTransferDatabaseHelper(module, contextProvider.get());
  }

  public static SmartDriveModule_ProvideTransferDatabaseHelperFactory create(
      SmartDriveModule module, Provider<Context> contextProvider) {
    return new SmartDriveModule_ProvideTransferDatabaseHelperFactory(module, contextProvider);
  }

  // Callable without a factory instance, for components that build the helper inline.
  public static TransferDatabaseHelper provideTransferDatabaseHelper(SmartDriveModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransferDatabaseHelper(context));
  }
}
