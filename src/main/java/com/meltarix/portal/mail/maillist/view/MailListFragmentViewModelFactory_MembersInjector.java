/*
 * Fills the dependency fields of a MailListFragmentViewModelFactory from Dagger providers. The
 * injector comes from create, which takes fifteen providers, one per field, and keeps them without
 * calling any. Each injectMembers call then asks every provider for a value. It passes each value,
 * one after another in a fixed order, to a static setter that assigns the matching field of the
 * given factory. A static setter can also be called alone to set one field, because each one
 * writes only its own field and reads nothing else.
 */
package com.meltarix.portal.mail.maillist.view;

import android.content.Context;
import com.meltarix.portal.TimeRetriever;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.mail.maillist.upselling.UpsellTrackingUseCase;
import com.meltarix.portal.mail.maillist.usecase.CollectMailListUseCase;
import com.meltarix.portal.notifications.NotificationCanceler;
import com.meltarix.portal.repository.InboxAdsRepository;
import com.meltarix.portal.repository.MailListRepository;
import com.meltarix.portal.repository.OneInboxHeaderStateRepository;
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * No qualifier is recorded, so each dependency is matched by its type alone.
 */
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
public final class MailListFragmentViewModelFactory_MembersInjector implements MembersInjector<MailListFragmentViewModelFactory> {
  // Providers are stored instead of values, so nothing is created when the injector is built. Each
  // injectMembers call asks them again, and whether it gets a fresh object or the same one depends
  // on how the type is bound.
  private final Provider<Context> contextProvider;

  private final Provider<MailListRepository> mailListRepoProvider;

  private final Provider<InboxAdsRepository> inboxAdsRepositoryProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<EndlessScrollDecider> endlessScrollDeciderProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider;

  private final Provider<TimeRetriever> timeRetrieverProvider;

  // This provider's type is Tracker, while its name and the field it fills use trackerHelper, so a
  // search for the type name will not find the field.
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider;

  private final Provider<NotificationCanceler> notificationCancelerProvider;

  private final Provider<OneInboxHeaderStateRepository> oneInboxHeaderStateRepositoryProvider;

  private final Provider<CollectMailListUseCase> collectMailListUseCaseProvider;

  private final Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider;

  private final Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider;

  // Takes the providers in the same order as create and stores each one unchanged. None is checked
  // for null here, so a missing provider only shows up as an exception when injectMembers calls
  // get on it.
  public MailListFragmentViewModelFactory_MembersInjector(Provider<Context> contextProvider, Provider<MailListRepository> mailListRepoProvider, Provider<InboxAdsRepository> inboxAdsRepositoryProvider, Provider<ContactBadgeHelper> contactBadgeHelperProvider, Provider<EndlessScrollDecider> endlessScrollDeciderProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider, Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider, Provider<TimeRetriever> timeRetrieverProvider, Provider<Tracker> trackerHelperProvider, Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider, Provider<NotificationCanceler> notificationCancelerProvider, Provider<OneInboxHeaderStateRepository> oneInboxHeaderStateRepositoryProvider, Provider<CollectMailListUseCase> collectMailListUseCaseProvider, Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider, Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.mailListRepoProvider = mailListRepoProvider;
    this.inboxAdsRepositoryProvider = inboxAdsRepositoryProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.endlessScrollDeciderProvider = endlessScrollDeciderProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.coCosConfigModuleAdapterProvider = coCosConfigModuleAdapterProvider;
    this.timeRetrieverProvider = timeRetrieverProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.programmaticInboxAdLoaderWrapperProvider = programmaticInboxAdLoaderWrapperProvider;
    this.notificationCancelerProvider = notificationCancelerProvider;
    this.oneInboxHeaderStateRepositoryProvider = oneInboxHeaderStateRepositoryProvider;
    this.collectMailListUseCaseProvider = collectMailListUseCaseProvider;
    this.featureManagerModuleAdapterProvider = featureManagerModuleAdapterProvider;
    this.upsellTrackingUseCaseProvider = upsellTrackingUseCaseProvider;
  }

  // Only forwards the fifteen providers to the constructor in order. Every parameter has a
  // distinct type, so a mixed-up order does not compile.
  public static MembersInjector<MailListFragmentViewModelFactory> create(Provider<Context> contextProvider, Provider<MailListRepository> mailListRepoProvider, Provider<InboxAdsRepository> inboxAdsRepositoryProvider, Provider<ContactBadgeHelper> contactBadgeHelperProvider, Provider<EndlessScrollDecider> endlessScrollDeciderProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider, Provider<CoCosConfigModuleAdapter> coCosConfigModuleAdapterProvider, Provider<TimeRetriever> timeRetrieverProvider, Provider<Tracker> trackerHelperProvider, Provider<ProgrammaticInboxAdLoaderWrapper> programmaticInboxAdLoaderWrapperProvider, Provider<NotificationCanceler> notificationCancelerProvider, Provider<OneInboxHeaderStateRepository> oneInboxHeaderStateRepositoryProvider, Provider<CollectMailListUseCase> collectMailListUseCaseProvider, Provider<FeatureManagerModuleAdapter> featureManagerModuleAdapterProvider, Provider<UpsellTrackingUseCase> upsellTrackingUseCaseProvider) {
    return new MailListFragmentViewModelFactory_MembersInjector(contextProvider, mailListRepoProvider, inboxAdsRepositoryProvider, contactBadgeHelperProvider, endlessScrollDeciderProvider, mailListModuleAdapterProvider, coCosConfigModuleAdapterProvider, timeRetrieverProvider, trackerHelperProvider, programmaticInboxAdLoaderWrapperProvider, notificationCancelerProvider, oneInboxHeaderStateRepositoryProvider, collectMailListUseCaseProvider, featureManagerModuleAdapterProvider, upsellTrackingUseCaseProvider);
  }

  // Each line calls get and then the setter before the next provider is asked, so dependencies are
  // created in this order, context first and the upsell tracking use case last. If a provider
  // throws, the fields set before it keep their new values and the later ones stay as they were.
  @Override
  public void injectMembers(MailListFragmentViewModelFactory instance) {
    injectContext(instance, contextProvider.get());
    injectMailListRepo(instance, mailListRepoProvider.get());
    injectInboxAdsRepository(instance, inboxAdsRepositoryProvider.get());
    injectContactBadgeHelper(instance, contactBadgeHelperProvider.get());
    injectEndlessScrollDecider(instance, endlessScrollDeciderProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectCoCosConfigModuleAdapter(instance, coCosConfigModuleAdapterProvider.get());
    injectTimeRetriever(instance, timeRetrieverProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectProgrammaticInboxAdLoaderWrapper(instance, programmaticInboxAdLoaderWrapperProvider.get());
    injectNotificationCanceler(instance, notificationCancelerProvider.get());
    injectOneInboxHeaderStateRepository(instance, oneInboxHeaderStateRepositoryProvider.get());
    injectCollectMailListUseCase(instance, collectMailListUseCaseProvider.get());
    injectFeatureManagerModuleAdapter(instance, featureManagerModuleAdapterProvider.get());
    // After this last write the caller keeps using the same factory instance, now filled, since
    // injectMembers returns nothing.
    injectUpsellTrackingUseCase(instance, upsellTrackingUseCaseProvider.get());
  }

  // Writes the factory's context field directly, so that field must be reachable from this
  // package. The annotation records the field's full name and has to follow any rename of the
  // field.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.context")
  public static void injectContext(MailListFragmentViewModelFactory instance, Context context) {
    instance.context = context;
  }

  // Replaces whatever repository the factory held. Calling this alone, for example with a test
  // double, changes only this field.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.mailListRepo")
  public static void injectMailListRepo(MailListFragmentViewModelFactory instance, MailListRepository mailListRepo) {
    instance.mailListRepo = mailListRepo;
  }

  // This setter and the ones below are plain assignments with no check, so a null handed over is
  // stored as it is.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.inboxAdsRepository")
  public static void injectInboxAdsRepository(MailListFragmentViewModelFactory instance, InboxAdsRepository inboxAdsRepository) {
    instance.inboxAdsRepository = inboxAdsRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.contactBadgeHelper")
  public static void injectContactBadgeHelper(MailListFragmentViewModelFactory instance, ContactBadgeHelper contactBadgeHelper) {
    instance.contactBadgeHelper = contactBadgeHelper;
  }

  // No setter depends on another field being set first, so the order fixed in injectMembers
  // matters only for when each provider runs.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.endlessScrollDecider")
  public static void injectEndlessScrollDecider(MailListFragmentViewModelFactory instance, EndlessScrollDecider endlessScrollDecider) {
    instance.endlessScrollDecider = endlessScrollDecider;
  }

  // The module adapter is written here on its own, and nothing ties it to the config and feature
  // adapters set by their own setters.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(MailListFragmentViewModelFactory instance, MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.coCosConfigModuleAdapter")
  public static void injectCoCosConfigModuleAdapter(MailListFragmentViewModelFactory instance, CoCosConfigModuleAdapter coCosConfigModuleAdapter) {
    instance.coCosConfigModuleAdapter = coCosConfigModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.timeRetriever")
  public static void injectTimeRetriever(MailListFragmentViewModelFactory instance, TimeRetriever timeRetriever) {
    instance.timeRetriever = timeRetriever;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.trackerHelper")
  public static void injectTrackerHelper(MailListFragmentViewModelFactory instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.programmaticInboxAdLoaderWrapper")
  public static void injectProgrammaticInboxAdLoaderWrapper(MailListFragmentViewModelFactory instance, ProgrammaticInboxAdLoaderWrapper programmaticInboxAdLoaderWrapper) {
    instance.programmaticInboxAdLoaderWrapper = programmaticInboxAdLoaderWrapper;
  }

  // Like the other setters it is public and static, so code in other packages can also set this
  // field without running injectMembers.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.notificationCanceler")
  public static void injectNotificationCanceler(MailListFragmentViewModelFactory instance, NotificationCanceler notificationCanceler) {
    instance.notificationCanceler = notificationCanceler;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.oneInboxHeaderStateRepository")
  public static void injectOneInboxHeaderStateRepository(MailListFragmentViewModelFactory instance, OneInboxHeaderStateRepository oneInboxHeaderStateRepository) {
    // Overwrites the header state repository on every call, so injecting the same factory twice
    // replaces each field with what the providers give the second time.
    instance.oneInboxHeaderStateRepository = oneInboxHeaderStateRepository;
  }

  // Stores the use case as given; the setter neither starts nor collects anything.
  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.collectMailListUseCase")
  public static void injectCollectMailListUseCase(MailListFragmentViewModelFactory instance, CollectMailListUseCase collectMailListUseCase) {
    instance.collectMailListUseCase = collectMailListUseCase;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.featureManagerModuleAdapter")
  public static void injectFeatureManagerModuleAdapter(MailListFragmentViewModelFactory instance, FeatureManagerModuleAdapter featureManagerModuleAdapter) {
    instance.featureManagerModuleAdapter = featureManagerModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.mail.maillist.view.MailListFragmentViewModelFactory.upsellTrackingUseCase")
  public static void injectUpsellTrackingUseCase(MailListFragmentViewModelFactory instance, UpsellTrackingUseCase upsellTrackingUseCase) {
    // Last of the fifteen writes. Once it returns at the end of an injectMembers call, every field
    // named in this class holds the value its provider gave.
    instance.upsellTrackingUseCase = upsellTrackingUseCase;
  }
}
