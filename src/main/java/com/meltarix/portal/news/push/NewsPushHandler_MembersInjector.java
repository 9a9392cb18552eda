/*
 * Writes the five @Inject fields of a NewsPushHandler. One provider per field is kept from
 * construction. injectMembers asks each provider once per call and assigns the results through the
 * static per-field methods, which can also set a single field on their own. Values are fetched
 * only at injection time, not when the injector is made.
 */
package com.meltarix.portal.news.push;

import android.content.Context;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.news.preferences.NewsPushAccountManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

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
public final class NewsPushHandler_MembersInjector implements MembersInjector<NewsPushHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<NewsPushAccountManager> newsPushAccountManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // The parameter order is the order in which injectMembers sets the fields; create takes the same
  // order.
  public NewsPushHandler_MembersInjector(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.newsPushAccountManagerProvider = newsPushAccountManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  public static MembersInjector<NewsPushHandler> create(Provider<Context> contextProvider,
      Provider<Tracker> trackerHelperProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<NewsPushAccountManager> newsPushAccountManagerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NewsPushHandler_MembersInjector(contextProvider, trackerHelperProvider, rxCommandExecutorProvider, newsPushAccountManagerProvider, featureManagerProvider);
  }

  // Sets context, trackerHelper, rxCommandExecutor, newsPushAccountManager and featureManager in
  // that order. A provider that throws leaves the fields after it unset, and a later call on the
  // same handler overwrites all five.
  @Override
  public void injectMembers(NewsPushHandler instance) {
    // context comes first; the handler uses it for the notification manager, strings, the package
    // manager and the PendingIntent.
    injectContext(instance, contextProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectNewsPushAccountManager(instance, newsPushAccountManagerProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  // Java assigns the lateinit backing field directly, which Kotlin exposes with the property's
  // visibility, so no Kotlin setter or check runs.
  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.context")
  public static void injectContext(NewsPushHandler instance, Context context) {
    instance.context = context;
  }

  // Records, by full name, which field of NewsPushHandler this method writes; the other inject
  // methods carry the same kind of record.
  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.trackerHelper")
  public static void injectTrackerHelper(NewsPushHandler instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.rxCommandExecutor")
  public static void injectRxCommandExecutor(NewsPushHandler instance,
      RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.newsPushAccountManager")
  public static void injectNewsPushAccountManager(NewsPushHandler instance,
      NewsPushAccountManager newsPushAccountManager) {
    // The handler reads only this manager's news push switch when a push arrives.
    instance.newsPushAccountManager = newsPushAccountManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.news.push.NewsPushHandler.featureManager")
  public static void injectFeatureManager(NewsPushHandler instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }
}
