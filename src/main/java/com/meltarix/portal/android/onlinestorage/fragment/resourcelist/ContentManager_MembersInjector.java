/*
 * Fills the account field of a ContentManager through Dagger's MembersInjector contract. A
 * provider is handed in at construction, injectMembers asks it for one value per call, and the
 * static setter writes that value into the field. Until one of these runs, reading the Kotlin
 * lateinit field throws.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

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
public final class ContentManager_MembersInjector implements MembersInjector<ContentManager> {
  // Not read at construction; each injectMembers call asks it for a fresh value.
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public ContentManager_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  public static MembersInjector<ContentManager> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new ContentManager_MembersInjector(onlineStorageAccountManagerProvider);
  }

  @Override
  public void injectMembers(ContentManager instance) {
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
  }

  // The static form lets a caller set the field with a value it already holds, without going
  // through the provider.
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.resourcelist.ContentManager.onlineStorageAccountManager")
  public static void injectOnlineStorageAccountManager(ContentManager instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    // Writes the lateinit field directly; a second call replaces the earlier value.
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }
}
