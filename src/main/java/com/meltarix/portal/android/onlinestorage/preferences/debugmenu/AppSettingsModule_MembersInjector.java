/*
 * Fills the injectable fields of an AppSettingsModule that already exists; it never constructs
 * one. injectMembers asks each of five providers for a value and hands it to a matching static
 * inject method, which assigns one field directly. Because those methods write straight to fields
 * of the target, the fields must be visible from this package and must not be private or final.
 * The providers are kept in final fields set once by the constructor or by create. They are read
 * anew on every injectMembers call.
 */
package com.meltarix.portal.android.onlinestorage.preferences.debugmenu;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperActions;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AppSettingsModule_MembersInjector implements MembersInjector<AppSettingsModule> {
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperActions> developerActionsProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  public AppSettingsModule_MembersInjector(Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider) {
    this.contextProvider = contextProvider;
    this.developerActionsProvider = developerActionsProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.currentTimeProvider = currentTimeProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this concrete class.
   */
  public static MembersInjector<AppSettingsModule> create(Provider<Context> contextProvider,
      Provider<DeveloperActions> developerActionsProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider) {
    return new AppSettingsModule_MembersInjector(
        contextProvider,
        developerActionsProvider,
        developerPreferencesProvider,
        appSettingsPreferencesProvider,
        currentTimeProvider);
  }

  /**
   * The target instance must already exist. Any values its fields held before are overwritten, and
   * a second call assigns fresh provider results again.
   */
  @Override
  public void injectMembers(AppSettingsModule instance) {
    // Fields are set in this fixed order, with one provider call each. If a provider throws
    // partway through, the fields before it stay assigned and those after it keep their old
    // values, so the instance is left partly injected.
    injectContext(instance, contextProvider.get());
    injectDeveloperActions(instance, developerActionsProvider.get());
    injectDeveloperPreferences(instance, developerPreferencesProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
    injectCurrentTime(instance, currentTimeProvider.get());
  }

  /**
   * InjectedFieldSignature names the field this method writes. This method and the other static
   * inject methods can also be called on their own with a value already in hand, bypassing the
   * providers.
   */
  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule.context")
  public static void injectContext(AppSettingsModule instance, Context context) {
    // This is a plain assignment with no check, so a null context passed in is stored as null; the
    // same holds for the other inject methods.
    instance.context = context;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule.developerActions")
  public static void injectDeveloperActions(AppSettingsModule instance,
      DeveloperActions developerActions) {
    instance.developerActions = developerActions;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule.developerPreferences")
  public static void injectDeveloperPreferences(AppSettingsModule instance,
      DeveloperPreferences developerPreferences) {
    instance.developerPreferences = developerPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule.appSettingsPreferences")
  public static void injectAppSettingsPreferences(AppSettingsModule instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.preferences.debugmenu.AppSettingsModule.currentTime")
  public static void injectCurrentTime(AppSettingsModule instance, CurrentTime currentTime) {
    instance.currentTime = currentTime;
  }
}
