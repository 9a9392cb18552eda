/*
 * Dagger members injector for OnboardingActivity. injectMembers resolves the account provider, the
 * flow repository and the tracker helper from their providers, in that order. It assigns each one
 * through its static inject method, which writes the activity's field directly. The static methods
 * can also be called with ready values, skipping the providers. The injector holds no state beyond
 * the three providers it was created with.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding;

import com.meltarix.portal.ui.smartinbox.SmartInboxAccountProvider;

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
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  private final Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  private final Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider;

  public OnboardingActivity_MembersInjector(
      Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider) {
    this.smartInboxAccountProviderProvider = smartInboxAccountProviderProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
    this.onboardingTrackerHelperProvider = onboardingTrackerHelperProvider;
  }

  // Stores the providers only; nothing is fetched until injectMembers runs.
  public static MembersInjector<OnboardingActivity> create(
      Provider<SmartInboxAccountProvider> smartInboxAccountProviderProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<OnboardingTrackerHelper> onboardingTrackerHelperProvider) {
    return new OnboardingActivity_MembersInjector(smartInboxAccountProviderProvider, onboardingFlowRepositoryProvider, onboardingTrackerHelperProvider);
  }

  // Each call fetches values from the providers again, so injecting the same activity twice may
  // replace its instances, depending on how they are bound.
  @Override
  public void injectMembers(OnboardingActivity instance) {
    injectSmartInboxAccountProvider(instance, smartInboxAccountProviderProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
    injectOnboardingTrackerHelper(instance, onboardingTrackerHelperProvider.get());
  }

  // Records the activity property this method writes, for Dagger's bookkeeping.
  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity.smartInboxAccountProvider")
  public static void injectSmartInboxAccountProvider(OnboardingActivity instance,
      SmartInboxAccountProvider smartInboxAccountProvider) {
    // The activity's fields must not be private for this direct write to compile.
    instance.smartInboxAccountProvider = smartInboxAccountProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity.onboardingFlowRepository")
  public static void injectOnboardingFlowRepository(OnboardingActivity instance,
      OnboardingFlowRepository onboardingFlowRepository) {
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingActivity.onboardingTrackerHelper")
  public static void injectOnboardingTrackerHelper(OnboardingActivity instance,
      OnboardingTrackerHelper onboardingTrackerHelper) {
    instance.onboardingTrackerHelper = onboardingTrackerHelper;
  }
}
