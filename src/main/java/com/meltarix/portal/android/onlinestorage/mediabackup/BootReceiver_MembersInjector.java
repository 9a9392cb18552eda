/*
 * Dagger members injector that fills BootReceiver's lateinit manager field. The constructor or
 * create stores the AutoUploadManager provider. injectMembers asks that provider for a manager and
 * writes it through the static injectManager. BootReceiver asks the application component to
 * inject it before it calls manager, since reading a lateinit field before it is set throws.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<AutoUploadManager> managerProvider;

  public BootReceiver_MembersInjector(Provider<AutoUploadManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<BootReceiver> create(Provider<AutoUploadManager> managerProvider) {
    return new BootReceiver_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectManager(instance, managerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.BootReceiver.manager")
  public static void injectManager(BootReceiver instance, AutoUploadManager manager) {
    // This is a direct write to the field. Java can reach the backing field of a Kotlin lateinit
    // property, with the property's visibility.
    instance.manager = manager;
  }
}
