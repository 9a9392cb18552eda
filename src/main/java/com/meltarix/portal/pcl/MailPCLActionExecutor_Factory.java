/*
 * Supplies MailPCLActionExecutor for Dagger from providers of the action set, the tracker and the
 * account preferences. It is marked with the Reusable scope, so the component may keep and reuse
 * an instance, but this factory itself builds a new executor on every get call.
 */
package com.meltarix.portal.pcl;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.pcl.actions.PCLActions;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MailPCLActionExecutor_Factory implements Factory<MailPCLActionExecutor> {
  // Read only inside get; creating the factory obtains nothing yet.
  private final Provider<PCLActions> pclActionsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<Preferences> preferencesProvider;

  public MailPCLActionExecutor_Factory(Provider<PCLActions> pclActionsProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider) {
    this.pclActionsProvider = pclActionsProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // Each get asks all three providers once, in declaration order.
  @Override
  public MailPCLActionExecutor get() {
    return newInstance(pclActionsProvider.get(), trackerProvider.get(), preferencesProvider.get());
  }

  public static MailPCLActionExecutor_Factory create(Provider<PCLActions> pclActionsProvider,
      Provider<Tracker> trackerProvider, Provider<Preferences> preferencesProvider) {
    return new MailPCLActionExecutor_Factory(pclActionsProvider, trackerProvider, preferencesProvider);
  }

  // Arguments are passed by position to the constructor as actions, tracker, preferences; this
  // also works without providers when all three values are at hand.
  public static MailPCLActionExecutor newInstance(PCLActions pclActions, Tracker tracker,
      Preferences preferences) {
    return new MailPCLActionExecutor(pclActions, tracker, preferences);
  }
}
