/*
 * Builds AttachmentViewModelFactory objects for Dagger from seven providers. The constructor and
 * create only store the providers, and nothing is resolved until get. get asks every provider for
 * a value and hands the results to newInstance, which calls the AttachmentViewModelFactory
 * constructor. newInstance can also be called directly with ready objects, bypassing the
 * providers.
 */
package com.meltarix.portal.ui.attachment;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata records dagger.Reusable, but this class keeps no cached instance, so each get
 * call constructs a new AttachmentViewModelFactory.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AttachmentViewModelFactory_Factory implements Factory<AttachmentViewModelFactory> {
  // Each provider field is final and set once, and is read only in get.
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  // Parameter order here, in create and in newInstance is the same; adding a dependency means
  // changing all three and get together.
  public AttachmentViewModelFactory_Factory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.tokenizedAttachmentUriCreatorProvider = tokenizedAttachmentUriCreatorProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.saveAttachmentToFileProvider = saveAttachmentToFileProvider;
  }

  @Override
  public AttachmentViewModelFactory get() {
    // Providers are called once each, left to right in field order; whether they return shared or
    // new objects depends on their own bindings. A provider that throws ends the call before any
    // AttachmentViewModelFactory is made.
    return newInstance(attachmentRepositoryProvider.get(), commandFactoryProvider.get(), tokenizedAttachmentUriCreatorProvider.get(), connectivityManagerWrapperProvider.get(), preferencesProvider.get(), contextProvider.get(), saveAttachmentToFileProvider.get());
  }

  public static AttachmentViewModelFactory_Factory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider) {
    return new AttachmentViewModelFactory_Factory(attachmentRepositoryProvider, commandFactoryProvider, tokenizedAttachmentUriCreatorProvider, connectivityManagerWrapperProvider, preferencesProvider, contextProvider, saveAttachmentToFileProvider);
  }

  // Arguments go straight into the AttachmentViewModelFactory constructor in this order.
  // TokenizedAttachmentUriCreator and SaveAttachmentToFile are the types that the other two
  // factories in this set build.
  public static AttachmentViewModelFactory newInstance(
      AttachmentRepository attachmentRepository, CommandFactory commandFactory,
      TokenizedAttachmentUriCreator tokenizedAttachmentUriCreator,
      ConnectivityManagerWrapper connectivityManagerWrapper, Preferences preferences,
      Context context, SaveAttachmentToFile saveAttachmentToFile) {
    return new AttachmentViewModelFactory(attachmentRepository, commandFactory, tokenizedAttachmentUriCreator, connectivityManagerWrapper, preferences, context, saveAttachmentToFile);
  }
}
