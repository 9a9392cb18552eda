/*
 * Builds the compose object graph. The builder takes the one ComposeInjectionModule, and the
 * component keeps five scoped providers (context, time retriever, identity repo, delete-draft
 * dialog preferences, communicator provider) while constructing every other helper anew on each
 * request. Getters either read a scoped provider, pass a module value through, or, for the
 * ViewModel factory, assemble a fresh tree of handlers, loaders and converters. The scoped
 * providers are filled in initialize, which the constructor runs before any getter can be reached.
 */
package com.meltarix.portal.android.mail.compose.di;

import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.compose.ComposeModule;
import com.meltarix.portal.android.mail.compose.ComposeViewModelComposeFactory;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentEntityConverter;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHelper;
import com.meltarix.portal.android.mail.compose.attachment.LocalAttachmentHandler;
import com.meltarix.portal.android.mail.compose.attachment.ThumbnailGenerator;
import com.meltarix.portal.android.mail.compose.attachment.security.SurreptitiousIntentShareDetector;
import com.meltarix.portal.android.mail.compose.draft.DraftHandler;
import com.meltarix.portal.android.mail.compose.draft.MailBodyLoader;
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter;
import com.meltarix.portal.android.mail.compose.draft.MailLoader;
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader;
import com.meltarix.portal.android.mail.compose.helper.DateTimeFormatter;
import com.meltarix.portal.android.mail.compose.helper.StringProvider;
import com.meltarix.portal.android.mail.compose.draft.DraftRepresentationConverter;
import com.meltarix.portal.android.mail.compose.draft.MailBodyPersister;
import com.meltarix.portal.android.mail.compose.draft.MailSender;
import com.meltarix.portal.android.mail.compose.draft.OutboxRepresentationConverter;
import com.meltarix.portal.android.mail.compose.draft.RestMailEntityCreator;
import com.meltarix.portal.android.mail.compose.helper.FileWrapper;
import com.meltarix.portal.android.mail.compose.helper.UriParser;
import com.meltarix.portal.android.mail.compose.helper.WebUrlPattern;
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo;
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncModuleAdapter;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.outboxsync.tracking.NetworkStateTrackingHelper;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Entry point for the compose object graph. builder() is the only way to get a
 * ComposeInjectionComponent; the graph comes into being when build() receives the module.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerComposeInjectionComponent {
  // Private and empty, because the class only carries the static builder() and its nested types.
  private DaggerComposeInjectionComponent() {
  }

  public static Builder builder() {
    // Each call returns a separate builder with no module set.
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until composeInjectionModule is called, which is what build() checks for.
     */
    private ComposeInjectionModule composeInjectionModule;

    private Builder() {
    }

    public Builder composeInjectionModule(ComposeInjectionModule composeInjectionModule) {
      // A null argument is rejected here, so a module that was set is never null.
      this.composeInjectionModule = Preconditions.checkNotNull(composeInjectionModule);
      // Returns the builder so the call can be chained straight into build().
      return this;
    }

    /**
     * Throws IllegalStateException if composeInjectionModule was never set. Each call returns a
     * new component with its own scoped instances.
     */
    public ComposeInjectionComponent build() {
      Preconditions.checkBuilderRequirement(composeInjectionModule, ComposeInjectionModule.class);
      return new ComposeInjectionComponentImpl(composeInjectionModule);
    }
  }

  // Holds the module for the unscoped bindings, which it calls on demand, and the five providers
  // that cache their first result.
  private static final class ComposeInjectionComponentImpl implements ComposeInjectionComponent {
    private final ComposeInjectionModule module;

    private Provider<Context> provideContextProvider;

    private Provider<TimeRetriever> provideTimeRetrieverProvider;

    private Provider<IdentityRepo> provideIdentityRepoProvider;

    private Provider<DeleteDraftDialogPreferences> provideDeleteDraftDialogPreferencesProvider;

    private Provider<ComposeCommunicatorProvider> provideComposeCommunicatorProviderProvider;

    private ComposeInjectionComponentImpl(ComposeInjectionModule composeInjectionModuleParam) {
      this.module = composeInjectionModuleParam;
      // Fills the providers the getters read, so it has to run here, before the instance is
      // returned from build().
      initialize(composeInjectionModuleParam);
    }

    /**
     * One instance per component, as the module's scope asks for.
     */
    private static <T> Provider<T> scoped(Provider<T> provider) {
      // DoubleCheck.provider calls the wrapped provider on the first get() under double-checked
      // locking and returns that same object on every later get().
      return DoubleCheck.provider(provider);
    }

    private void initialize(final ComposeInjectionModule module) {
      // The lambdas below read provideContextProvider only when first asked, so each scoped object
      // is built lazily from the one shared context.
      this.provideContextProvider = scoped(module::provideContext);
      // Because this is scoped, the persisters and converters of one component share a single
      // TimeRetriever, even though the module makes a new one per call.
      this.provideTimeRetrieverProvider = scoped(module::provideTimeRetriever);
      // These three module methods carry @ComposeScope, hence scoped(); each object is created on
      // the first get() and kept for the component's life.
      this.provideIdentityRepoProvider = scoped(() -> module.provideIdentityRepo(provideContextProvider.get()));
      this.provideDeleteDraftDialogPreferencesProvider = scoped(() -> module.provideDeleteDraftDialogPreferences(provideContextProvider.get()));
      this.provideComposeCommunicatorProviderProvider = scoped(() -> module.provideComposeCommunicatorProvider(provideContextProvider.get()));
    }

    /**
     * Not scoped: draftHandler and mailSender each call it and get different persisters built on
     * the shared context and time retriever.
     */
    private MailBodyPersister mailBodyPersister() {
      return new MailBodyPersister(provideContextProvider.get(), provideTimeRetrieverProvider.get());
    }

    /**
     * A new converter per call, built from the module's address parser and the shared time
     * retriever.
     */
    private OutboxRepresentationConverter outboxRepresentationConverter() {
      return new OutboxRepresentationConverter(module.provideAddressParser(), provideTimeRetrieverProvider.get());
    }

    /**
     * Unscoped: every screen gets its own draft handler, which remembers the draft it edits; the
     * sender is given the same one.
     */
    private DraftHandler draftHandler() {
      return new DraftHandler(module.provideDraftRepo(), new DraftRepresentationConverter(module.provideAddressParser(), provideTimeRetrieverProvider.get(), mailBodyPersister(), new AttachmentHelper(), new FileWrapper(), new UriParser()));
    }

    private MailSender mailSender(DraftHandler draftHandler) {
      Context context = provideContextProvider.get();
      // outboxRepresentationConverter() is called twice here, so RestMailEntityCreator and
      // MailSender hold separate converters; the Enqueuer and its tracking helper use the same
      // context.
      return new MailSender(draftHandler, new RestMailEntityCreator(mailBodyPersister(), new WebUrlPattern(), outboxRepresentationConverter()), module.provideOutboxRepo(), outboxRepresentationConverter(), new OutboxSyncWorker.Enqueuer(context, module.provideTracker(), new NetworkStateTrackingHelper(context)));
    }

    private QuoteMailLoader quoteMailLoader() {
      Context context = provideContextProvider.get();
      // MailDatabase comes from the same module field twice; this MailBodyLoader is a different
      // instance from the one inside the factory's MailLoader.
      return new QuoteMailLoader(module.provideMailDatabase(), new WebUrlPattern(), new StringProvider(context), new DateTimeFormatter(context), new MailBodyLoader(module.provideMailDatabase(), module.provideComposeModulePlugin()));
    }

    private LocalAttachmentHandler localAttachmentHandler() {
      Context context = provideContextProvider.get();
      // The content resolver is read from the context once per call and shared by the handler and
      // its ThumbnailGenerator.
      return new LocalAttachmentHandler(context, context.getContentResolver(), new SurreptitiousIntentShareDetector(), new ThumbnailGenerator(context, context.getContentResolver()), new AttachmentHelper());
    }

    /** The attachments of a stored mail that a forward or a resend sends on. */
    private AttachmentHandler attachmentHandler() {
      Context context = provideContextProvider.get();
      // One ThumbnailGenerator is shared by the converter and this handler, while
      // localAttachmentHandler() builds a second one for the nested LocalAttachmentHandler.
      ThumbnailGenerator thumbnailGenerator = new ThumbnailGenerator(context, context.getContentResolver());
      return new AttachmentHandler(module.provideMailDatabase(), localAttachmentHandler(), new AttachmentHelper(), new AttachmentEntityConverter(new AttachmentHelper(), thumbnailGenerator), thumbnailGenerator, module.provideComposeModulePlugin());
    }

    @Override
    public IdentityRepo getIdentityRepo() {
      // Returns the component's single IdentityRepo on every call.
      return provideIdentityRepoProvider.get();
    }

    @Override
    public DeleteDraftDialogPreferences getDeleteDraftDialogPreferences() {
      // The same instance on every call, built from the shared context on first use.
      return provideDeleteDraftDialogPreferencesProvider.get();
    }

    @Override
    public ComposeModule.ComposeModulePlugin getComposeModulePlugin() {
      // Passes the module's plugin straight through, since the module returns the same field each
      // time.
      return module.provideComposeModulePlugin();
    }

    @Override
    public ComposeViewModelComposeFactory getComposeViewModelComposeFactory() {
      // Built first so that the one instance reaches both mailSender and the factory; each call of
      // this getter makes a new handler whose draftId starts as null.
      DraftHandler draftHandler = draftHandler();
      // Only the identity repo and the communicator provider are scoped; every other argument is
      // new per call, and MailEntityToDraftConverter takes no dependencies.
      return new ComposeViewModelComposeFactory(module.provideComposeModulePlugin(), module.provideTracker(), provideIdentityRepoProvider.get(), mailSender(draftHandler), draftHandler, localAttachmentHandler(), quoteMailLoader(), module.provideBackgroundDispatcher(), provideComposeCommunicatorProviderProvider.get(), attachmentHandler(), new MailLoader(module.provideMailDatabase(), new MailBodyLoader(module.provideMailDatabase(), module.provideComposeModulePlugin())), new MailEntityToDraftConverter());
    }

    @Override
    public OutboxSyncModuleAdapter getOutboxSyncModuleAdapter() {
      // Returns the adapter given to the module, unchanged.
      return module.provideOutboxSyncModuleAdapter();
    }
  }
}
