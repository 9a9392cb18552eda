/*
 * Sets the repository field of an IAPFacadeRequestWorker that something other than Dagger
 * constructed. The component's inject(worker) is the entry point that uses it. A worker must go
 * through this before it reads iapFacadeRepo.
 */
package com.meltarix.portal.android.inapppurchase.facadeservice;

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
public final class IAPFacadeRequestWorker_MembersInjector implements MembersInjector<IAPFacadeRequestWorker> {
  private final Provider<IAPFacadeRepository> iapFacadeRepoProvider;

  public IAPFacadeRequestWorker_MembersInjector(
      Provider<IAPFacadeRepository> iapFacadeRepoProvider) {
    this.iapFacadeRepoProvider = iapFacadeRepoProvider;
  }

  public static MembersInjector<IAPFacadeRequestWorker> create(
      Provider<IAPFacadeRepository> iapFacadeRepoProvider) {
    return new IAPFacadeRequestWorker_MembersInjector(iapFacadeRepoProvider);
  }

  @Override
  public void injectMembers(IAPFacadeRequestWorker instance) {
    // The repository is resolved at injection time, so the worker gets the instance current in the
    // graph when it is injected.
    injectIapFacadeRepo(instance, iapFacadeRepoProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.inapppurchase.facadeservice.IAPFacadeRequestWorker.iapFacadeRepo")
  public static void injectIapFacadeRepo(IAPFacadeRequestWorker instance,
      IAPFacadeRepository iapFacadeRepo) {
    // This is a direct field write, so the iapFacadeRepo field must stay visible to this package
    // for the assignment to work.
    instance.iapFacadeRepo = iapFacadeRepo;
  }
}
