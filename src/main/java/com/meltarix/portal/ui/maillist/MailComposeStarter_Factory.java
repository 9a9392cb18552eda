/*
 * Dagger factory for MailComposeStarter, whose constructor takes no arguments, so the factory
 * holds no state and a single shared instance serves every caller.
 */
package com.meltarix.portal.ui.maillist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.Reusable")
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
public final class MailComposeStarter_Factory implements Factory<MailComposeStarter> {
  @Override
  public MailComposeStarter get() {
    return newInstance();
  }

  public static MailComposeStarter_Factory create() {
    // The holder class is initialized on first access, once and thread-safely by the JVM, so every
    // create() call returns the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static MailComposeStarter newInstance() {
    return new MailComposeStarter();
  }

  private static final class InstanceHolder {
    private static final MailComposeStarter_Factory INSTANCE = new MailComposeStarter_Factory();
  }
}
