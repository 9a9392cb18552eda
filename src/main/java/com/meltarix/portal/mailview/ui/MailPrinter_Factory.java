/*
 * Supplies MailPrinter for dependency injection: get builds a fresh instance on every call, while
 * create always returns one shared factory.
 */
package com.meltarix.portal.mailview.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.Reusable")
public final class MailPrinter_Factory implements Factory<MailPrinter> {
  @Override
  public MailPrinter get() {
    return newInstance();
  }

  public static MailPrinter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailPrinter newInstance() {
    return new MailPrinter();
  }

  /**
   * The holder class builds the shared factory only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final MailPrinter_Factory INSTANCE = new MailPrinter_Factory();
  }
}
