/*
 * Builds ContactBadgeHelper objects for dependency injection. The four providers are stored at
 * construction, and each get() call pulls one value from every provider and hands them to
 * newInstance, which calls the ContactBadgeHelper constructor. The factory keeps no built
 * instance, so every get() yields a fresh helper; the reusable scope recorded in the annotation is
 * left to the injecting component to apply.
 */
package com.meltarix.portal.mail.maillist.helper.contacts;

import android.content.Context;

import com.meltarix.portal.mail.maillist.helper.AddressWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactBadgeHelper_Factory implements Factory<ContactBadgeHelper> {
  private final Provider<AddressWrapper> addressWrapperProvider;

  private final Provider<Contacts> contactsProvider;

  private final Provider<ContactBadgeCharacterExtractor> fallbackCharacterExtractorProvider;

  private final Provider<Context> contextProvider;

  public ContactBadgeHelper_Factory(Provider<AddressWrapper> addressWrapperProvider,
      Provider<Contacts> contactsProvider,
      Provider<ContactBadgeCharacterExtractor> fallbackCharacterExtractorProvider,
      Provider<Context> contextProvider) {
    this.addressWrapperProvider = addressWrapperProvider;
    this.contactsProvider = contactsProvider;
    this.fallbackCharacterExtractorProvider = fallbackCharacterExtractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactBadgeHelper get() {
    // Java evaluates arguments left to right, so the providers are asked in field order: address
    // wrapper, contacts, fallback extractor, then context. A provider that throws ends the build
    // before any later provider runs.
    return newInstance(addressWrapperProvider.get(), contactsProvider.get(), fallbackCharacterExtractorProvider.get(), contextProvider.get());
  }

  public static ContactBadgeHelper_Factory create(Provider<AddressWrapper> addressWrapperProvider,
      Provider<Contacts> contactsProvider,
      Provider<ContactBadgeCharacterExtractor> fallbackCharacterExtractorProvider,
      Provider<Context> contextProvider) {
    return new ContactBadgeHelper_Factory(addressWrapperProvider, contactsProvider, fallbackCharacterExtractorProvider, contextProvider);
  }

  // Takes objects that are already built and uses no providers; the arguments are passed on
  // unchecked, in the constructor's order.
  public static ContactBadgeHelper newInstance(AddressWrapper addressWrapper, Contacts contacts,
      ContactBadgeCharacterExtractor fallbackCharacterExtractor, Context context) {
    return new ContactBadgeHelper(addressWrapper, contacts, fallbackCharacterExtractor, context);
  }
}
