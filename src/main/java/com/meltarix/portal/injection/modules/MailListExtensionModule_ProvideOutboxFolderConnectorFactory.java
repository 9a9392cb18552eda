/*
 * Supplies the outbox folder's MailListConnector by handing an OutboxGetter, an
 * OutboxDeletionActionHandler, an OutboxFolderObserver and an OutboxListItemClickExecutor to
 * MailListExtensionModule.provideOutboxFolderConnector. get() takes one value from each of the
 * four Providers and passes them, with the module, to the static provideOutboxFolderConnector.
 * That method calls the module and rejects a null result. create and the constructor build the
 * same factory.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks the binding as unscoped, so the factory keeps nothing and every
 * get() makes the module build a new connector.
 */
@ScopeMetadata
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
public final class MailListExtensionModule_ProvideOutboxFolderConnectorFactory implements Factory<MailListConnector> {
  // The module instance whose provide method builds the connector; the factory only forwards to
  // it.
  private final MailListExtensionModule module;

  private final Provider<OutboxGetter> outboxGetterProvider;

  private final Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider;

  private final Provider<OutboxFolderObserver> outboxFolderObserverProvider;

  private final Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider;

  public MailListExtensionModule_ProvideOutboxFolderConnectorFactory(MailListExtensionModule module,
      Provider<OutboxGetter> outboxGetterProvider,
      Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider,
      Provider<OutboxFolderObserver> outboxFolderObserverProvider,
      Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider) {
    this.module = module;
    this.outboxGetterProvider = outboxGetterProvider;
    this.outboxDeletionActionHandlerProvider = outboxDeletionActionHandlerProvider;
    this.outboxFolderObserverProvider = outboxFolderObserverProvider;
    this.outboxListItemClickExecutorProvider = outboxListItemClickExecutorProvider;
  }

  @Override
  public MailListConnector get() {
    // The four Providers are resolved left to right, in parameter order, before the module runs.
    // If one of them throws, the later ones are not resolved and no connector is built.
    return provideOutboxFolderConnector(module, outboxGetterProvider.get(), outboxDeletionActionHandlerProvider.get(), outboxFolderObserverProvider.get(), outboxListItemClickExecutorProvider.get());
  }

  public static MailListExtensionModule_ProvideOutboxFolderConnectorFactory create(
      MailListExtensionModule module, Provider<OutboxGetter> outboxGetterProvider,
      Provider<OutboxDeletionActionHandler> outboxDeletionActionHandlerProvider,
      Provider<OutboxFolderObserver> outboxFolderObserverProvider,
      Provider<OutboxListItemClickExecutor> outboxListItemClickExecutorProvider) {
    return new MailListExtensionModule_ProvideOutboxFolderConnectorFactory(module, outboxGetterProvider, outboxDeletionActionHandlerProvider, outboxFolderObserverProvider, outboxListItemClickExecutorProvider);
  }

  // Static, so a caller that already holds the four objects can get a connector without going
  // through the Providers.
  public static MailListConnector provideOutboxFolderConnector(MailListExtensionModule instance,
      OutboxGetter outboxGetter, OutboxDeletionActionHandler outboxDeletionActionHandler,
      OutboxFolderObserver outboxFolderObserver,
      OutboxListItemClickExecutor outboxListItemClickExecutor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOutboxFolderConnector(outboxGetter, outboxDeletionActionHandler, outboxFolderObserver, outboxListItemClickExecutor));
  }
}
