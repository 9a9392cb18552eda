/*
 * Sets the injected fields of an existing AttachmentPreviewFragment from six providers, one per
 * field. The constructor, or create, stores the providers. Each injectMembers call then asks every
 * provider once, in field order, and passes each value to the matching static inject method, which
 * only assigns that field. The static methods can also be called alone to set a single field.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.mailview.ui.FolderManagerOpener;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.attachment.AttachmentViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the six injected fields of an AttachmentPreviewFragment that already exists.
 */
@DaggerGenerated
@QualifierMetadata
public final class AttachmentPreviewFragment_MembersInjector implements MembersInjector<AttachmentPreviewFragment> {
  /**
   * Providers are held rather than values, so every injectMembers call makes a new get() on each;
   * whether that yields a new object depends on the provider's binding.
   */
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<AttachmentViewModelFactory> viewModelFactoryProvider;

  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<FolderManagerOpener> folderManagerOpenerProvider;

  /**
   * Providers come in the order commandFactory, viewModelFactory, trackerHelper, featureManager,
   * crashManager, folderManagerOpener. All six types differ, so a swapped argument does not
   * compile.
   */
  public AttachmentPreviewFragment_MembersInjector(Provider<CommandFactory> commandFactoryProvider, Provider<AttachmentViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerHelperProvider, Provider<FeatureManager> featureManagerProvider, Provider<CrashManager> crashManagerProvider, Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.folderManagerOpenerProvider = folderManagerOpenerProvider;
  }

  /**
   * Only forwards the same six providers, in the same order, to the constructor.
   */
  public static MembersInjector<AttachmentPreviewFragment> create(Provider<CommandFactory> commandFactoryProvider, Provider<AttachmentViewModelFactory> viewModelFactoryProvider, Provider<Tracker> trackerHelperProvider, Provider<FeatureManager> featureManagerProvider, Provider<CrashManager> crashManagerProvider, Provider<FolderManagerOpener> folderManagerOpenerProvider) {
    return new AttachmentPreviewFragment_MembersInjector(commandFactoryProvider, viewModelFactoryProvider, trackerHelperProvider, featureManagerProvider, crashManagerProvider, folderManagerOpenerProvider);
  }

  /**
   * Assigns fields in declaration order. If a provider throws, the fields after it stay unset, and
   * reading one of those lateinit properties then throws UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(AttachmentPreviewFragment instance) {
    injectCommandFactory(instance, commandFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectFeatureManager(instance, featureManagerProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectFolderManagerOpener(instance, folderManagerOpenerProvider.get());
  }

  /**
   * Each static inject method writes one field and does nothing else; the annotation names the
   * Kotlin property it targets.
   */
  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.commandFactory")
  public static void injectCommandFactory(AttachmentPreviewFragment instance, CommandFactory commandFactory) {
    // Direct field access works because a lateinit property exposes its backing field to Java with
    // the setter's visibility.
    instance.commandFactory = commandFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.viewModelFactory")
  public static void injectViewModelFactory(AttachmentPreviewFragment instance, AttachmentViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.trackerHelper")
  public static void injectTrackerHelper(AttachmentPreviewFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.featureManager")
  public static void injectFeatureManager(AttachmentPreviewFragment instance, FeatureManager featureManager) {
    instance.featureManager = featureManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.crashManager")
  public static void injectCrashManager(AttachmentPreviewFragment instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment.folderManagerOpener")
  public static void injectFolderManagerOpener(AttachmentPreviewFragment instance, FolderManagerOpener folderManagerOpener) {
    instance.folderManagerOpener = folderManagerOpener;
  }
}
