/*
 * Copies a day/night helper from a provider into the injected field of a status indicator step
 * after the step has been constructed. create only wraps the provider. injectMembers asks it for
 * one helper per call and passes that helper to the static setter, which callers can also use
 * directly with a helper they already hold. The step's lateinit field throws when read until one
 * of these two paths has run.
 */
package com.meltarix.portal.trackandtrace.views.status;

import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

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
public final class BaseStatusIndicatorItem_MembersInjector implements MembersInjector<BaseStatusIndicatorItem> {
  // Asked again on every injectMembers call, so whether steps share one helper depends on how the
  // provider is bound.
  private final Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider;

  public BaseStatusIndicatorItem_MembersInjector(
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    this.dayAndNightModeHelperProvider = dayAndNightModeHelperProvider;
  }

  public static MembersInjector<BaseStatusIndicatorItem> create(
      Provider<DayAndNightModeHelper> dayAndNightModeHelperProvider) {
    return new BaseStatusIndicatorItem_MembersInjector(dayAndNightModeHelperProvider);
  }

  @Override
  public void injectMembers(BaseStatusIndicatorItem instance) {
    injectDayAndNightModeHelper(instance, dayAndNightModeHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.trackandtrace.views.status.BaseStatusIndicatorItem.dayAndNightModeHelper")
  public static void injectDayAndNightModeHelper(BaseStatusIndicatorItem instance,
      DayAndNightModeHelper dayAndNightModeHelper) {
    instance.dayAndNightModeHelper = dayAndNightModeHelper;
  }
}
