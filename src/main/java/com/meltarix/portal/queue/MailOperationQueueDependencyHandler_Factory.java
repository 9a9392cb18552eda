package com.meltarix.portal.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class MailOperationQueueDependencyHandler_Factory implements Factory<MailOperationQueueDependencyHandler> {
  @Override
  public MailOperationQueueDependencyHandler get() {
    return newInstance();
  }

  public static MailOperationQueueDependencyHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailOperationQueueDependencyHandler newInstance() {
    return new MailOperationQueueDependencyHandler();
  }

  private static final class InstanceHolder {
    private static final MailOperationQueueDependencyHandler_Factory INSTANCE = new MailOperationQueueDependencyHandler_Factory();
  }
}
