/*
 * Fills the four @Inject fields of AndroidAccountUpdateHandlerCommand from Dagger providers. The
 * constructor and create only store the providers. injectMembers asks each provider for a value
 * and assigns it through the matching static setter, in the order context, preferences,
 * accountRemover, crashManager. The command's fields are lateinit, so reading one before
 * injectMembers has set it throws.
 */
package com.meltarix.portal.receiver;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.cleaning.AccountRemover;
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
public final class AndroidAccountUpdateHandlerCommand_MembersInjector implements MembersInjector<AndroidAccountUpdateHandlerCommand> {
  // Providers are kept instead of values, so each injectMembers call fetches whatever instance the
  // binding supplies at that moment.
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<AccountRemover> accountRemoverProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public AndroidAccountUpdateHandlerCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider, Provider<AccountRemover> accountRemoverProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountRemoverProvider = accountRemoverProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  // Static factory equivalent to the constructor, with the same four providers in the same order.
  public static MembersInjector<AndroidAccountUpdateHandlerCommand> create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider,
      Provider<AccountRemover> accountRemoverProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new AndroidAccountUpdateHandlerCommand_MembersInjector(contextProvider, preferencesProvider, accountRemoverProvider, crashManagerProvider);
  }

  @Override
  public void injectMembers(AndroidAccountUpdateHandlerCommand instance) {
    // All four get calls happen here, once per injectMembers call. If one provider throws, the
    // fields after it stay unset.
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAccountRemover(instance, accountRemoverProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
  }

  // InjectedFieldSignature names the Kotlin field this setter writes. The assignment reaches the
  // lateinit property's backing field, which the JVM exposes with the property's public
  // visibility.
  @InjectedFieldSignature("com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand.context")
  public static void injectContext(AndroidAccountUpdateHandlerCommand instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand.preferences")
  public static void injectPreferences(AndroidAccountUpdateHandlerCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand.accountRemover")
  public static void injectAccountRemover(AndroidAccountUpdateHandlerCommand instance,
      AccountRemover accountRemover) {
    instance.accountRemover = accountRemover;
  }

  @InjectedFieldSignature("com.meltarix.portal.receiver.AndroidAccountUpdateHandlerCommand.crashManager")
  public static void injectCrashManager(AndroidAccountUpdateHandlerCommand instance,
      CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
