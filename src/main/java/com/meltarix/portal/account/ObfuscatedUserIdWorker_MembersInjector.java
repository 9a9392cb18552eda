package com.meltarix.portal.account;

import com.meltarix.portal.commands.mail.rest.ObfuscatedUserIdRequestExecutor;
import com.meltarix.portal.trackingcrashes.CrashManager;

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
public final class ObfuscatedUserIdWorker_MembersInjector implements MembersInjector<ObfuscatedUserIdWorker> {
  private final Provider<ObfuscatedUserIdRequestExecutor> obfuscatedUserIdRequestExecutorProvider;

  private final Provider<Preferences> preferencesProvider;

  // doWork uses the crash manager only when an account's request fails with an exception other
  // than RequestException.
  private final Provider<CrashManager> crashManagerProvider;

  public ObfuscatedUserIdWorker_MembersInjector(
      Provider<ObfuscatedUserIdRequestExecutor> obfuscatedUserIdRequestExecutorProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider) {
    this.obfuscatedUserIdRequestExecutorProvider = obfuscatedUserIdRequestExecutorProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<ObfuscatedUserIdWorker> create(
      Provider<ObfuscatedUserIdRequestExecutor> obfuscatedUserIdRequestExecutorProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider) {
    return new ObfuscatedUserIdWorker_MembersInjector(obfuscatedUserIdRequestExecutorProvider, preferencesProvider, crashManagerProvider);
  }

  // Fields are set in the order executor, preferences, crash manager. If a provider throws, the
  // later fields stay uninitialized, and reading one throws UninitializedPropertyAccessException.
  @Override
  public void injectMembers(ObfuscatedUserIdWorker instance) {
    injectObfuscatedUserIdRequestExecutor(instance, obfuscatedUserIdRequestExecutorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  // The direct write works because a Kotlin lateinit property exposes its backing field with the
  // property's own visibility, which is public here.
  @InjectedFieldSignature("com.meltarix.portal.account.ObfuscatedUserIdWorker.obfuscatedUserIdRequestExecutor")
  public static void injectObfuscatedUserIdRequestExecutor(ObfuscatedUserIdWorker instance,
      ObfuscatedUserIdRequestExecutor obfuscatedUserIdRequestExecutor) {
    instance.obfuscatedUserIdRequestExecutor = obfuscatedUserIdRequestExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.ObfuscatedUserIdWorker.preferences")
  public static void injectPreferences(ObfuscatedUserIdWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.account.ObfuscatedUserIdWorker.crashManager")
  public static void injectCrashManager(ObfuscatedUserIdWorker instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
