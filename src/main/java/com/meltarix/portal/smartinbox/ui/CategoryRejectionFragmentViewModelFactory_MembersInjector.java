/*
 * Fills the four injected fields of an already constructed
 * CategoryRejectionFragmentViewModelFactory: its Context, MailListModuleAdapter,
 * OnboardingFlowRepository and Preferences. The injector keeps one provider per field.
 * injectMembers resolves each provider and hands the value to a static per-field setter, which
 * assigns the field directly. The target object must exist before injection, and code in it must
 * not rely on these fields until injectMembers or the setters have run.
 */
package com.meltarix.portal.smartinbox.ui;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.trackandtrace.ui.onboarding.OnboardingFlowRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CategoryRejectionFragmentViewModelFactory_MembersInjector implements MembersInjector<CategoryRejectionFragmentViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public CategoryRejectionFragmentViewModelFactory_MembersInjector(
      Provider<Context> contextProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.onboardingFlowRepositoryProvider = onboardingFlowRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns the MembersInjector interface type rather than the concrete class, so callers depend
   * only on injectMembers.
   */
  public static MembersInjector<CategoryRejectionFragmentViewModelFactory> create(
      Provider<Context> contextProvider,
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider,
      Provider<OnboardingFlowRepository> onboardingFlowRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new CategoryRejectionFragmentViewModelFactory_MembersInjector(contextProvider, mailListModuleAdapterProvider, onboardingFlowRepositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(CategoryRejectionFragmentViewModelFactory instance) {
    // Each injectMembers call resolves all four providers once, in this order, and overwrites any
    // values set earlier. With a null instance, contextProvider is still asked first, and a
    // NullPointerException follows at the field write in injectContext.
    injectContext(instance, contextProvider.get());
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
    injectOnboardingFlowRepository(instance, onboardingFlowRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The annotation string names the field this setter writes. It is a plain string, so it must be
   * changed together with the field if the field is renamed.
   */
  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory.context")
  public static void injectContext(CategoryRejectionFragmentViewModelFactory instance,
      Context context) {
    // Because the field is assigned directly, it cannot be private. It must be visible from this
    // package, which is also the target class's package.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory.mailListModuleAdapter")
  public static void injectMailListModuleAdapter(CategoryRejectionFragmentViewModelFactory instance,
      MailListModuleAdapter mailListModuleAdapter) {
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory.onboardingFlowRepository")
  public static void injectOnboardingFlowRepository(
      CategoryRejectionFragmentViewModelFactory instance,
      OnboardingFlowRepository onboardingFlowRepository) {
    instance.onboardingFlowRepository = onboardingFlowRepository;
  }

  @InjectedFieldSignature("com.meltarix.portal.smartinbox.ui.CategoryRejectionFragmentViewModelFactory.preferences")
  public static void injectPreferences(CategoryRejectionFragmentViewModelFactory instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
