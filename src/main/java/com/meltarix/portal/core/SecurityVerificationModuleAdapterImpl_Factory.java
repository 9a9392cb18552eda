/*
 * Creates SecurityVerificationModuleAdapterImpl objects for Dagger from seven stored providers.
 * get() resolves six of them immediately and passes the AccountManager provider through
 * DoubleCheck.lazy. It then calls newInstance(), which invokes the target constructor with the
 * arguments in the same order.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.ClientConfirmationPromptConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The Singleton scope is only recorded as metadata here; get() still builds a new instance on
 * every call, so keeping one shared instance depends on how this factory is wrapped where it is
 * used. The Named entry records that at least one of these bindings is identified by a
 * javax.inject.Named qualifier and not by type alone.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SecurityVerificationModuleAdapterImpl_Factory implements Factory<SecurityVerificationModuleAdapterImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  // Supplies the AccountManager. get() never calls this provider directly but hands it to
  // DoubleCheck.lazy, so the account manager is created only when the adapter first calls get() on
  // its Lazy and is reused after that.
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider;

  private final Provider<CrashManager> crashManagerProvider;

  public SecurityVerificationModuleAdapterImpl_Factory(Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider,
      Provider<CrashManager> crashManagerProvider) {
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.clientConfirmationPromptConfigBlockProvider = clientConfirmationPromptConfigBlockProvider;
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public SecurityVerificationModuleAdapterImpl get() {
    // Eager arguments are evaluated left to right: context, mail communicator, HTTP client,
    // feature manager, prompt config block, then crash manager. An exception from any of them
    // stops construction before the adapter exists.
    return newInstance(contextProvider.get(), mailCommunicatorProvider.get(), DoubleCheck.lazy(accountManagerProvider), okHttpClientProvider.get(), featureManagerProvider.get(), clientConfirmationPromptConfigBlockProvider.get(), crashManagerProvider.get());
  }

  public static SecurityVerificationModuleAdapterImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<ClientConfirmationPromptConfigBlock> clientConfirmationPromptConfigBlockProvider,
      Provider<CrashManager> crashManagerProvider) {
    return new SecurityVerificationModuleAdapterImpl_Factory(contextProvider, mailCommunicatorProvider, accountManagerProvider, okHttpClientProvider, featureManagerProvider, clientConfirmationPromptConfigBlockProvider, crashManagerProvider);
  }

  // Accepts resolved values plus a Lazy<AccountManager>, so a caller can construct the adapter
  // without going through providers.
  public static SecurityVerificationModuleAdapterImpl newInstance(Context context,
      MailCommunicatorProvider mailCommunicatorProvider, Lazy<AccountManager> accountManager,
      OkHttpClient okHttpClient, FeatureManager featureManager,
      ClientConfirmationPromptConfigBlock clientConfirmationPromptConfigBlock,
      CrashManager crashManager) {
    return new SecurityVerificationModuleAdapterImpl(context, mailCommunicatorProvider, accountManager, okHttpClient, featureManager, clientConfirmationPromptConfigBlock, crashManager);
  }
}
