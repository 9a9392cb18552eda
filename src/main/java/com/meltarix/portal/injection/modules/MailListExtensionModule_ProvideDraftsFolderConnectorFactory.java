/*
 * Dagger factory for the drafts folder's MailListConnector. get() resolves four providers in
 * order: the drafts getter, the deletion handler, the folder observer and the item click executor.
 * It then passes them to MailListExtensionModule.provideDraftsFolderConnector, which wraps them in
 * a new MailListConnector whose only supported list action is SELECT_ALL. The factory holds no
 * connector, so every get() builds a fresh one and queries each provider again.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler;
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class MailListExtensionModule_ProvideDraftsFolderConnectorFactory implements Factory<MailListConnector> {
  private final MailListExtensionModule module;

  // The four providers are stored in the order of the module method's parameters, which is not the
  // order of MailListConnector's constructor; the module swaps the observer and deletion handler
  // into place.
  private final Provider<DraftsGetter> draftsGetterProvider;

  private final Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider;

  private final Provider<DraftFolderObserver> draftFolderObserverProvider;

  private final Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider;

  public MailListExtensionModule_ProvideDraftsFolderConnectorFactory(MailListExtensionModule module,
      Provider<DraftsGetter> draftsGetterProvider,
      Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider,
      Provider<DraftFolderObserver> draftFolderObserverProvider,
      Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider) {
    this.module = module;
    this.draftsGetterProvider = draftsGetterProvider;
    this.draftsDeletionActionHandlerProvider = draftsDeletionActionHandlerProvider;
    this.draftFolderObserverProvider = draftFolderObserverProvider;
    this.draftListItemClickExecutorProvider = draftListItemClickExecutorProvider;
  }

  @Override
  public MailListConnector get() {
    // Java evaluates the arguments left to right, so the getter is built first and the click
    // executor last. If one provider throws, the providers after it are not called and no
    // connector is made.
    return provideDraftsFolderConnector(module, draftsGetterProvider.get(), draftsDeletionActionHandlerProvider.get(), draftFolderObserverProvider.get(), draftListItemClickExecutorProvider.get());
  }

  public static MailListExtensionModule_ProvideDraftsFolderConnectorFactory create(
      MailListExtensionModule module, Provider<DraftsGetter> draftsGetterProvider,
      Provider<DraftsDeletionActionHandler> draftsDeletionActionHandlerProvider,
      Provider<DraftFolderObserver> draftFolderObserverProvider,
      Provider<DraftListItemClickExecutor> draftListItemClickExecutorProvider) {
    // Equivalent to the constructor. The providers are only stored here and are not read until
    // get() runs.
    return new MailListExtensionModule_ProvideDraftsFolderConnectorFactory(module, draftsGetterProvider, draftsDeletionActionHandlerProvider, draftFolderObserverProvider, draftListItemClickExecutorProvider);
  }

  // Static, so a caller that already holds the four dependencies can build the connector without a
  // factory. The parameter types are all distinct, so passing the dependencies in the wrong order
  // does not compile.
  public static MailListConnector provideDraftsFolderConnector(MailListExtensionModule instance,
      DraftsGetter draftsGetter, DraftsDeletionActionHandler draftsDeletionActionHandler,
      DraftFolderObserver draftFolderObserver,
      DraftListItemClickExecutor draftListItemClickExecutor) {
    // The module always constructs a new MailListConnector, so the null check cannot fail for this
    // binding as the module is written; any exception would come from the module call itself.
    return Preconditions.checkNotNullFromProvides(instance.provideDraftsFolderConnector(draftsGetter, draftsDeletionActionHandler, draftFolderObserver, draftListItemClickExecutor));
  }
}
