/*
 * Supplies EncryptedMailDecider instances, each wrapping a BodyFileHelper taken from its provider
 * on every get() call.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.core.BodyFileHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Reusable scope is recorded as metadata only. This factory stores nothing, so each get()
 * returns a new decider.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class EncryptedMailDecider_Factory implements Factory<EncryptedMailDecider> {
  private final Provider<BodyFileHelper> bodyFileHelperProvider;

  public EncryptedMailDecider_Factory(Provider<BodyFileHelper> bodyFileHelperProvider) {
    this.bodyFileHelperProvider = bodyFileHelperProvider;
  }

  @Override
  public EncryptedMailDecider get() {
    return newInstance(bodyFileHelperProvider.get());
  }

  public static EncryptedMailDecider_Factory create(
      Provider<BodyFileHelper> bodyFileHelperProvider) {
    return new EncryptedMailDecider_Factory(bodyFileHelperProvider);
  }

  /**
   * Builds a decider directly from a helper that is already in hand.
   */
  public static EncryptedMailDecider newInstance(BodyFileHelper bodyFileHelper) {
    return new EncryptedMailDecider(bodyFileHelper);
  }
}
