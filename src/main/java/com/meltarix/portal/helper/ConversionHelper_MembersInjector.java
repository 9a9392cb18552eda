/*
 * Sets ConversionHelper's mail repository, folder repository and context fields from three
 * providers, either all at once through injectMembers or one field at a time through the static
 * setters. ConversionHelper_Factory calls the setters right after construction, which replaces the
 * values the constructor stored.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;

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
public final class ConversionHelper_MembersInjector implements MembersInjector<ConversionHelper> {
  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Context> contextProvider;

  // Keeps the providers; none of them is called until injectMembers runs.
  public ConversionHelper_MembersInjector(Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<ConversionHelper> create(
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    return new ConversionHelper_MembersInjector(mailRepositoryProvider, folderRepositoryProvider, contextProvider);
  }

  // Calls each provider once per call, mail repository first, then folder repository, then
  // context; a provider that throws leaves the later fields untouched.
  @Override
  public void injectMembers(ConversionHelper instance) {
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectFolderRepository(instance, folderRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  // Writes the protected field directly, which Java allows here because this class is in the same
  // package as ConversionHelper.
  @InjectedFieldSignature("com.meltarix.portal.helper.ConversionHelper.mailRepository")
  public static void injectMailRepository(ConversionHelper instance,
      MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.ConversionHelper.folderRepository")
  public static void injectFolderRepository(ConversionHelper instance,
      FolderRepository folderRepository) {
    instance.folderRepository = folderRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.helper.ConversionHelper.context")
  public static void injectContext(ConversionHelper instance, Context context) {
    instance.context = context;
  }
}
