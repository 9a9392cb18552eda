/*
 * A Dagger MembersInjector that fills the two injected fields of the section view holder from
 * their providers. injectMembers asks each provider once per call and sets the icon setter before
 * the auto-upload state. The static inject methods set a single field from a value that is already
 * resolved.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist;

import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;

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
public final class TimelineSectionWithStatusViewHolder_MembersInjector implements MembersInjector<TimelineSectionWithStatusViewHolder> {
  // Asked on every injectMembers call, so whether headers share one icon setter depends on what
  // this provider returns.
  private final Provider<AutoUploadUiStateIconSetter> backupIconSetterProvider;

  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  // Only keeps the providers; nothing is resolved until injectMembers runs.
  public TimelineSectionWithStatusViewHolder_MembersInjector(
      Provider<AutoUploadUiStateIconSetter> backupIconSetterProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    this.backupIconSetterProvider = backupIconSetterProvider;
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
  }

  public static MembersInjector<TimelineSectionWithStatusViewHolder> create(
      Provider<AutoUploadUiStateIconSetter> backupIconSetterProvider,
      Provider<AutoUploadUiState> autoUploadUiStateProvider) {
    return new TimelineSectionWithStatusViewHolder_MembersInjector(backupIconSetterProvider, autoUploadUiStateProvider);
  }

  @Override
  public void injectMembers(TimelineSectionWithStatusViewHolder instance) {
    // Values come from get() on each injection; nothing is cached in this class.
    injectBackupIconSetter(instance, backupIconSetterProvider.get());
    injectAutoUploadUiState(instance, autoUploadUiStateProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder.backupIconSetter")
  public static void injectBackupIconSetter(TimelineSectionWithStatusViewHolder instance,
      AutoUploadUiStateIconSetter backupIconSetter) {
    // Writes the Kotlin lateinit property directly, which is possible because a lateinit property
    // exposes its backing field with the setter's visibility.
    instance.backupIconSetter = backupIconSetter;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineSectionWithStatusViewHolder.autoUploadUiState")
  public static void injectAutoUploadUiState(TimelineSectionWithStatusViewHolder instance,
      AutoUploadUiState autoUploadUiState) {
    // Once this has run, the holder's bind can subscribe to the state without an
    // uninitialized-property error.
    instance.autoUploadUiState = autoUploadUiState;
  }
}
