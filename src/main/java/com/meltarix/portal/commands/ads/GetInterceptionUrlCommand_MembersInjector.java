/*
 * Sets the four injected fields of a GetInterceptionUrlCommand from providers. create builds the
 * injector with one provider per field, and injectMembers takes a value from every provider and
 * assigns it through the static inject methods. The command requests injection in its init block,
 * before doCommand can run. Whether a provider hands out a shared or a fresh object is decided by
 * the provider, not by this class.
 */
package com.meltarix.portal.commands.ads;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import okhttp3.OkHttpClient;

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
public final class GetInterceptionUrlCommand_MembersInjector implements MembersInjector<GetInterceptionUrlCommand> {
  // Providers are stored instead of values, so each injectMembers call fetches current values and
  // one injector can serve many commands.
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  // Parameters follow the field order; create forwards to this constructor unchanged.
  public GetInterceptionUrlCommand_MembersInjector(Provider<OkHttpClient> okHttpClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GetInterceptionUrlCommand> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider) {
    return new GetInterceptionUrlCommand_MembersInjector(okHttpClientProvider, mailCommunicatorProviderProvider, preferencesProvider, contextProvider);
  }

  // Fields are filled in declaration order. If a provider throws, the later fields stay unset, and
  // reading such a lateinit field in the command throws UninitializedPropertyAccessException.
  @Override
  public void injectMembers(GetInterceptionUrlCommand instance) {
    // This value goes into the field the command marks @Named("nonRedirect"), which
    // resolveRedirect relies on.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectContext(instance, contextProvider.get());
  }

  // The static setters let a single field be set without an injector instance. The
  // @InjectedFieldSignature string names the exact field, so renaming or moving that field needs
  // this string changed with it.
  @InjectedFieldSignature("com.meltarix.portal.commands.ads.GetInterceptionUrlCommand.okHttpClient")
  public static void injectOkHttpClient(GetInterceptionUrlCommand instance,
      OkHttpClient okHttpClient) {
    // A direct field write works because a Kotlin lateinit property exposes its backing field with
    // the property's visibility.
    instance.okHttpClient = okHttpClient;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.ads.GetInterceptionUrlCommand.mailCommunicatorProvider")
  public static void injectMailCommunicatorProvider(GetInterceptionUrlCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.ads.GetInterceptionUrlCommand.preferences")
  public static void injectPreferences(GetInterceptionUrlCommand instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.ads.GetInterceptionUrlCommand.context")
  public static void injectContext(GetInterceptionUrlCommand instance, Context context) {
    instance.context = context;
  }
}
