/*
 * Builds and holds the draft sync object graph. The Builder takes a DraftSyncInjectionModule, and
 * build() creates a component whose initialize() only wires Provider fields; constructors and
 * module provide methods run on the first get() that needs them. Bindings wrapped in scoped() are
 * made once per component, so the repo, the operation queue, its handle and the worker enqueuer
 * are shared by every caller of one component, while lambdas left unwrapped run again on each get.
 * DraftRepo and the draft operation chain need each other, and a provider that reads
 * draftRepoProvider only when called breaks that loop.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.draftsync.DraftDatabase;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker;
import com.meltarix.portal.android.mail.draftsync.DraftSyncWorker_MembersInjector;
import com.meltarix.portal.android.mail.draftsync.dao.DraftAttachmentDao;
import com.meltarix.portal.android.mail.draftsync.dao.DraftDao;
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler;
import com.meltarix.portal.android.mail.draftsync.file.DraftStorageHandler_Factory;
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser;
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.AtomQuoter;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSizeCalculator_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference_Factory;
import com.meltarix.portal.android.mail.draftsync.helper.Rfc822TokenizerWrapper;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationFactory_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueDependencyHandler_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationQueueModuleAdapter_Factory;
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler;
import com.meltarix.portal.android.mail.draftsync.operationqueue.RetryCommandsScheduler_Factory;
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor;
import com.meltarix.portal.android.mail.draftsync.rest.DraftNetworkExecutor_Factory;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.android.mail.operationqueue.OperationQueueHandle;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

/**
 * Entry point for the draft sync object graph. builder() is the only way to get a
 * DraftSyncInjectionComponent; the graph comes into being when build() receives the module.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerDraftSyncInjectionComponent {
  private DaggerDraftSyncInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private DraftSyncInjectionModule draftSyncInjectionModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so build() only ever sees an
     * unset or non-null module; a second call replaces the first.
     */
    public Builder draftSyncInjectionModule(DraftSyncInjectionModule draftSyncInjectionModule) {
      this.draftSyncInjectionModule = Preconditions.checkNotNull(draftSyncInjectionModule);
      return this;
    }

    /**
     * Throws IllegalStateException if draftSyncInjectionModule was never set. Each call returns a
     * new component with its own scoped instances.
     */
    public DraftSyncInjectionComponent build() {
      Preconditions.checkBuilderRequirement(draftSyncInjectionModule, DraftSyncInjectionModule.class);
      return new DraftSyncInjectionComponentImpl(draftSyncInjectionModule);
    }
  }

  private static final class DraftSyncInjectionComponentImpl implements DraftSyncInjectionComponent {
    private final DraftSyncInjectionComponentImpl draftSyncInjectionComponentImpl = this;

    /**
     * Scoped, so the size calculator, the network executor and the queue module adapter share one
     * DraftSyncModuleAdapter per component.
     */
    private Provider<DraftSyncModuleAdapter> provideDraftSyncModulesAdapterProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DraftDatabase> provideDraftsDatabaseProvider;

    private Provider<DraftDao> provideDraftsDaoProvider;

    private Provider<DraftAttachmentDao> provideDraftAttachmentDaoProvider;

    private Provider<FileWrapper> fileWrapperProvider;

    private Provider<DraftSizeCalculator> draftSizeCalculatorProvider;

    private Provider<TimeRetriever> provideTimeRetrieverProvider;

    private Provider<File> provideBodyDirectoryProvider;

    private Provider<DraftStorageHandler> draftStorageHandlerProvider;

    private Provider<SharedPreferences> provideDraftSyncPreferencesProvider;

    private Provider<DraftSyncPreference> draftSyncPreferenceProvider;

    private Provider<DraftNetworkExecutor> draftNetworkExecutorProvider;

    private Provider<DraftSyncWorker.Enqueuer> enqueuerProvider;

    private Provider<DraftRepo> draftRepoProvider;

    private Provider<DraftOperationFactory> draftOperationFactoryProvider;

    private Provider<RetryCommandsScheduler> retryCommandsSchedulerProvider;

    private Provider<DraftOperationQueueModuleAdapter> draftOperationQueueModuleAdapterProvider;

    private Provider<OperationQueueHandle> provideDraftOperationQueueHandleProvider;

    private Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

    /**
     * One queue per component: the worker injection and DraftOperationEnqueuer both read this
     * field, so work the enqueuer adds lands in the queue the injected worker holds.
     */
    private Provider<OperationQueue> provideDraftOperationQueueProvider;

    private Provider<DraftOperationEnqueuer> draftOperationEnqueuerProvider;

    private Provider<AddressParser> addressParserProvider;

    /**
     * No module method runs here; initialize stores providers, and objects are built on their
     * first get.
     */
    private DraftSyncInjectionComponentImpl(DraftSyncInjectionModule draftSyncInjectionModuleParam) {

      initialize(draftSyncInjectionModuleParam);

    }

    @Override
    public DraftRepo getDraftRepo() {
      // The first call builds the repo and its whole chain, from the database through the
      // operation queue; later calls return that same instance.
      return draftRepoProvider.get();
    }

    @Override
    public AddressParser getAddressParser() {
      // Not scoped here, so this component keeps no AddressParser between calls.
      return addressParserProvider.get();
    }

    @Override
    public DraftOperationEnqueuer getDraftOperationEnqueuer() {
      // Not scoped here, but the queue and worker enqueuer it receives are the component's single
      // instances, so enqueuers from separate calls feed one queue.
      return draftOperationEnqueuerProvider.get();
    }

    @Override
    public void inject(DraftSyncWorker draftSyncWorker) {
      injectDraftSyncWorker(draftSyncWorker);
    }

    private DraftSyncWorker injectDraftSyncWorker(DraftSyncWorker instance) {
      // Reads the scoped queue, building it and its handle here if neither getDraftRepo nor
      // getDraftOperationEnqueuer has done so yet.
      DraftSyncWorker_MembersInjector.injectOperationQueue(instance, provideDraftOperationQueueProvider.get());
      return instance;
    }

    /**
     * One instance per component, as the module's scope asks for.
     */
    private static <T> Provider<T> scoped(Provider<T> provider) {
      // DoubleCheck locks around the first get, so threads racing to build a binding still end up
      // with one instance.
      return DoubleCheck.provider(provider);
    }

    @SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
    private void initialize(final DraftSyncInjectionModule module) {
      // Order matters: each create call captures the Provider fields as they are at that moment.
      // The repo and the queue need each other, so the repo's provider is a delegate set last.
      this.provideDraftSyncModulesAdapterProvider = scoped(module::provideDraftSyncModulesAdapter);
      this.provideContextProvider = scoped(module::provideContext);
      // Built once from the context; both DAOs below come from this same database.
      this.provideDraftsDatabaseProvider = scoped(() -> module.provideDraftsDatabase(provideContextProvider.get()));
      this.provideDraftsDaoProvider = scoped(() -> module.provideDraftsDao(provideDraftsDatabaseProvider.get()));
      this.provideDraftAttachmentDaoProvider = scoped(() -> module.provideDraftAttachmentDao(provideDraftsDatabaseProvider.get()));
      // An unscoped constructor reference: each get makes a new FileWrapper, for the size
      // calculator and storage handler factories alike.
      this.fileWrapperProvider = FileWrapper::new;
      // create copies the provider references now, so fileWrapperProvider and the module adapter
      // provider must already be assigned above; moving this line up would hand it null.
      this.draftSizeCalculatorProvider = DraftSizeCalculator_Factory.create(fileWrapperProvider, provideDraftSyncModulesAdapterProvider);
      this.provideTimeRetrieverProvider = scoped(module::provideTimeRetriever);
      // Uncached: each get calls provideDraftDirectory with the context and passes its result to
      // provideBodyDirectory.
      this.provideBodyDirectoryProvider = () -> module.provideBodyDirectory(module.provideDraftDirectory(provideContextProvider.get()));
      this.draftStorageHandlerProvider = DraftStorageHandler_Factory.create(fileWrapperProvider, provideTimeRetrieverProvider, provideBodyDirectoryProvider);
      // Uncached: each get asks the module for the SharedPreferences again.
      this.provideDraftSyncPreferencesProvider = () -> module.provideDraftSyncPreferences(provideContextProvider.get());
      this.draftSyncPreferenceProvider = DraftSyncPreference_Factory.create(provideDraftSyncPreferencesProvider);
      this.draftNetworkExecutorProvider = DraftNetworkExecutor_Factory.create(provideDraftSyncModulesAdapterProvider, draftSyncPreferenceProvider);
      // One Enqueuer per component, shared by RetryCommandsScheduler and DraftOperationEnqueuer,
      // so retries and new work schedule through the same object.
      this.enqueuerProvider = scoped(() -> new DraftSyncWorker.Enqueuer(provideContextProvider.get()));
      // Reads draftRepoProvider only when called; calling it before the assignment near the end of
      // initialize would hit a null field.
      final Provider<DraftRepo> draftRepoDelegate = () -> draftRepoProvider.get();
      // DraftOperationFactory touches its repo only in createUploadOperation and
      // createDeleteRemoteOperation, so building it needs no DraftRepo yet.
      this.draftOperationFactoryProvider = DraftOperationFactory_Factory.create(draftRepoDelegate);
      this.retryCommandsSchedulerProvider = RetryCommandsScheduler_Factory.create(enqueuerProvider);
      this.draftOperationQueueModuleAdapterProvider = DraftOperationQueueModuleAdapter_Factory.create(provideDraftSyncModulesAdapterProvider);
      // Scoped, so the dependency handler made inline is built once per component, together with
      // the handle.
      this.provideDraftOperationQueueHandleProvider = scoped(() -> module.provideDraftOperationQueueHandle(
          provideContextProvider.get(),
          draftOperationFactoryProvider.get(),
          DraftOperationQueueDependencyHandler_Factory.newInstance(),
          retryCommandsSchedulerProvider.get(),
          draftOperationQueueModuleAdapterProvider.get()));
      // New on each get, but its only consumer is the scoped queue below, so one wrapper is made
      // per component.
      this.connectivityManagerWrapperProvider = () -> new ConnectivityManagerWrapper(provideContextProvider.get());
      this.provideDraftOperationQueueProvider = scoped(() -> module.provideDraftOperationQueue(
          provideDraftOperationQueueHandleProvider.get(), connectivityManagerWrapperProvider.get()));
      // Receives the scoped queue and worker enqueuer; this is the step through which DraftRepo
      // comes to depend on the operation chain.
      this.draftOperationEnqueuerProvider = DraftOperationEnqueuer_Factory.create(draftOperationFactoryProvider, provideDraftOperationQueueProvider, enqueuerProvider);
      // Example: the first getDraftRepo() builds both DAOs from one database, then the enqueuer
      // chain, whose operation factory holds only the delegate; once this returns, operations that
      // factory builds later get this same repo through the delegate.
      this.draftRepoProvider = scoped(() -> new DraftRepo(
          provideDraftsDaoProvider.get(),
          provideDraftAttachmentDaoProvider.get(),
          draftSizeCalculatorProvider.get(),
          draftStorageHandlerProvider.get(),
          draftNetworkExecutorProvider.get(),
          draftOperationEnqueuerProvider.get()));
      // The parser's helpers come from plain constructors, with no module or scoped state.
      this.addressParserProvider = AddressParser_Factory.create(Rfc822TokenizerWrapper::new, AtomQuoter::new);
    }
  }
}
