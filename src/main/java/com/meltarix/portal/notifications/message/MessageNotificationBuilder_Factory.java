/*
 * Implements Dagger's Factory for MessageNotificationBuilder. Each of its six dependencies is held
 * as a Provider and passed to the constructor in the constructor's own order. The scope metadata
 * records the Reusable annotation on the builder class.
 */
package com.meltarix.portal.notifications.message;

import android.content.Context;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper;
import com.meltarix.portal.notifications.BaseNotificationBuilder;
import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageNotificationBuilder_Factory implements Factory<MessageNotificationBuilder> {
  // Each Provider is queried again on every get(), so what it returns decides whether dependencies
  // are shared between instances.
  private final Provider<Context> contextProvider;

  private final Provider<ContactBadgeHelper> contactBadgeHelperProvider;

  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<BaseNotificationBuilder> baseNotificationBuilderProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  public MessageNotificationBuilder_Factory(Provider<Context> contextProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.contactBadgeHelperProvider = contactBadgeHelperProvider;
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.baseNotificationBuilderProvider = baseNotificationBuilderProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
  }

  // Builds a new builder on every call from fresh provider values. Caching for the Reusable scope
  // is not done here.
  @Override
  public MessageNotificationBuilder get() {
    // The argument order must match the constructor exactly. The context, contact badge helper,
    // compose starter and base builder are all distinct types, so a swap would not compile.
    return newInstance(contextProvider.get(), contactBadgeHelperProvider.get(), mailComposeStarterProvider.get(), baseNotificationBuilderProvider.get(), featureManagerProvider.get(), virtualFolderRepositoryProvider.get());
  }

  // Only wraps the given providers. Nothing is resolved until get() is called.
  public static MessageNotificationBuilder_Factory create(
      Provider<Context> contextProvider,
      Provider<ContactBadgeHelper> contactBadgeHelperProvider,
      Provider<MailComposeStarter> mailComposeStarterProvider,
      Provider<BaseNotificationBuilder> baseNotificationBuilderProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider) {
    return new MessageNotificationBuilder_Factory(contextProvider, contactBadgeHelperProvider, mailComposeStarterProvider, baseNotificationBuilderProvider, featureManagerProvider, virtualFolderRepositoryProvider);
  }

  // Lets callers construct the builder directly from already resolved dependencies, without going
  // through providers.
  public static MessageNotificationBuilder newInstance(Context context,
      ContactBadgeHelper contactBadgeHelper, MailComposeStarter mailComposeStarter,
      BaseNotificationBuilder baseNotificationBuilder, FeatureManager featureManager,
      VirtualFolderRepository virtualFolderRepository) {
    return new MessageNotificationBuilder(context, contactBadgeHelper, mailComposeStarter, baseNotificationBuilder, featureManager, virtualFolderRepository);
  }
}
