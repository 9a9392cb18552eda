/*
 * Fills the two injected properties of the public key search dialog. injectMembers asks the
 * provider of the communicator provider and the preferences provider for their values at injection
 * time and passes each to a static setter that assigns the field directly.
 */
package com.meltarix.portal.ui.pgp.keychain;

import com.meltarix.android.pgp.trinity.rest.PgpCommunicatorProvider;
import com.meltarix.portal.account.Preferences;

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
public final class PublicKeySearchDialogFragment_MembersInjector implements MembersInjector<PublicKeySearchDialogFragment> {
  // A Provider whose value is itself a PgpCommunicatorProvider, hence the doubled name; its get()
  // yields that object.
  private final Provider<PgpCommunicatorProvider> pgpCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  public PublicKeySearchDialogFragment_MembersInjector(
      Provider<PgpCommunicatorProvider> pgpCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    this.pgpCommunicatorProviderProvider = pgpCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PublicKeySearchDialogFragment> create(
      Provider<PgpCommunicatorProvider> pgpCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    return new PublicKeySearchDialogFragment_MembersInjector(pgpCommunicatorProviderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PublicKeySearchDialogFragment instance) {
    injectPgpCommunicatorProvider(instance, pgpCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment.pgpCommunicatorProvider")
  public static void injectPgpCommunicatorProvider(PublicKeySearchDialogFragment instance,
      PgpCommunicatorProvider pgpCommunicatorProvider) {
    // The property is a Kotlin lateinit var, whose backing field has the property's visibility, so
    // Java can assign it here. Until this runs, reading the property throws
    // UninitializedPropertyAccessException.
    instance.pgpCommunicatorProvider = pgpCommunicatorProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.pgp.keychain.PublicKeySearchDialogFragment.preferences")
  public static void injectPreferences(PublicKeySearchDialogFragment instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
