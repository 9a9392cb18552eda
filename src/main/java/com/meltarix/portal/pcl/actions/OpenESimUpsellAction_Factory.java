/*
 * Supplies OpenESimUpsellAction objects from four providers. get() resolves each provider in
 * constructor order and passes the values to newInstance, which calls the constructor. The
 * ScopeMetadata names no scope and the class stores no instance, so every get() yields a new
 * action object.
 */
package com.meltarix.portal.pcl.actions;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.esim.EsimApi;
import com.meltarix.portal.trackingcrashes.CrashManager;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
public final class OpenESimUpsellAction_Factory implements Factory<OpenESimUpsellAction> {
  private final Provider<EsimApi> esimApiProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  // Whatever CoroutineScope the graph binds becomes the scope that execute launches in, so that
  // scope's lifetime bounds each eSIM coroutine.
  private final Provider<CoroutineScope> mainScopeProvider;

  public OpenESimUpsellAction_Factory(Provider<EsimApi> esimApiProvider,
      Provider<CrashManager> crashManagerProvider, Provider<AccountManager> accountManagerProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    this.esimApiProvider = esimApiProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.mainScopeProvider = mainScopeProvider;
  }

  @Override
  public OpenESimUpsellAction get() {
    // If one provider throws, the later providers are not asked and no action is built.
    return newInstance(esimApiProvider.get(), crashManagerProvider.get(), accountManagerProvider.get(), mainScopeProvider.get());
  }

  public static OpenESimUpsellAction_Factory create(Provider<EsimApi> esimApiProvider,
      Provider<CrashManager> crashManagerProvider, Provider<AccountManager> accountManagerProvider,
      Provider<CoroutineScope> mainScopeProvider) {
    return new OpenESimUpsellAction_Factory(esimApiProvider, crashManagerProvider, accountManagerProvider, mainScopeProvider);
  }

  // Builds the action directly from resolved values; the argument order follows the
  // OpenESimUpsellAction constructor.
  public static OpenESimUpsellAction newInstance(EsimApi esimApi, CrashManager crashManager,
      AccountManager accountManager, CoroutineScope mainScope) {
    return new OpenESimUpsellAction(esimApi, crashManager, accountManager, mainScope);
  }
}
