/*
 * Dagger members injector that fills the single @Inject field of
 * ChangeServerSideIdentitiesCommand. It asks its provider for an IdentityRepo and writes it
 * directly into the command. The account, name and mail communicator come through the command's
 * constructor and are not handled here.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;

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
public final class ChangeServerSideIdentitiesCommand_MembersInjector implements MembersInjector<ChangeServerSideIdentitiesCommand> {
  private final Provider<IdentityRepo> identityRepoProvider;

  public ChangeServerSideIdentitiesCommand_MembersInjector(
      Provider<IdentityRepo> identityRepoProvider) {
    this.identityRepoProvider = identityRepoProvider;
  }

  public static MembersInjector<ChangeServerSideIdentitiesCommand> create(
      Provider<IdentityRepo> identityRepoProvider) {
    return new ChangeServerSideIdentitiesCommand_MembersInjector(identityRepoProvider);
  }

  @Override
  public void injectMembers(ChangeServerSideIdentitiesCommand instance) {
    // get() runs on every call, so each injected command asks the provider once.
    injectIdentityRepo(instance, identityRepoProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand.identityRepo")
  public static void injectIdentityRepo(ChangeServerSideIdentitiesCommand instance,
      IdentityRepo identityRepo) {
    // Direct write to the lateinit backing field, which therefore has to stay visible from this
    // package.
    instance.identityRepo = identityRepo;
  }
}
