/*
 * Builds ContactBadgeCharacterExtractor instances for Dagger; with no dependencies, one factory
 * object is shared and each get() returns a new extractor.
 */
package com.meltarix.portal.mail.maillist.helper.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: nothing here stops a new extractor per injection.
 */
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
public final class ContactBadgeCharacterExtractor_Factory implements Factory<ContactBadgeCharacterExtractor> {
  @Override
  public ContactBadgeCharacterExtractor get() {
    return newInstance();
  }

  // Returns the holder's single factory; the holder class is initialised on first access, so the
  // instance is made only when create is first called.
  public static ContactBadgeCharacterExtractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactBadgeCharacterExtractor newInstance() {
    return new ContactBadgeCharacterExtractor();
  }

  private static final class InstanceHolder {
    private static final ContactBadgeCharacterExtractor_Factory INSTANCE = new ContactBadgeCharacterExtractor_Factory();
  }
}
