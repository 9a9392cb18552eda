/*
 * Builds FeedbackBuilder objects for Dagger from thirteen providers. The constructor and create
 * only keep the providers. get resolves every one of them and passes the values in a fixed order
 * to newInstance, which calls the FeedbackBuilder constructor. That argument order is shared by
 * the constructor, create, get, newInstance and the FeedbackBuilder constructor, so a dependency
 * that is added or moved must be changed in all of them at once.
 */
package com.meltarix.portal.ui.compose;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.featuretoggle.features.SmartCategoriesForInboxAdProvider;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.manager.TrafficControlPreferencesWrapper;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.dialog.ConfirmDeletePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means an unscoped binding, and the class holds no instance, so every get
 * call returns a new FeedbackBuilder.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeedbackBuilder_Factory implements Factory<FeedbackBuilder> {
  private final Provider<Context> contextProvider;

  private final Provider<CrashManager> crashManagerProvider;

  // Unlike most fields, this name lacks the Provider suffix. It holds a Provider of
  // VersionCodeProvider, so get calls get() on it to obtain the VersionCodeProvider itself.
  // cocosBucketProvider and smartCategoriesForInboxAdProvider follow the same pattern.
  private final Provider<VersionCodeProvider> versionCodeProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CocosBucketProvider> cocosBucketProvider;

  private final Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider;

  private final Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider;

  private final Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider;

  private final Provider<OutboxRepo> outboxRepoProvider;

  // Stores the thirteen providers without calling any of them, so building this factory never
  // triggers construction of the dependencies.
  public FeedbackBuilder_Factory(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<VersionCodeProvider> versionCodeProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider,
      Provider<OutboxRepo> outboxRepoProvider) {
    this.contextProvider = contextProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.preferencesProvider = preferencesProvider;
    this.cocosBucketProvider = cocosBucketProvider;
    this.deleteDraftDialogPreferencesProvider = deleteDraftDialogPreferencesProvider;
    this.confirmDeletePreferencesProvider = confirmDeletePreferencesProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.smartCategoriesForInboxAdProvider = smartCategoriesForInboxAdProvider;
    this.trafficControlPreferencesWrapperProvider = trafficControlPreferencesWrapperProvider;
    this.outboxRepoProvider = outboxRepoProvider;
  }

  @Override
  public FeedbackBuilder get() {
    // Each provider is called exactly once per get, from context to outbox in field order; if one
    // throws, the later ones are not called and no FeedbackBuilder is made. Whether two get calls
    // share a dependency depends on that dependency's own binding, not on this class.
    return newInstance(contextProvider.get(), crashManagerProvider.get(), versionCodeProvider.get(), preferencesProvider.get(), cocosBucketProvider.get(), deleteDraftDialogPreferencesProvider.get(), confirmDeletePreferencesProvider.get(), billingUserInventoryProvider.get(), payMailManagerProvider.get(), featureManagerProvider.get(), smartCategoriesForInboxAdProvider.get(), trafficControlPreferencesWrapperProvider.get(), outboxRepoProvider.get());
  }

  // Static entry point equivalent to the constructor, taking the same thirteen providers in the
  // same order.
  public static FeedbackBuilder_Factory create(Provider<Context> contextProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<VersionCodeProvider> versionCodeProvider, Provider<Preferences> preferencesProvider,
      Provider<CocosBucketProvider> cocosBucketProvider,
      Provider<DeleteDraftDialogPreferences> deleteDraftDialogPreferencesProvider,
      Provider<ConfirmDeletePreferences> confirmDeletePreferencesProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<SmartCategoriesForInboxAdProvider> smartCategoriesForInboxAdProvider,
      Provider<TrafficControlPreferencesWrapper> trafficControlPreferencesWrapperProvider,
      Provider<OutboxRepo> outboxRepoProvider) {
    return new FeedbackBuilder_Factory(contextProvider, crashManagerProvider, versionCodeProvider, preferencesProvider, cocosBucketProvider, deleteDraftDialogPreferencesProvider, confirmDeletePreferencesProvider, billingUserInventoryProvider, payMailManagerProvider, featureManagerProvider, smartCategoriesForInboxAdProvider, trafficControlPreferencesWrapperProvider, outboxRepoProvider);
  }

  // Lets callers build a FeedbackBuilder from values already in hand. The three parameters named
  // like providers here are plain instances, not Provider wrappers.
  public static FeedbackBuilder newInstance(Context context, CrashManager crashManager,
      VersionCodeProvider versionCodeProvider, Preferences preferences,
      CocosBucketProvider cocosBucketProvider,
      DeleteDraftDialogPreferences deleteDraftDialogPreferences,
      ConfirmDeletePreferences confirmDeletePreferences, BillingUserInventory billingUserInventory,
      PayMailManager payMailManager, FeatureManager featureManager,
      SmartCategoriesForInboxAdProvider smartCategoriesForInboxAdProvider,
      TrafficControlPreferencesWrapper trafficControlPreferencesWrapper, OutboxRepo outboxRepo) {
    // Passes all thirteen values on unchanged and in the order received; FeedbackBuilder's
    // constructor must declare matching parameter types in the same order.
    return new FeedbackBuilder(context, crashManager, versionCodeProvider, preferences, cocosBucketProvider, deleteDraftDialogPreferences, confirmDeletePreferences, billingUserInventory, payMailManager, featureManager, smartCategoriesForInboxAdProvider, trafficControlPreferencesWrapper, outboxRepo);
  }
}
