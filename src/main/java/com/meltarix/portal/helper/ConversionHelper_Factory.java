/*
 * Creates ConversionHelper in two steps: get builds it through its constructor from three
 * providers, then sets the same three fields again through ConversionHelper_MembersInjector from
 * three further providers. Because the second step runs after the constructor, the fields end up
 * holding what the field providers returned; the constructor's values survive only when each pair
 * of providers yields the same object. Nothing is kept here, so each get call makes a new helper
 * and calls all six providers once.
 */
package com.meltarix.portal.helper;

import android.content.Context;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ConversionHelper_Factory implements Factory<ConversionHelper> {
  // Supply the constructor arguments.
  private final Provider<Context> contextProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  // Supply the field step; same types as the three above, but each is asked separately.
  private final Provider<MailRepository> injectedMailRepositoryProvider;

  private final Provider<FolderRepository> injectedFolderRepositoryProvider;

  private final Provider<Context> injectedContextProvider;

  public ConversionHelper_Factory(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> injectedMailRepositoryProvider,
      Provider<FolderRepository> injectedFolderRepositoryProvider,
      Provider<Context> injectedContextProvider) {
    this.contextProvider = contextProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.injectedMailRepositoryProvider = injectedMailRepositoryProvider;
    this.injectedFolderRepositoryProvider = injectedFolderRepositoryProvider;
    this.injectedContextProvider = injectedContextProvider;
  }

  @Override
  public ConversionHelper get() {
    // Constructor step: context, mail repository and folder repository, in the constructor's
    // parameter order.
    ConversionHelper instance = newInstance(contextProvider.get(), mailRepositoryProvider.get(), folderRepositoryProvider.get());
    // Replaces the mail repository the constructor just stored; the next two lines do the same for
    // the folder repository and the context.
    ConversionHelper_MembersInjector.injectMailRepository(instance, injectedMailRepositoryProvider.get());
    ConversionHelper_MembersInjector.injectFolderRepository(instance, injectedFolderRepositoryProvider.get());
    ConversionHelper_MembersInjector.injectContext(instance, injectedContextProvider.get());
    return instance;
  }

  public static ConversionHelper_Factory create(Provider<Context> contextProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<MailRepository> injectedMailRepositoryProvider,
      Provider<FolderRepository> injectedFolderRepositoryProvider,
      Provider<Context> injectedContextProvider) {
    return new ConversionHelper_Factory(contextProvider, mailRepositoryProvider, folderRepositoryProvider, injectedMailRepositoryProvider, injectedFolderRepositoryProvider, injectedContextProvider);
  }

  // Calls the constructor alone, without the field step, so a helper made here keeps the
  // constructor's values.
  public static ConversionHelper newInstance(Context context, MailRepository mailRepository,
      FolderRepository folderRepository) {
    return new ConversionHelper(context, mailRepository, folderRepository);
  }
}
