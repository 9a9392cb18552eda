/*
 * Dagger factory for DeleteDraftDialogPreferences that takes no inputs. get() calls
 * ComposeDaggerModule.deleteDraftDialogPreferences, which reads the object from ComposeModule's
 * compose component at the time of the call, and returns it after a null check. Because nothing is
 * cached, a later get() sees whatever that component holds then.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.compose.ui.dialog.DeleteDraftDialogPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class ComposeDaggerModule_DeleteDraftDialogPreferencesFactory implements Factory<DeleteDraftDialogPreferences> {
  private final ComposeDaggerModule module;

  public ComposeDaggerModule_DeleteDraftDialogPreferencesFactory(ComposeDaggerModule module) {
    this.module = module;
  }

  @Override
  public DeleteDraftDialogPreferences get() {
    return deleteDraftDialogPreferences(module);
  }

  public static ComposeDaggerModule_DeleteDraftDialogPreferencesFactory create(
      ComposeDaggerModule module) {
    return new ComposeDaggerModule_DeleteDraftDialogPreferencesFactory(module);
  }

  public static DeleteDraftDialogPreferences deleteDraftDialogPreferences(
      ComposeDaggerModule instance) {
    // A null from the module becomes a NullPointerException here; being static, this runs without
    // a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.deleteDraftDialogPreferences());
  }
}
