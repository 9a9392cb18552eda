/*
 * Dagger members injector for the post avise worker. It holds three Providers, for the request
 * manager, preferences and feature manager, and resolves each one only inside injectMembers. Each
 * result goes through a static setter into the matching lateinit field, in a fixed order.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.ui.post.PostAviseRequestManager;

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
public final class PostAviseUserStateUpdateWorker_MembersInjector implements MembersInjector<PostAviseUserStateUpdateWorker> {
  // Each Provider stays unresolved until injectMembers, so building the injector creates none of
  // the three dependencies.
  private final Provider<PostAviseRequestManager> postAviseRequestManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  // The arguments are stored without checks; a failing binding shows up only when its get() is
  // called.
  public PostAviseUserStateUpdateWorker_MembersInjector(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider) {
    this.postAviseRequestManagerProvider = postAviseRequestManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  // The parameters are in the same order as the constructor's; since the three types differ, a
  // swapped argument would not compile.
  public static MembersInjector<PostAviseUserStateUpdateWorker> create(
      Provider<PostAviseRequestManager> postAviseRequestManagerProvider,
      Provider<Preferences> preferencesProvider, Provider<FeatureManager> featureManagerProvider) {
    return new PostAviseUserStateUpdateWorker_MembersInjector(postAviseRequestManagerProvider, preferencesProvider, featureManagerProvider);
  }

  @Override
  public void injectMembers(PostAviseUserStateUpdateWorker instance) {
    // Order: request manager, preferences, feature manager. Each get() runs just before its write,
    // so if preferencesProvider throws, only the request manager is set.
    injectPostAviseRequestManager(instance, postAviseRequestManagerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PostAviseUserStateUpdateWorker.postAviseRequestManager")
  public static void injectPostAviseRequestManager(PostAviseUserStateUpdateWorker instance,
      PostAviseRequestManager postAviseRequestManager) {
    // A plain field write named by the annotation; calling injectMembers again replaces all three
    // fields with fresh get() results.
    instance.postAviseRequestManager = postAviseRequestManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PostAviseUserStateUpdateWorker.preferences")
  public static void injectPreferences(PostAviseUserStateUpdateWorker instance,
      Preferences preferences) {
    // The worker reads accounts from this instance and saves them back through it, so it must be
    // set before doWork.
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.worker.PostAviseUserStateUpdateWorker.featureManager")
  public static void injectFeatureManager(PostAviseUserStateUpdateWorker instance,
      FeatureManager featureManager) {
    // Set last, so it holds a value only if the two earlier get() calls returned.
    instance.featureManager = featureManager;
  }
}
