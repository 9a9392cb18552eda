package com.meltarix.portal.android.onlinestorage.fragment;

import com.meltarix.portal.android.onlinestorage.transfer.TransferHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;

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
public final class PrepareFilesToUploadFragment_MembersInjector implements MembersInjector<PrepareFilesToUploadFragment> {
  private final Provider<TransferHelper> transferHelperProvider;

  private final Provider<FileImportHelper> fileImportHelperProvider;

  public PrepareFilesToUploadFragment_MembersInjector(
      Provider<TransferHelper> transferHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider) {
    this.transferHelperProvider = transferHelperProvider;
    this.fileImportHelperProvider = fileImportHelperProvider;
  }

  public static MembersInjector<PrepareFilesToUploadFragment> create(
      Provider<TransferHelper> transferHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider) {
    return new PrepareFilesToUploadFragment_MembersInjector(transferHelperProvider, fileImportHelperProvider);
  }

  @Override
  public void injectMembers(PrepareFilesToUploadFragment instance) {
    injectTransferHelper(instance, transferHelperProvider.get());
    injectFileImportHelper(instance, fileImportHelperProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment.transferHelper")
  public static void injectTransferHelper(PrepareFilesToUploadFragment instance,
      TransferHelper transferHelper) {
    instance.transferHelper = transferHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.fragment.PrepareFilesToUploadFragment.fileImportHelper")
  public static void injectFileImportHelper(PrepareFilesToUploadFragment instance,
      FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }
}
