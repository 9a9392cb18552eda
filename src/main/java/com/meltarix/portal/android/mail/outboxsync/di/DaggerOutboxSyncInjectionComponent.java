/*
 * Assembles the outbox sync object graph for one OutboxSyncInjectionModule and hands out its
 * parts. The builder takes the module and builds OutboxSyncInjectionComponentImpl. Its
 * initialize() sets up lazy providers that call the module's provide methods only when asked. The
 * database, repo and sent-event dispatcher are each made once per component and then shared. Every
 * other object, each OutboxSyncOperation included, is made anew on each request, and
 * OutboxSyncWorker instances get their dependencies by direct field assignment through inject().
 */
package com.meltarix.portal.android.mail.outboxsync.di;

import android.content.Context;

import com.meltarix.portal.android.mail.outboxsync.OutboxDatabase;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.conversion.RepresentationConverter;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxAttachmentDao;
import com.meltarix.portal.android.mail.outboxsync.dao.OutboxDao;
import com.meltarix.portal.android.mail.outboxsync.event.MailSentEventDispatcher;
import com.meltarix.portal.android.mail.outboxsync.notification.MailErrorsNotificationHelper;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperation;
import com.meltarix.portal.android.mail.outboxsync.operation.OutboxSyncOperationProvider;
import com.meltarix.portal.android.mail.outboxsync.operation.network.OutboxNetworkExecutor;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for the outbox sync object graph. builder() is the only way to get an
 * OutboxSyncInjectionComponent; the graph comes into being when build() receives the module.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerOutboxSyncInjectionComponent {
  private DaggerOutboxSyncInjectionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private OutboxSyncInjectionModule outboxSyncInjectionModule;

    private Builder() {
    }

    public Builder outboxSyncInjectionModule(OutboxSyncInjectionModule outboxSyncInjectionModule) {
      // A null module fails here with a NullPointerException rather than later in build().
      this.outboxSyncInjectionModule = Preconditions.checkNotNull(outboxSyncInjectionModule);
      return this;
    }

    public OutboxSyncInjectionComponent build() {
      // Throws an IllegalStateException when outboxSyncInjectionModule() was never called, so a
      // component never exists without its module.
      Preconditions.checkBuilderRequirement(outboxSyncInjectionModule, OutboxSyncInjectionModule.class);
      return new OutboxSyncInjectionComponentImpl(outboxSyncInjectionModule);
    }
  }

  private static final class OutboxSyncInjectionComponentImpl implements OutboxSyncInjectionComponent {
    /**
     * Each DoubleCheck-wrapped provider runs its module method at the first get() and returns that
     * cached object on later calls, once per component instance.
     */
    private Provider<OutboxDatabase> provideOutboxDatabaseProvider;

    private Provider<OutboxRepo> provideOutboxRepoProvider;

    private Provider<MailSentEventDispatcher> provideMailSentEventDispatcherProvider;

    /**
     * Not scoped: every get() builds a new OutboxSyncOperation, while the database and dispatcher
     * inside it are the shared ones.
     */
    private Provider<OutboxSyncOperation> outboxSyncOperationProvider;

    private OutboxSyncInjectionModule module;

    private OutboxSyncInjectionComponentImpl(OutboxSyncInjectionModule outboxSyncInjectionModuleParam) {

      initialize(outboxSyncInjectionModuleParam);

    }

    /**
     * DoubleCheck locks, so concurrent first calls from different threads still produce a single
     * instance.
     */
    private static <T> Provider<T> scoped(Provider<T> provider) {
      return DoubleCheck.provider(provider);
    }

    /**
     * Not cached; each call asks the scoped database for a DAO, so the database itself is built at
     * most once however many DAOs are requested.
     */
    private OutboxDao outboxDao() {
      return module.provideOutboxDao(provideOutboxDatabaseProvider.get());
    }

    private OutboxAttachmentDao outboxAttachmentDao() {
      return module.provideOutboxAttachmentDao(provideOutboxDatabaseProvider.get());
    }

    /**
     * A new helper on each call, so the operation and the injected worker each hold their own
     * instance.
     */
    private MailErrorsNotificationHelper mailErrorsNotificationHelper() {
      return module.provideMailErrorsNotificationHelper();
    }

    @SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
    private void initialize(final OutboxSyncInjectionModule moduleParam) {
      // Set first because the helper methods above read this field; the lambdas below run only at
      // their first get(), after initialize() has returned.
      this.module = moduleParam;
      this.provideOutboxDatabaseProvider = scoped(moduleParam::provideOutboxDatabase);
      // The repo gets its own RepresentationConverter, separate from the one each
      // OutboxSyncOperation receives.
      this.provideOutboxRepoProvider = scoped(() -> moduleParam.provideOutboxRepo(outboxDao(), outboxAttachmentDao(), moduleParam.provideRepresentationConverter()));
      this.provideMailSentEventDispatcherProvider = scoped(moduleParam::provideMailSentEventDispatcher);
      this.outboxSyncOperationProvider = () -> new OutboxSyncOperation(outboxDao(), outboxAttachmentDao(),
          moduleParam.provideOutboxNetworkExecutor(), moduleParam.provideOutboxSyncModuleAdapter(),
          moduleParam.provideRepresentationConverter(), provideMailSentEventDispatcherProvider.get(),
          mailErrorsNotificationHelper());
    }

    @Override
    public OutboxRepo getOutboxRepo() {
      return provideOutboxRepoProvider.get();
    }

    @Override
    public MailSentEventDispatcher getMailSentEventDispatcher() {
      return provideMailSentEventDispatcherProvider.get();
    }

    @Override
    public OutboxSyncOperationProvider getOutboxSyncOperationProvider() {
      // A new wrapper on each call, but all wrappers share one unscoped provider, so each yields
      // fresh operations backed by the same dispatcher and database.
      return new OutboxSyncOperationProvider(outboxSyncOperationProvider);
    }

    @Override
    public OutboxSyncModuleAdapter getOutboxSyncModuleAdapter() {
      // The module returns its constructor argument, so this is the same adapter object on every
      // call.
      return module.provideOutboxSyncModuleAdapter();
    }

    @Override
    public void inject(OutboxSyncWorker outboxSyncWorker) {
      injectOutboxSyncWorker(outboxSyncWorker);
    }

    /**
     * Assigns the worker's fields directly from another package, so those fields must stay
     * publicly visible to Java; the worker gets a fresh operation, the shared repo and new helper
     * instances.
     */
    private OutboxSyncWorker injectOutboxSyncWorker(OutboxSyncWorker instance) {
      instance.outboxSyncOperation = outboxSyncOperationProvider.get();
      instance.outboxSyncModuleAdapter = module.provideOutboxSyncModuleAdapter();
      instance.outboxRepo = provideOutboxRepoProvider.get();
      instance.tracker = module.provideTracker();
      instance.mailsErrorsNotificationHelper = mailErrorsNotificationHelper();
      instance.networkStateTrackingHelper = module.provideNetworkStateTrackingHelper();
      return instance;
    }
  }
}
