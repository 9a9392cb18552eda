/*
 * Dagger factory that builds a UserInfoDbAccessor from a provided Android Context. get asks the
 * context provider on every call and hands the result to newInstance.
 */
package com.meltarix.portal.android.onlinestorage.restfsrepository;

import android.content.Context;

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
    "rawtypes"
})
public final class UserInfoDbAccessor_Factory implements Factory<UserInfoDbAccessor> {
  private final Provider<Context> contextProvider;

  public UserInfoDbAccessor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserInfoDbAccessor get() {
    return newInstance(contextProvider.get());
  }

  public static UserInfoDbAccessor_Factory create(Provider<Context> contextProvider) {
    return new UserInfoDbAccessor_Factory(contextProvider);
  }

  // Builds straight from a given context without a provider. create, by contrast, only wraps the
  // provider and builds nothing until get is called.
  public static UserInfoDbAccessor newInstance(Context context) {
    return new UserInfoDbAccessor(context);
  }
}
