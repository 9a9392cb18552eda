/*
 * Supplies SmartActionsService to Dagger from four providers: the mail communicator provider, the
 * smart inbox permission store, the feature manager and the preferences. The component builds the
 * factory through create. Each get resolves all four providers and passes them, in constructor
 * order, to newInstance, which only calls the constructor. The factory keeps no instance, so each
 * get makes a new service unless the component scopes it.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class SmartActionsService_Factory implements Factory<SmartActionsService> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  public SmartActionsService_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SmartActionsService get() {
    // The four arguments go to newInstance by position, so their order must match the
    // SmartActionsService constructor; the providers are asked again on every call.
    return newInstance(mailCommunicatorProviderProvider.get(), smartInboxPermissionStoreProvider.get(), featureManagerProvider.get(), preferencesProvider.get());
  }

  public static SmartActionsService_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<Preferences> preferencesProvider) {
    return new SmartActionsService_Factory(mailCommunicatorProviderProvider, smartInboxPermissionStoreProvider, featureManagerProvider, preferencesProvider);
  }

  // Static so a component that already holds the resolved dependencies can build the service
  // without a factory instance.
  public static SmartActionsService newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      SmartInboxPermissionStore smartInboxPermissionStore, FeatureManager featureManager,
      Preferences preferences) {
    return new SmartActionsService(mailCommunicatorProvider, smartInboxPermissionStore, featureManager, preferences);
  }
}
