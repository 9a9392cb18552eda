/*
 * Dagger members injector for GetBannerDebugCommand: it keeps one provider per injected member
 * and, in injectMembers, fetches the context, the mail communicator provider and the preferences
 * in that order and writes each into the command's matching field. The static inject methods also
 * let a caller set a single field with a value of its own. Until injectMembers runs, the command's
 * lateinit fields are unset and reading them throws.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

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
public final class GetBannerDebugCommand_MembersInjector implements MembersInjector<GetBannerDebugCommand> {
  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  // The three providers are kept as given; nothing is fetched until injectMembers.
  public GetBannerDebugCommand_MembersInjector(Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GetBannerDebugCommand> create(Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    return new GetBannerDebugCommand_MembersInjector(contextProvider, mailCommunicatorProviderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GetBannerDebugCommand instance) {
    // Each call fetches from its provider anew, so two injected commands get shared or separate
    // instances depending on the bindings.
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.debug.GetBannerDebugCommand.context")
  public static void injectContext(GetBannerDebugCommand instance, Context context) {
    // Writes the field directly; the Kotlin lateinit property exposes its backing field with the
    // property's visibility.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.debug.GetBannerDebugCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(GetBannerDebugCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.debug.GetBannerDebugCommand.preferences")
  public static void injectPreferences(GetBannerDebugCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
