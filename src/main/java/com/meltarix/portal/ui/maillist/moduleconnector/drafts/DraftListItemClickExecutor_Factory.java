/*
 * Lets Dagger build DraftListItemClickExecutor from a MailComposeStarter provider. get() resolves
 * the provider and forwards to newInstance, which calls the constructor. create() is the static
 * way to set the factory up with that provider.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.ui.maillist.MailComposeStarter;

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
public final class DraftListItemClickExecutor_Factory implements Factory<DraftListItemClickExecutor> {
  // Resolved on each get(), so the starter's lifetime follows this provider's scope.
  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  public DraftListItemClickExecutor_Factory(
      Provider<MailComposeStarter> mailComposeStarterProvider) {
    this.mailComposeStarterProvider = mailComposeStarterProvider;
  }

  @Override
  public DraftListItemClickExecutor get() {
    // Builds a new executor on every call.
    return newInstance(mailComposeStarterProvider.get());
  }

  public static DraftListItemClickExecutor_Factory create(
      Provider<MailComposeStarter> mailComposeStarterProvider) {
    return new DraftListItemClickExecutor_Factory(mailComposeStarterProvider);
  }

  public static DraftListItemClickExecutor newInstance(MailComposeStarter mailComposeStarter) {
    return new DraftListItemClickExecutor(mailComposeStarter);
  }
}
