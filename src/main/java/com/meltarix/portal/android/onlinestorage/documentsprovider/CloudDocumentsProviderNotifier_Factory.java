/*
 * Supplies CloudDocumentsProviderNotifier instances for Dagger. The notifier has no dependencies,
 * so the factory holds no state and one shared factory can serve every caller.
 */
package com.meltarix.portal.android.onlinestorage.documentsprovider;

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
public final class CloudDocumentsProviderNotifier_Factory implements Factory<CloudDocumentsProviderNotifier> {
  @Override
  public CloudDocumentsProviderNotifier get() {
    return newInstance();
  }

  public static CloudDocumentsProviderNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CloudDocumentsProviderNotifier newInstance() {
    return new CloudDocumentsProviderNotifier();
  }

  // The holder class is initialized only when create() first reads INSTANCE, and JVM class
  // initialization makes exactly one factory. Each get() still returns a new notifier.
  private static final class InstanceHolder {
    private static final CloudDocumentsProviderNotifier_Factory INSTANCE = new CloudDocumentsProviderNotifier_Factory();
  }
}
